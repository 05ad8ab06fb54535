// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;

/**
 * The item that a tap area stands for, read from the area's "itemid" attribute; -1 when the area
 * names no item or a malformed one.
 */
public class ItemAttributes {
  protected static final String ATTR_ITEM_ID = "itemid";

  private final long itemId;

  public ItemAttributes(XmlPullParser parser) {
    long id = -1;
    String value = parser.getAttributeValue(null, ATTR_ITEM_ID);
    if (value != null) {
      try {
        id = Long.parseLong(value.trim());
      } catch (NumberFormatException ignored) {
        // -1: an item id that names no product
      }
    }
    itemId = id;
  }

  public long getItemId() {
    return itemId;
  }
}
