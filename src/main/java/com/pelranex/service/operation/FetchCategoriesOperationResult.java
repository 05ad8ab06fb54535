/*
 * Read-only view of a category fetch result, as two lists: root categories and complete
 * categories.
 */
package com.pelranex.service.operation;

import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;

import java.util.List;

public interface FetchCategoriesOperationResult {

    List<Category> getRootCategories();

    List<CompleteCategory> getCompleteCategories();

}
