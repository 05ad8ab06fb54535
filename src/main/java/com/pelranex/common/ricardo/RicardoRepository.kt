package com.pelranex.common.ricardo

interface RicardoRepository {
    /**
     * Fetch cart from Ricardo API and return list of grocery item names from the recipe
     *
     * @param cartId Ricardo cart id
     * @return List of grocery item names
     */
    suspend fun getCartIngredients(cartId: String): List<String>
}
