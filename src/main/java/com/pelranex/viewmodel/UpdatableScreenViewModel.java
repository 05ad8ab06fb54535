/*
 * Joins the screen and updatable view model contracts, adding nothing else.
 */
package com.pelranex.viewmodel;

public interface UpdatableScreenViewModel extends ScreenViewModel, UpdatableViewModel {
}
