package com.fenrolor.sfml;

import android.graphics.RectF;
import android.text.TextUtils;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.helpers.SFMLHelper;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * SFSourceArea represents a tap target described in SFSourceImage.
 * <p>
 * The rect attribute should always be in the coordinate system of the SFSourcePage, and should be
 * converted to the current activity coordinate system on construction.
 */

public class SFSourceArea extends SFMeta {
    public static final String TAG = "area";

    protected static final String ATTR_HREF = "href";
    protected static final String ATTR_LABEL = "label";
    protected static final String ATTR_RECT = "rect";

    private ItemAttributes itemAttributes;
    private RectF rect;
    private String url;
    private String label;

    public SFSourceArea(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    @Override
    public void parseAttributes(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Runs before the area's own attributes, so base metadata is set even if the href check
        // below throws.
        super.parseAttributes(parser);
        parseHref(parser);
        parseLabel(parser);
        // convert to *this* activity page coordinate system from SFSourcePage coordinate system
        rect = HelperManager.getService(SFMLHelper.class)
                .convertFlyerRect(parseRect(parser, ATTR_RECT, true));

        // Parse out any kv pairs that represent the item this is attached to
        itemAttributes = new ItemAttributes(parser);
    }

    @Override
    public void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        // Consume events until this area's own end tag; any nested start tag is skipped whole, so
        // unknown children are ignored and never end the loop early.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            skipTag(parser);
        }
    }

    /**
     * A missing or empty href throws IllegalArgumentException, which aborts construction of the
     * whole area.
     */
    private void parseHref(XmlPullParser parser) {
        String url = parseAttribute(parser, ATTR_HREF);
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Image source area has no click url [" + url + "]");
        }
        this.url = url;
    }

    private void parseLabel(XmlPullParser parser) {
        // Label is optional and stays whatever parseAttribute returns when the attribute is
        // absent.
        label = parseAttribute(parser, ATTR_LABEL);
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Width and height come from the converted rect, so they are in activity coordinates, not
     * source page ones.
     */
    public float getWidth() {
        return rect.width();
    }

    public float getHeight() {
        return rect.height();
    }

    /**
     * Returns a rect describing the position of this area to its parent SFImage
     *
     * @return scaled RectF instance
     */
    public RectF getRect() {
        return rect;
    }

    public ItemAttributes getItemAttributes() {
        return itemAttributes;
    }

    // This is a convenience method for getting the item Id which is already parsed from the item attributes.
    public long getItemId() {
        return itemAttributes.getItemId();
    }
}
