/*
 * Looks up the drawable id for a product category image resource. It uses a companion-object
 * function, so no instance is needed.
 */
package com.pelranex.util

import com.pelranex.R
import com.pelranex.resources.PelranexImageResource

class ProductCategoryImageHelper {

    companion object {

        /**
         * Callable as ProductCategoryImageHelper.getCategoryImage(resource). It always returns a
         * real drawable id, never 0, because unknown values fall back.
         */
        fun getCategoryImage(imageResource: PelranexImageResource): Int {

            // Any resource that is not a listed category icon, including non-category images,
            // resolves to the all-product icon through the else branch.
            return when (imageResource) {
                // Listed explicitly even though the else branch returns the same drawable.
                PelranexImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT -> R.drawable.ic_product_category_all_product
                PelranexImageResource.ICON_PRODUCT_CATEGORY_ALCOHOLIC_BEVERAGE -> R.drawable.ic_product_category_alcoholic_beverage
                PelranexImageResource.ICON_PRODUCT_CATEGORY_BAKERY -> R.drawable.ic_product_category_bakery
                PelranexImageResource.ICON_PRODUCT_CATEGORY_COMMERCIAL_BAKERY -> R.drawable.ic_product_category_commercial_bakery
                PelranexImageResource.ICON_PRODUCT_CATEGORY_DELI_AND_CHEESE -> R.drawable.ic_product_category_deli_and_cheese
                PelranexImageResource.ICON_PRODUCT_CATEGORY_GROCERY -> R.drawable.ic_product_category_grocery
                PelranexImageResource.ICON_PRODUCT_CATEGORY_FRUITS_AND_VEGETABLES -> R.drawable.ic_product_category_fruits_and_vegetables
                PelranexImageResource.ICON_PRODUCT_CATEGORY_SEAFOOD -> R.drawable.ic_product_category_seafood
                PelranexImageResource.ICON_PRODUCT_CATEGORY_READY_TO_EAT -> R.drawable.ic_product_category_ready_to_eat
                PelranexImageResource.ICON_PRODUCT_CATEGORY_REFRIGERATED_PRODUCT -> R.drawable.ic_product_category_refrigerated_product
                PelranexImageResource.ICON_PRODUCT_CATEGORY_FROZEN -> R.drawable.ic_product_category_frozen
                // The drawable name is spelled as it stands in the resources, so a rename must
                // change both places together.
                PelranexImageResource.ICON_PRODUCT_CATEGORY_HEALTH_AND_BEAUTY -> R.drawable.ic_product_category_heatlh_and_beauty
                PelranexImageResource.ICON_PRODUCT_CATEGORY_SUSHI -> R.drawable.ic_product_category_sushi
                PelranexImageResource.ICON_PRODUCT_CATEGORY_MEAT -> R.drawable.ic_product_category_meat
                else -> R.drawable.ic_product_category_all_product
            }

        }

    }
}
