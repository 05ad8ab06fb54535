/*
 * Integer constants numbered 0 to 8, one per property name: _all takes 0 and the others follow in
 * alphabetical order of their names.
 */
package com.dralanor.circumflex.android;

public class BR  {
  public final static int _all = 0;
  public final static int currentRecipe = 1;
  public final static int isLoading = 2;
  public final static int mealPlannerActionButtonType = 3;
  public final static int quickInfoTheme = 4;
  public final static int shouldBeHidden = 5;
  public final static int theme = 6;
  public final static int transferButtons = 7;
  public final static int viewModel = 8;
  
}
