/*
 * Playback commands a view-side animation player accepts from the view model.
 */
package com.pelranex.viewmodel.lottie;

public interface AnimationActionDelegate {

    void play();

    void stop();

    void setProgressTo(float progress);
}
