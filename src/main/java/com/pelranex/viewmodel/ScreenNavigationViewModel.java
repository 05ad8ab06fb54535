/*
 * Keeps a screen's navigation delegate behind a weak-reference wrapper and lets view models
 * forward toast messages to it. The wrapper lives in a behavior subject that starts out holding a
 * wrapper of null. setNavigationDelegate pushes a new wrapper, and the getters read the latest
 * one. The toast methods look the delegate up at call time and skip the call when it is null.
 * Subclasses must supply setIsLoading, and handleBackData does nothing unless overridden.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.attach.AttachableViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Classe de base commune pour tous les ViewModels ayant une ScreenNavigationDelegate.
 */
public abstract class ScreenNavigationViewModel<ND extends ScreenNavigationDelegate> extends AttachableViewModel implements ScreenViewModel {
    /**
     * Starts with a wrapper of null, so the getters have a wrapper to read before any delegate is
     * set.
     */
    private final SCRATCHBehaviorSubject<SCRATCHWeakReference<ND>> weakDelegateObservable = SCRATCHObservables.behaviorSubject(new SCRATCHWeakReference<ND>(null));

    public void setNavigationDelegate(@Nullable ND navigationDelegate) {
        weakDelegateObservable.notifyEvent(new SCRATCHWeakReference<>(navigationDelegate));
    }

    @Nullable
    public ND getNavigationDelegate() {
        return weakDelegateObservable.getLastResult().get();
    }

    public SCRATCHWeakReference<ND> getNavigationDelegateWeakReference() {
        return weakDelegateObservable.getLastResult();
    }

    /**
     * Permet d'afficher un message toast
     *
     * @param toastMessage Le message toast à afficher
     */
    public void showToastMessage(@Nonnull ToastMessage toastMessage) {
        ND delegate = getNavigationDelegate();

        if (delegate != null) {
            delegate.showToastMessage(toastMessage);
        }
    }

    /**
     * Permet d'afficher l'erreur par un message toast
     *
     * @param message Le message à afficher
     */
    public void showErrorMessage(@Nonnull String message) {
        ND delegate = getNavigationDelegate();

        if (delegate != null) {
            delegate.showToastMessage(Toaster.error(message));
        }
    }

    @Override
    public void handleBackData(@Nonnull String key, @Nonnull String value) {
    }

    public abstract void setIsLoading(Boolean value);
}
