/*
 * Turns a Branch link payload into one analytics custom event. A stored flag makes the first
 * tracked payload count as an install and later payloads count as opens. trackPayload checks the
 * clicked-link marker, chooses the event name from the flag, copies selected payload keys into
 * event parameters under new names, and sends the event. The flag is cleared after every call,
 * whether or not an event was sent.
 */
package com.pelranex.controller.deeplinking.trackers;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AnalyticsServiceBackBridge;

import java.util.Map;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class BranchIODeepLinkTracker implements DeepLinkTracker {
    /**
     * Storage key for the first-session flag. A missing value reads as true, so storage with no
     * saved flag starts in the first session.
     */
    private static final String FIRST_SESSION_KEY = "is_first_session";
    private static final String BRANCH_INSTALL_EVENT = "branch_install";
    private static final String BRANCH_OPEN_EVENT = "branch_open";

    private static final String BRANCH_PAYLOAD_CLICKED_LINK_KEY = "+clicked_branch_link";
    private static final String BRANCH_PAYLOAD_CLICKED_TIMESTAMP_KEY = "+click_timestamp";
    private static final String BRANCH_PAYLOAD_REFERRING_LINK_KEY = "~referring_link";
    private static final String BRANCH_PAYLOAD_MARKETING_TITLE_KEY = "$marketing_title";
    private static final String BRANCH_PAYLOAD_OG_TITLE_KEY = "$og_title";
    private static final String BRANCH_PAYLOAD_OG_IMAGE_URL_KEY = "$og_image_url";
    private static final String BRANCH_PAYLOAD_CAMPAIGN_KEY = "~campaign";
    private static final String BRANCH_PAYLOAD_FEATURE_KEY = "~feature";
    private static final String BRANCH_PAYLOAD_CHANNEL_KEY = "~channel";

    /**
     * Parameter names sent to analytics. The Branch campaign, feature and channel values are
     * renamed to the UTM campaign, medium and source names.
     */
    private static final String BRANCH_PAYLOAD_REFERRING_LINK_PARAM_NAME = "referring_link";
    private static final String BRANCH_PAYLOAD_MARKETING_TITLE_PARAM_NAME = "marketing_title";
    private static final String BRANCH_PAYLOAD_CLICKED_TIMESTAMP_PARAM_NAME = "click_timestamp";

    private static final String BRANCH_PAYLOAD_UTM_CAMPAIGN_PARAM_NAME = "utm_campaign";
    private static final String BRANCH_PAYLOAD_UTM_MEDIUM_PARAM_NAME = "utm_medium";
    private static final String BRANCH_PAYLOAD_UTM_SOURCE_PARAM_NAME = "utm_source";
    private static final String BRANCH_PAYLOAD_LINK_TITLE_PARAM_NAME = "link_title";
    private static final String BRANCH_PAYLOAD_LINK_IMAGE_PARAM_NAME = "link_image";

    private final AnalyticsServiceBackBridge analyticsServiceBackBridge;
    private final SCRATCHKeyValueStorage keyValueStorage;

    /**
     * Package-private, so instances are built by DeepLinkTrackerProviderImpl.
     */
    BranchIODeepLinkTracker(AnalyticsServiceBackBridge analyticsServiceBackBridge,
                            SCRATCHKeyValueStorage keyValueStorage) {
        this.analyticsServiceBackBridge = analyticsServiceBackBridge;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public void trackPayload(Map<String, Object> payload) {
        // Only an explicit true marker sends an event. A missing or unrecognized marker yields
        // null, which is handled the same as false.
        Boolean isClickBranchLink = isClickBranchLink(payload);
        if (isClickBranchLink != null && isClickBranchLink) {
            boolean isFirstSession = keyValueStorage.getBoolean(FIRST_SESSION_KEY, true);
            String eventName = isFirstSession ? BRANCH_INSTALL_EVENT : BRANCH_OPEN_EVENT;

            // Any key absent from the payload gives null for its parameter, because Map.get
            // returns null for missing keys.
            Map<String, Object> eventInformationMap = SCRATCHMapBuilder
                    .of(BRANCH_PAYLOAD_REFERRING_LINK_PARAM_NAME, payload.get(BRANCH_PAYLOAD_REFERRING_LINK_KEY))
                    .and(BRANCH_PAYLOAD_MARKETING_TITLE_PARAM_NAME, payload.get(BRANCH_PAYLOAD_MARKETING_TITLE_KEY))
                    .and(BRANCH_PAYLOAD_CLICKED_TIMESTAMP_PARAM_NAME, payload.get(BRANCH_PAYLOAD_CLICKED_TIMESTAMP_KEY))
                    .and(BRANCH_PAYLOAD_LINK_TITLE_PARAM_NAME, payload.get(BRANCH_PAYLOAD_OG_TITLE_KEY))
                    .and(BRANCH_PAYLOAD_LINK_IMAGE_PARAM_NAME, payload.get(BRANCH_PAYLOAD_OG_IMAGE_URL_KEY))
                    .and(BRANCH_PAYLOAD_UTM_CAMPAIGN_PARAM_NAME, payload.get(BRANCH_PAYLOAD_CAMPAIGN_KEY))
                    .and(BRANCH_PAYLOAD_UTM_MEDIUM_PARAM_NAME, payload.get(BRANCH_PAYLOAD_FEATURE_KEY))
                    .and(BRANCH_PAYLOAD_UTM_SOURCE_PARAM_NAME, payload.get(BRANCH_PAYLOAD_CHANNEL_KEY))
                    .build();
            analyticsServiceBackBridge.trackCustom(eventName, eventInformationMap);
        }
        // Runs even when no event is sent, so any payload, clicked or not, ends the first session.
        // For example, a non-click payload followed by a click reports the click as branch_open.
        keyValueStorage.putBoolean(FIRST_SESSION_KEY, false);
    }

    // +clicked_branch_link is true when the user clicked the link
    @Nullable
    private Boolean isClickBranchLink(Map<String, Object> payload) {
        // Accepts the marker as a Boolean or as an Integer 1 or 0. The autoboxed literal is an
        // Integer, so equals matches only Integer values. A Long 1 or the string "true" therefore
        // falls through and returns null.
        Object object = payload.get(BRANCH_PAYLOAD_CLICKED_LINK_KEY);

        if (object != null) {
            if (object.equals(Boolean.TRUE) || object.equals(1)) {
                return true;
            }
            if (object.equals(Boolean.FALSE) || object.equals(0)) {
                return false;
            }
        }
        return null;
    }
}
