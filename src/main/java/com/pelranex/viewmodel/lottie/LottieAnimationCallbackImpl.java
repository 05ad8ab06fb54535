/*
 * Adapts AnimationCallback events to a parent object held through a weak reference. Each
 * no-argument event fetches the parent and, if it is still reachable, calls the matching abstract
 * overload with it. Events that arrive after the parent is collected are dropped silently, so
 * holding this callback does not by itself keep the parent alive.
 */
package com.pelranex.viewmodel.lottie;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class LottieAnimationCallbackImpl<T> implements AnimationCallback {

    private final SCRATCHWeakReference<T> weakParent;

    public LottieAnimationCallbackImpl(T parent) {
        weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void onAnimationRepeat() {
        // The reference is read once into a local, so the null check and the call see the same
        // object even if collection happens in between; the other four events follow the same
        // pattern.
        T parent = weakParent.get();
        if (parent != null) {
            onAnimationRepeat(parent);
        }
    }

    @Override
    public void onAnimationEnd() {
        T parent = weakParent.get();
        if (parent != null) {
            onAnimationEnd(parent);
        }
    }

    @Override
    public void onAnimationStop() {
        T parent = weakParent.get();
        if (parent != null) {
            onAnimationStop(parent);
        }
    }

    @Override
    public void onAnimationStart() {
        T parent = weakParent.get();
        if (parent != null) {
            onAnimationStart(parent);
        }
    }

    @Override
    public void onAnimationLoaded() {
        T parent = weakParent.get();
        if (parent != null) {
            onAnimationLoaded(parent);
        }
    }

    public abstract void onAnimationRepeat(T parent);

    public abstract void onAnimationEnd(T parent);

    public abstract void onAnimationStop(T parent);

    public abstract void onAnimationStart(T parent);

    public abstract void onAnimationLoaded(T parent);
}
