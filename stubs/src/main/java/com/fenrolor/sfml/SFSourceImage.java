// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml;

import android.graphics.RectF;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A page image: where it is fetched from, where it sits on its page, and its tap areas. An area
 * that cannot be read (no link) is left out; the image keeps the others.
 */
public class SFSourceImage extends SFElement {
  public static final String TAG = "image";

  protected static final String ATTR_SRC = "src";
  protected static final String ATTR_RECT = "rect";

  private String url;
  private RectF rect;
  private List<SFSourceArea> areas;

  public SFSourceImage(XmlPullParser parser) throws IOException, XmlPullParserException {
    super(parser, TAG);
  }

  @Override
  public void parseAttributes(XmlPullParser parser) throws IOException, XmlPullParserException {
    super.parseAttributes(parser);
    url = parseAttribute(parser, ATTR_SRC);
    if (url == null || url.isEmpty()) {
      throw new XmlPullParserException("Image has no src", parser, null);
    }
    rect = parseRect(parser, ATTR_RECT, true);
    if (rect.width() <= 0 || rect.height() <= 0) {
      throw new XmlPullParserException("Image has an empty rect", parser, null);
    }
  }

  @Override
  public void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
    super.parseChildren(parser);
    List<SFSourceArea> found = new ArrayList<>();
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      if (!SFSourceArea.TAG.equals(parser.getName())) {
        skipTag(parser);
        continue;
      }
      try {
        found.add(new SFSourceArea(parser));
      } catch (IllegalArgumentException e) {
        // Thrown while reading the attributes: the parser is still on the area's start tag.
        Log.w(TAG, "Skipping area: " + e.getMessage());
        skipTag(parser);
      }
    }
    areas = Collections.unmodifiableList(found);
  }

  public String getUrl() {
    return url;
  }

  /** Where the image sits on its page. */
  public RectF getRect() {
    return rect;
  }

  public List<SFSourceArea> getAreas() {
    return areas;
  }
}
