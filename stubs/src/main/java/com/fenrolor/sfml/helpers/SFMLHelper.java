// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml.helpers;

import android.graphics.RectF;
import android.util.Xml;

import com.fenrolor.sfml.StoreFront;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads storefront markup. Page views here scale each page image to fit, so a rect keeps page
 * units and the views convert taps instead.
 */
public class SFMLHelper {

  /** Parses the markup in the stream; fails on markup that has no storefront element first. */
  public StoreFront parseStorefront(InputStream input) throws IOException, XmlPullParserException {
    try {
      XmlPullParser parser = Xml.newPullParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
      parser.setInput(input, null);
      parser.nextTag();
      return new StoreFront(parser);
    } finally {
      input.close();
    }
  }

  /** The rect in the coordinates the views work in: page units, as a copy; null stays null. */
  public RectF convertFlyerRect(RectF rect) {
    return rect == null ? null : new RectF(rect);
  }
}
