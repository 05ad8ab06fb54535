/*
 * Runtime view model for a Lottie animation. initialize() fills fields from a Context, installs a
 * callback that turns animation events into the configured Actions, and applies fixed playback
 * defaults. Playback commands are forwarded to an AnimationActionDelegate that the view side
 * registers and that is held only weakly; with no live delegate, the commands do nothing. When the
 * view reports the animation loaded, play() is issued if autoPlay is true, so a delegate must be
 * registered before that event for auto-play to take effect.
 */
package com.pelranex.viewmodel.lottie;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class LottieAnimationViewModelImpl extends LottieAnimationViewModelBase implements InitializableViewModel<LottieAnimationViewModel.Context> {

    /**
     * Held weakly: once the view-side delegate is collected, get() yields null and the commands
     * below fall through to doing nothing.
     */
    @Nonnull
    private SCRATCHWeakReference<AnimationActionDelegate> animationActionDelegate = new SCRATCHWeakReference<>();

    @Override
    public void initialize(Context context) {
        setAutoPlay(context.isAutoPlay());
        setupEventDelegate();
        setAnimationResource(context.getAnimation().lottieName());
        // defaultSetup() runs last, so it overrides isHidden, loop, repeat, progress and
        // acceleration values, but not autoPlay, animationResource or the callback.
        defaultSetup();
    }

    private void defaultSetup() {
        setIsHidden(false);
        setLoop(true);
        setRepeatCount(0);
        setRepeatMode(LottieRepeatMode.REVERSE);
        // These progress bounds span the whole animation, from 0.0 to 1.0.
        setMaxProgress(1.0f);
        setMinProgress(0.0f);
        setUseHardwareAcceleration(true);
    }

    private void setupEventDelegate() {
        // Each event reads its Action when it fires, so actions set after initialize() are still
        // used.
        setAnimationCallback(new LottieAnimationCallbackImpl<LottieAnimationViewModelImpl>(this) {

            @Override
            public void onAnimationRepeat(@Nonnull LottieAnimationViewModelImpl lottieAnimationViewModel) {
                lottieAnimationViewModel.performAnimationAction(lottieAnimationViewModel.animationRepeatAction());
            }

            @Override
            public void onAnimationEnd(@Nonnull LottieAnimationViewModelImpl lottieAnimationViewModel) {
                lottieAnimationViewModel.performAnimationAction(lottieAnimationViewModel.animationEndAction());
            }

            @Override
            public void onAnimationStop(@Nonnull LottieAnimationViewModelImpl lottieAnimationViewModel) {
                lottieAnimationViewModel.performAnimationAction(lottieAnimationViewModel.animationStopAction());
            }

            @Override
            public void onAnimationStart(@Nonnull LottieAnimationViewModelImpl lottieAnimationViewModel) {
                lottieAnimationViewModel.performAnimationAction(lottieAnimationViewModel.animationStartAction());
            }

            @Override
            public void onAnimationLoaded(@Nonnull LottieAnimationViewModelImpl lottieAnimationViewModel) {
                // autoPlay() is unboxed here; initialize() set it before installing this callback.
                if (lottieAnimationViewModel.autoPlay()) {
                    lottieAnimationViewModel.play();
                }
            }
        });
    }

    /**
     * A null Action means nothing is configured for that event, and it is skipped.
     */
    private void performAnimationAction(Action action){
        if (action != null) {
            action.perform();
        }
    }

    @Override
    public void play() {
        AnimationActionDelegate activeDelegate = animationActionDelegate.get();

        if (activeDelegate != null) {
            activeDelegate.play();
        }
    }

    @Override
    public void stop() {
        AnimationActionDelegate activeDelegate = animationActionDelegate.get();

        if (activeDelegate != null) {
            activeDelegate.stop();
        }
    }

    @Override
    public void setProgressTo(float progress) {
        AnimationActionDelegate activeDelegate = animationActionDelegate.get();

        if (activeDelegate != null) {
            activeDelegate.setProgressTo(progress);
        }
    }

    @Override
    public boolean isAnimationActionDelegateSet() {
        AnimationActionDelegate activeDelegate = animationActionDelegate.get();

        return activeDelegate != null;
    }

    @Override
    public void setAnimationActionDelegate(@Nullable AnimationActionDelegate animationActionDelegate) {
        this.animationActionDelegate = new SCRATCHWeakReference<>(animationActionDelegate);
    }
}
