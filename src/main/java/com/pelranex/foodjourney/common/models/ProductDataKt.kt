/*
 * Turns transfer ingredients into one product row per ingredient id, and checks whether a row has
 * the identifiers needed for cart transfer.
 */
@file:JvmName("ProductDataKt")

package com.pelranex.foodjourney.common.models

// Merges ingredients sharing an id into one entry, summing their quantities.
fun List<TransferIngredient>.toProductData(): List<ProductData> {
    // Ids keep first-seen order, and each group's non-quantity fields come from its last item. For
    // example, quantities 2 and 3 for one id give a single row with 5.
    return this.groupBy { it.ingredient.id }
        .mapValues { (_, data) ->
            data.fold(ProductData("", "", null, null, 0, null, "", null)) { acc, item ->
                ProductData(
                    id = item.ingredient.id.toString(),
                    upc = item.ingredient.productId,
                    sku = item.ingredient.productSku,
                    rawSku = item.ingredient.productRawSku,
                    quantity = acc.quantity + item.quantity,
                    unitPrice = acc.unitPrice ,
                    displayName = item.ingredient.articleName,
                    imageUrl = item.ingredient.image
                )
            }
        }
        .values
        .toList()
}

fun ProductData.isValidForCartTransfer(): Boolean {
    // Both SKUs must be non-null and non-blank, and the upc must be non-blank.
    return !sku.isNullOrBlank() && !rawSku.isNullOrBlank() && upc.isNotBlank()
}
