/*
 * A content-free placeholder cell: every instance has the same fixed identifier and reports equal
 * content to any other object.
 */
package com.pelranex.shared.adapter

import com.pelranex.viewmodel.ComparableViewModel

class EmptyCellViewModel(): ComparableViewModel() {

    override fun getIdentifier(): Any {
        return "empty_cell_view_model"
    }

    override fun hasEqualContent(other: Any): Boolean {
        return true
    }
}
