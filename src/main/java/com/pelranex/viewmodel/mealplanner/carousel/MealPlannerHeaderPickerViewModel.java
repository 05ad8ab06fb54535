/*
 * Declares only the read side of the header picker. The Base subclass answers these getters from
 * its field store, and isHidden comes from a supertype rather than from this class.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

/**
 * Header picker shown above a meal planner list: an icon and a title that open the picker when
 * tapped.
 */
public abstract class MealPlannerHeaderPickerViewModel implements ComponentViewModel {

    public abstract ImageViewModel getImage();

    public abstract LabelViewModel getTitle();

    public abstract Action getTapAction();
}
