// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml;

import android.graphics.RectF;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An element of the markup, read from the parser positioned on its start tag: first its
 * attributes, then its children. Subclasses read their own parts by overriding the two steps; when
 * construction ends the parser stands on the element's end tag.
 */
public abstract class SFElement {

  protected SFElement(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, tag);
    parseAttributes(parser);
    parseChildren(parser);
  }

  public void parseAttributes(XmlPullParser parser) throws IOException, XmlPullParserException {
  }

  public void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
  }

  /** The attribute's value, or null when the element has none. */
  protected String parseAttribute(XmlPullParser parser, String name) {
    return parser.getAttributeValue(null, name);
  }

  /**
   * Reads a rect written "x,y,width,height" (commas or spaces). A missing attribute gives null
   * unless it is required; a malformed one always fails.
   */
  protected RectF parseRect(XmlPullParser parser, String name, boolean required) throws XmlPullParserException {
    String value = parseAttribute(parser, name);
    if (value == null || value.trim().isEmpty()) {
      if (required) {
        throw new XmlPullParserException("Missing " + name + " on <" + parser.getName() + ">", parser, null);
      }
      return null;
    }
    String[] parts = value.trim().split("[\\s,]+");
    if (parts.length != 4) {
      throw new XmlPullParserException("Bad " + name + " [" + value + "]", parser, null);
    }
    try {
      float x = Float.parseFloat(parts[0]);
      float y = Float.parseFloat(parts[1]);
      return new RectF(x, y, x + Float.parseFloat(parts[2]), y + Float.parseFloat(parts[3]));
    } catch (NumberFormatException e) {
      throw new XmlPullParserException("Bad " + name + " [" + value + "]", parser, e);
    }
  }

  /** Skips the element whose start tag the parser stands on, with all it holds. */
  protected static void skipTag(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, null);
    int depth = 1;
    while (depth != 0) {
      switch (parser.next()) {
        case XmlPullParser.START_TAG:
          depth++;
          break;
        case XmlPullParser.END_TAG:
          depth--;
          break;
        case XmlPullParser.END_DOCUMENT:
          throw new XmlPullParserException("Unclosed <" + parser.getName() + ">", parser, null);
        default:
          break;
      }
    }
  }

  /** Reads the text inside the current element and moves to its end tag; empty when it has none. */
  protected String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
    String result = "";
    if (parser.next() == XmlPullParser.TEXT) {
      result = parser.getText();
      parser.nextTag();
    }
    return result;
  }
}
