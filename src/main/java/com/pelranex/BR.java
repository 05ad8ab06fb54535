/*
 * Holds integer ids for data binding properties: _all is 0 and the named properties run from 1 to
 * 8.
 */
package com.pelranex;

/**
 * A data binding holder class.
 */
public class BR {
	public static final int _all = 0;
	public static final int currentRecipe = 1;
	public static final int isLoading = 2;
	public static final int mealPlannerActionButtonType = 3;
	public static final int quickInfoTheme = 4;
	public static final int shouldBeHidden = 5;
	public static final int theme = 6;
	public static final int transferButtons = 7;
	public static final int viewModel = 8;
}
