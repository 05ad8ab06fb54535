/*
 * Describes the five properties of GridSectionCellViewModelBase as PropertyField constants, which
 * the base class uses as keys into its delegate. The full list is handed to SCRATCHBaseModelMeta
 * along with the flags its constructor takes.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GridSectionCellViewModelMeta extends SCRATCHBaseModelMeta<GridSectionCellViewModelBase> {
    /**
     * Each field records its property name, getter and setter method names and value type; these
     * match the methods declared in GridSectionCellViewModelBase.
     */
    public static final PropertyField<LabelViewModel> title = new PropertyField("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> subtitle = new PropertyField("subtitle", "getSubtitle", "setSubtitle", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> seeMoreButton = new PropertyField("seeMoreButton", "getSeeMoreButton", "setSeeMoreButton", ButtonViewModel.class);
    public static final PropertyField<ComponentViewModel> separator = new PropertyField("separator", "getSeparator", "setSeparator", ComponentViewModel.class);
    public static final PropertyField<Object> identifier = new PropertyField("identifier", "getIdentifier", "setIdentifier", Object.class);
    /**
     * Wrapped as unmodifiable so callers cannot change which fields the meta covers; the order
     * follows the declarations above.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, subtitle, seeMoreButton, separator, identifier));

    public GridSectionCellViewModelMeta(GridSectionCellViewModelBase model, boolean fieldsInfoAccessIncludeCustomSetter, boolean validationEnabled) {
        super(model, fieldsInfoAccessIncludeCustomSetter, validationEnabled, propertyFields);
    }
}
