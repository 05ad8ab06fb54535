// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An element that describes a part of a page (a tap area) rather than something drawn.
 */
public abstract class SFMeta extends SFElement {

  protected SFMeta(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
    super(parser, tag);
  }
}
