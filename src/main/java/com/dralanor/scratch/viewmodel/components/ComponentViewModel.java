/*
 * A component view model that data binding can observe, exposing a non-null hidden flag.
 */
package com.dralanor.scratch.viewmodel.components;

import androidx.databinding.Observable;

import com.dralanor.scratch.viewmodel.ViewModel;

import javax.annotation.Nonnull;

public interface ComponentViewModel extends ViewModel, Observable {
    @Nonnull
    Boolean isHidden();
}
