/*
 * Lifecycle events an animation view reports back to its view model.
 */
package com.pelranex.viewmodel.lottie;

public interface AnimationCallback {

    void onAnimationRepeat();

    void onAnimationEnd();

    void onAnimationStop();

    void onAnimationStart();

    void onAnimationLoaded();

}
