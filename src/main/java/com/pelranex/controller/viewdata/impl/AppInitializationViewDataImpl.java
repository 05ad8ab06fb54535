/*
 * Immutable holder of a single app-ready flag, built through the nested Builder, which copies its
 * value into the instance when build() runs.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.AppInitializationViewData;

public class AppInitializationViewDataImpl implements AppInitializationViewData {
    private final boolean appReady;

    private AppInitializationViewDataImpl(Builder builder) {
        appReady = builder.appReady;
    }

    @Override
    public boolean isAppReady() {
        return appReady;
    }

    public static final class Builder {
        /**
         * Defaults to false, so calling build() without appReady(...) yields a not-ready result.
         */
        private boolean appReady;

        public Builder() {}

        public Builder appReady(boolean val) {
            appReady = val;
            return this;
        }

        public AppInitializationViewDataImpl build() {
            return new AppInitializationViewDataImpl(this);
        }
    }
}
