/*
 * Declares two observable sources of category lists wrapped in state data, complete categories and
 * root categories, neither taking an argument.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;

import java.util.List;

public interface ProductCategoryRepositoryBackBridge {
    SCRATCHObservable<SCRATCHStateData<List<CompleteCategory>>> completeCategories();
    SCRATCHObservable<SCRATCHStateData<List<Category>>> rootCategories();
}
