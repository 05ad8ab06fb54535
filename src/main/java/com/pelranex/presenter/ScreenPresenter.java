/*
 * Contract for screen presenters to report that their screen was viewed.
 */
package com.pelranex.presenter;

public interface ScreenPresenter {
	void trackScreenView();
}
