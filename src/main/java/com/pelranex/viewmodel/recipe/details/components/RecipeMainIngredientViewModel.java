/*
 * Declares a tappable, observable view model for a recipe's main ingredient, exposing an image
 * given by URI and a separate in-flyer icon image.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

public interface RecipeMainIngredientViewModel extends ObservableViewModel, TappableViewModel {

    ImageURIViewModel getImage();

    ImageViewModel getInFlyerIcon();

}
