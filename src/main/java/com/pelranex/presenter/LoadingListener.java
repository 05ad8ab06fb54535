/*
 * Receives requests to show or hide a loading indicator, with an optional callback for when the
 * animation completes.
 */
package com.pelranex.presenter;

import javax.annotation.Nullable;

public interface LoadingListener {
    void setLoadingVisible(boolean show, @Nullable AnimationListener animationListener);
}
