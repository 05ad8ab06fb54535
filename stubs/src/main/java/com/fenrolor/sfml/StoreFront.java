// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A parsed storefront: its page images in document order. The markup read here:
 * <pre>
 * &lt;storefront&gt;
 *   &lt;page&gt;
 *     &lt;image src="https://.../page1.jpg" rect="0,0,1000,1400"&gt;
 *       &lt;area href="..." label="..." rect="100,200,300,250" itemid="123"/&gt;
 *     &lt;/image&gt;
 *   &lt;/page&gt;
 * &lt;/storefront&gt;
 * </pre>
 * Rects are "x,y,width,height"; an image's rect places it on its page, an area's rect places it on
 * its image, in the same units. Other elements are looked into for images and otherwise ignored.
 */
public class StoreFront extends SFElement {
  public static final String TAG = "storefront";

  private List<SFSourceImage> images;

  public StoreFront(XmlPullParser parser) throws IOException, XmlPullParserException {
    super(parser, TAG);
  }

  @Override
  public void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
    super.parseChildren(parser);
    List<SFSourceImage> found = new ArrayList<>();
    int depth = 1;
    while (depth != 0) {
      int event = parser.next();
      if (event == XmlPullParser.END_DOCUMENT) {
        throw new XmlPullParserException("Unclosed <" + TAG + ">", parser, null);
      } else if (event == XmlPullParser.END_TAG) {
        depth--;
      } else if (event == XmlPullParser.START_TAG) {
        if (SFSourceImage.TAG.equals(parser.getName())) {
          found.add(new SFSourceImage(parser));
        } else {
          depth++;
        }
      }
    }
    images = Collections.unmodifiableList(found);
  }

  public List<SFSourceImage> getImages() {
    return images;
  }
}
