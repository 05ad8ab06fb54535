/*
 * Declares the four field keys the screen view model stores its values under, each naming the
 * property, its getter, its setter and its value type. It gathers them in a fixed, unmodifiable
 * list, and the constructor hands that list, a model and the validate and defaults flags to the
 * base meta class.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenWithFooterActionViewModelMeta extends SCRATCHBaseModelMeta<ScreenWithFooterActionViewModelImpl> {
	public static final PropertyField<ButtonViewModel> bottomActionButton = new PropertyField<>("bottomActionButton", "getBottomActionButton", "setBottomActionButton", ButtonViewModel.class);
	public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
	public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
	public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    /**
     * Order matches the declarations above. Because the list is unmodifiable, callers cannot alter
     * this shared static list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        bottomActionButton,title,isLoading,isBlockingLoading
    ));
	
    public ScreenWithFooterActionViewModelMeta(ScreenWithFooterActionViewModelImpl model, boolean validateNonnull, boolean applyDefaults) {
        super(model, validateNonnull, applyDefaults, propertyFields);
    }
}
