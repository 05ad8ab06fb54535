/*
 * Describes the five properties of the privacy settings view model base: the grid, the bottom
 * action button, the title and the two loading flags. Each is a PropertyField that gives a
 * property name, its getter and setter method names and its value type. The unmodifiable list
 * gathers them in a fixed order, and the constructor passes that list to the base meta class along
 * with the model and the two observe flags.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PrivacySettingsViewModelMeta extends SCRATCHBaseModelMeta<PrivacySettingsViewModelBase> {

    public static final PropertyField<GridViewModel> grid = new PropertyField<GridViewModel>("grid", "getGrid", "setGrid", GridViewModel.class);
    public static final PropertyField<ButtonViewModel> bottomActionButton = new PropertyField<ButtonViewModel>("bottomActionButton", "getBottomActionButton", "setBottomActionButton", ButtonViewModel.class);
    public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
    /**
     * For the two Boolean flags the getter name is the same as the property name ("isLoading",
     * "isBlockingLoading") rather than a get-prefixed form.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    /**
     * The order of this list is the order the base class receives the fields in; a new property
     * needs both its own field and an entry here.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                    grid,
                    bottomActionButton,
                    title,
                    isLoading,
                    isBlockingLoading)
    );

    public PrivacySettingsViewModelMeta(PrivacySettingsViewModelBase model, boolean observeAll, boolean observeThisOnly) {
        super(model, observeAll, observeThisOnly, propertyFields);
    }
}
