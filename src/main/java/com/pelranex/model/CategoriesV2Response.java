/*
 * Exposes one accessor that returns a list of CompleteCategory values.
 */
package com.pelranex.model;

import java.util.List;

public interface CategoriesV2Response {

	List<CompleteCategory> categories();
}
