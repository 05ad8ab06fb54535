/*
 * Tells DiffUtil how two review row lists differ. Rows can be any type and are matched only by
 * equals.
 */
package com.pelranex.checkout

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the review list row by row: sections, the products header (its section) and products.
 */
class ReviewDiffCallback(
    private val oldViewDataList: List<Any>,
    private val newViewDataList: List<Any>) : DiffUtil.Callback() {

    /**
     * Identity uses equals, so a row whose data changed counts as a different item. DiffUtil
     * reports it as a removal plus an insertion, which also triggers the activity's scroll to the
     * top.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldViewDataList[oldItemPosition] == newViewDataList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldViewDataList.size
    }

    override fun getNewListSize(): Int {
        return newViewDataList.size
    }

    /**
     * This is reached only for rows already equal above, so it returns true for every pair it
     * receives.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldViewDataList[oldItemPosition] == newViewDataList[newItemPosition]
    }
}
