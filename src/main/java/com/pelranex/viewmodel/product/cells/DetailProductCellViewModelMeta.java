/*
 * Describes the two observable properties of the detail cell view model. Each PropertyField pairs
 * a field name with its getter and setter names and its value type. The unmodifiable
 * propertyFields list hands both to the SCRATCHBaseModelMeta constructor, together with the
 * validation and clearing flags.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DetailProductCellViewModelMeta extends SCRATCHBaseModelMeta<DetailProductCellViewModelBase>
{
    public static final PropertyField<ProductCellViewModel> productCellViewModel = new PropertyField<>("productCellViewModel", "getProductCellViewModel", "setProductCellViewModel", ProductCellViewModel.class);

    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(productCellViewModel, identifier));

    public DetailProductCellViewModelMeta(DetailProductCellViewModelBase model, boolean shouldValidateNonnull, boolean shouldClearObservable)
    {
        super(model, shouldValidateNonnull, shouldClearObservable, propertyFields);
    }
}
