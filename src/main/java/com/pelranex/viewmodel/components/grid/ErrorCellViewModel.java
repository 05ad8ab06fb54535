/*
 * Declares the abstract contract for an error cell in a grid: an observable, comparable view model
 * exposing a title label and a message label, plus a small Context holder used to initialize it.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public abstract class ErrorCellViewModel extends ComparableViewModel implements ObservableViewModel {

    public static class Context {
        String title;
        String message;

        public Context withTitleAndMessage(@Nonnull final String title,
                                           final String message) {
            this.title = title;
            this.message = message;
            return this;
        }
    }

    @Nonnull
    public abstract LabelViewModel getMessage();

    @Nonnull
    public abstract LabelViewModel getTitle();

}
