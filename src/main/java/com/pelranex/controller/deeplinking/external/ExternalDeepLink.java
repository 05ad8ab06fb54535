/*
 * Lists external apps that can be linked to. Each constant pairs a lookup key with iOS data (a
 * scheme and an App Store id) and Android data (a package name), from which store URLs are built.
 * from maps a key back to its constant. None is built from the empty() factories.
 */
package com.pelranex.controller.deeplinking.external;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public enum ExternalDeepLink implements SCRATCHKeyType {
    None("",
            IOSExternalDeepLink.empty(),
            AndroidExternalDeepLink.empty()),
    Voila("voila",
            new IOSExternalDeepLink("voila-atm", "1478950231"),
            new AndroidExternalDeepLink("com.voila.mobile.android"));

    private final String key;
    private final IOSExternalDeepLink iOSExternalDeepLink;
    private final AndroidExternalDeepLink androidExternalDeepLink;

    ExternalDeepLink(String key, IOSExternalDeepLink iOSExternalDeepLink, AndroidExternalDeepLink androidExternalDeepLink) {
        this.key = key;
        this.iOSExternalDeepLink = iOSExternalDeepLink;
        this.androidExternalDeepLink = androidExternalDeepLink;
    }

    /**
     * Linear scan with an exact, case-sensitive match. A key that matches no constant gives null
     * rather than None.
     */
    public static @Nullable ExternalDeepLink from(String key) {
        for (ExternalDeepLink externalDeepLink : ExternalDeepLink.values()){
            if(externalDeepLink.key.equals(key)){
                return externalDeepLink;
            }
        }
        return null;
    }

    @Override
    public String getKey() {
        return key;
    }

    public @Nonnull IOSExternalDeepLink getIOSExternalDeepLink() {
        return iOSExternalDeepLink;
    }

    public @Nonnull AndroidExternalDeepLink getAndroidExternalDeepLink() {
        return androidExternalDeepLink;
    }

    @FieldsAndParametersAreNonnullByDefault
    public static class IOSExternalDeepLink {
        private final String scheme;
        private final String appId;

        IOSExternalDeepLink(String scheme, String appId) {
            this.scheme = scheme;
            this.appId = appId;
        }

        /**
         * Returns the stored scheme as is, without appending "://".
         */
        public @Nonnull String getSchemeUrl() {
            return scheme;
        }

        public @Nonnull String getAppStoreUrl() {
            return "https://apps.apple.com/app/id" + appId;
        }

        static IOSExternalDeepLink empty() {
            return new IOSExternalDeepLink("", "");
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    public static class AndroidExternalDeepLink {
        private final String packageName;

        /**
         * Private, so only this enum's constants and empty() create instances.
         */
        private AndroidExternalDeepLink(String packageName) {
            this.packageName = packageName;
        }

        public @Nonnull String getPackageName() {
            return packageName;
        }

        public @Nonnull String getPlayStoreUrl() {
            return "https://play.google.com/store/apps/details?id=" + packageName;
        }

        static AndroidExternalDeepLink empty() {
            return new AndroidExternalDeepLink("");
        }
    }
}
