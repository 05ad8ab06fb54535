/*
 * Contract for a Lottie animation component. Abstract accessors describe the animation source,
 * playback settings, per-event Actions and an event callback. play, stop, setProgressTo and the
 * delegate hooks default to doing nothing.
 */
package com.pelranex.viewmodel.lottie;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class LottieAnimationViewModel implements ComponentViewModel {

    @Nonnull
    public abstract Boolean autoPlay();

    @Nonnull
    public abstract Boolean loop();

    @Nullable
    public abstract String animationResource();

    @Nonnull
    public abstract LottieRepeatMode repeatMode();

    @Nonnull
    public abstract Integer repeatCount();

    /**
     * maxProgress and minProgress bound playback as fractions of the animation;
     * LottieAnimationViewModelImpl defaults them to 1.0 and 0.0.
     */
    @Nonnull
    public abstract Float maxProgress();

    @Nonnull
    public abstract Float minProgress();

    @Nullable
    public abstract Action animationEndAction();

    @Nullable
    public abstract Action animationStartAction();

    @Nullable
    public abstract Action animationStopAction();

    @Nullable
    public abstract Action animationRepeatAction();

    @Nonnull
    public abstract Boolean useHardwareAcceleration();

    @Nullable
    public abstract AnimationCallback animationCallback();

    /**
     * No-op default: the delegate is ignored and isAnimationActionDelegateSet() keeps returning
     * false. Subclasses that drive playback override these methods together.
     */
    public void setAnimationActionDelegate(@Nonnull AnimationActionDelegate animationActionDelegate) {
        // no-op
    }

    public boolean isAnimationActionDelegateSet(){
        return false;
    }

    public void play() {
        // no-op
    }

    public void stop() {
        // no-op
    }

    public void setProgressTo(float progress) {
        // no-op
    }

    /**
     * Immutable initialization input that pairs the auto-play flag with the LottieAnimation to
     * load; LottieAnimationViewModelImpl.initialize reads both.
     */
    public static class Context {

        private final boolean autoPlay;
        private final LottieAnimation animation;

        public Context(boolean autoPlay, LottieAnimation animation) {

            this.autoPlay = autoPlay;
            this.animation = animation;
        }

        /**
         * Static factory, equivalent to calling the constructor.
         */
        public static Context build(boolean autoPlay, LottieAnimation animation) {
            return new Context(autoPlay, animation);
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public LottieAnimation getAnimation() {
            return animation;
        }
    }
}
