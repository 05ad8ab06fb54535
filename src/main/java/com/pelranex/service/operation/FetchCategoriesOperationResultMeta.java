/*
 * Describes the two properties of FetchCategoriesOperationResultImpl for the SCRATCH model
 * metadata base. Each SCRATCHModelProperty pairs a property name with its getter and setter names
 * and the raw List type.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FetchCategoriesOperationResultMeta extends SCRATCHBaseModelMeta<FetchCategoriesOperationResultImpl> {

    public static final SCRATCHModelProperty<List<Category>> rootCategories = new SCRATCHModelProperty<List<Category>>("rootCategories", "getRootCategories", "setRootCategories", List.class);

    public static final SCRATCHModelProperty<List<CompleteCategory>> completeCategories = new SCRATCHModelProperty<List<CompleteCategory>>("completeCategories", "getCompleteCategories", "setCompleteCategories", List.class);

    /**
     * Both properties in a fixed order, root first, in an unmodifiable list that every instance
     * passes to the base constructor along with its two flags.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(rootCategories, completeCategories));

    public FetchCategoriesOperationResultMeta(FetchCategoriesOperationResultImpl model, boolean shouldApplyDefaults, boolean clearModifiedFields) {
        super(model, shouldApplyDefaults, clearModifiedFields, propertyFields);
    }

}
