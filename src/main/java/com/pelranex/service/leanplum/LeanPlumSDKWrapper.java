/*
 * Wraps the analytics SDK behind two calls: setting it up and setting the user id.
 */
package com.pelranex.service.leanplum;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface LeanPlumSDKWrapper {
    enum Environment {
        DEVELOPMENT,
        PRODUCTION
    }

    /**
     * The environment value chooses between development and production.
     */
    void initializeSDK(String appId, String key, String appVersion, Environment environment);

    void setUserId(String id);
}
