/*
 * Stores the text content of an XML element tagged "text", read during parseChildren, and exposes
 * it through getText.
 */
package com.fenrolor.sfml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SFText extends SFElement {
    public static final String TAG = "text";

    private String text;

    public SFText(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    @Override
    public void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        // The text is read only after the superclass's own child parsing has finished.
        text = readText(parser);
    }

    public String getText() {
        return text;
    }
}
