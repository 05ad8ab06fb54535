/*
 * Read-only view of a response that holds a list of categories.
 */
package com.pelranex.model;

import java.util.List;

public interface RootCategoriesResponse {

    List<Category> categories();

}
