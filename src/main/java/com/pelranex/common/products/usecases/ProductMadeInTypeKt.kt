/*
 * Gives each origin category the logo image shown for it. The when covers every enum constant with
 * no else branch, so adding a constant forces a matching logo here.
 */
@file:JvmName("ProductMadeInTypeKt")

package com.pelranex.common.products.usecases

import com.pelranex.common.resource.CommonImageResource

val ProductMadeInType.imageResource: CommonImageResource
    get() = when (this) {
        ProductMadeInType.FOOD_FROM_QUEBEC -> CommonImageResource.LOGO_FOOD_FROM_QUEBEC
        ProductMadeInType.FOOD_PREPARED_IN_QUEBEC -> CommonImageResource.LOGO_FOOD_PREPARED_IN_QUEBEC
        ProductMadeInType.ORGANIC_FOOD_FROM_QUEBEC -> CommonImageResource.LOGO_ORGANIC_FOOD_FROM_QUEBEC
        ProductMadeInType.ORGANIC_FOOD_PREPARED_IN_QUEBEC -> CommonImageResource.LOGO_ORGANIC_FOOD_PREPARED_IN_QUEBEC
    }
