/*
 * Joins the view model contract with Android data binding's observable interface.
 */
package com.pelranex.viewmodel;

import androidx.databinding.Observable;

import com.dralanor.scratch.viewmodel.ViewModel;

public interface ObservableViewModel extends ViewModel, Observable {
}
