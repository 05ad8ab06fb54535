/*
 * Two possible outcomes of updating a quantity in a favourite list.
 */
package com.pelranex.common.products.usecases

enum class UpdateQuantityInFavouriteListResult {
    OK, LIST_CREATED
}
