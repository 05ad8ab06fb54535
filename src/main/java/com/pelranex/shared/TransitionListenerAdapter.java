/*
 * Gives all five Transition.TransitionListener callbacks empty bodies. Because the class is
 * abstract, a listener is made by subclassing it, and every event the subclass does not override
 * is ignored.
 */
package com.pelranex.shared;

import android.transition.Transition;

/**
 * A transition listener whose callbacks do nothing, so a caller overrides only the ones it needs.
 */
public abstract class TransitionListenerAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
