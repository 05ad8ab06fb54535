/*
 * Serializable view of a response carrying a list of recipe summaries.
 */
package com.pelranex.model.overture;

import java.io.Serializable;
import java.util.List;

public interface RecipeSummaryResponseOverture extends Serializable {

    List<RecipeSummaryOverture> recipes();
}
