package com.pelranex.common.lists.usecase

/**
 * Price types used to identify pricing sections in the price entries
 */
enum class PriceType(val suffix: String) {
    /**
     *  Regular price
     */
    REGULAR("_R"),

    /**
     * On-promotion/sale price
     */
    ON_SALE("_S"),

    /**
     * Default price
     */
    DEFAULT("Default");

    /**
     * Entries are checked in declaration order and the first suffix match wins, so an id ending in
     * "_R" maps to REGULAR even if it also contains "Default".
     */
    companion object {
        /**
         * Determines the PriceType from a priceListId by checking the suffix
         * @param priceListId The price list ID from the API response
         * @return The corresponding PriceType, or null if no match is found
         */
        fun from(priceListId: String?): PriceType? {
            if (priceListId == null) return null

            return entries.firstOrNull { priceListId.endsWith(it.suffix) }
        }
    }
}
