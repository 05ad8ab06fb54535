package com.pelranex.common.offers.viewmodel.cells

/**
 * [OfferCellType] defines the cells used to represent the offers on the screen
 *
 * DOUBLE_SPAN -> width of the cell uses 2 units on the grid
 * SINGLE_SPAN -> width of the cell uses only 1 unit from the grid
 * CAROUSEL_ITEM -> same width as SINGLE_SPAN, but not centered on y axis
 * FULL_SCREEN -> spans ENTIRE space remaining on x and y axis
 */
enum class OfferCellType {
    /**
     * Adding a value forces updates to every exhaustive when over this enum, such as the loading
     * placeholders.
     */
    DOUBLE_SPAN,
    SINGLE_SPAN,
    CAROUSEL_ITEM,
    FULL_SCREEN
}
