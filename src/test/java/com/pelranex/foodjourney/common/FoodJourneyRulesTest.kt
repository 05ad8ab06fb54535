/*
 * Exercises food journey rules with plain objects and no Koin: the cooking time ranges, the
 * merging of transfer ingredients into products, and the onboarding and favourite reminder use
 * cases. The use cases run on an in-memory StorageRepository. MemoryStorage keeps each flag in a
 * MutableStateFlow, so a write through the property is seen right away by the use cases' flows.
 */
package com.pelranex.foodjourney.common

import com.pelranex.foodjourney.common.models.CookingTimePreference
import com.pelranex.foodjourney.common.models.Ingredient
import com.pelranex.foodjourney.common.models.ProductData
import com.pelranex.foodjourney.common.models.TransferIngredient
import com.pelranex.foodjourney.common.models.isValidForCartTransfer
import com.pelranex.foodjourney.common.models.toProductData
import com.pelranex.foodjourney.common.repository.StorageRepository
import com.pelranex.foodjourney.common.usecase.impl.FavoriteReminderUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.MainUseCaseImpl
import com.pelranex.foodjourney.common.viewmodels.product.ProductMadeInType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FoodJourneyRulesTest {

    /** Storage kept in memory, with flows that follow the flags as the settings-backed one does. */
    private class MemoryStorage : StorageRepository {
        /**
         * Each property reads and writes its StateFlow's value, and the matching Flow is that same
         * StateFlow, so a later first() on the flow returns the value just set.
         */
        val dismissed = MutableStateFlow(false)
        val seen = MutableStateFlow(false)
        override var dismissFavoriteReminder: Boolean
            get() = dismissed.value
            set(value) { dismissed.value = value }
        override val favoriteReminderDismissedFlow: Flow<Boolean> = dismissed
        override var onboardingSeen: Boolean
            get() = seen.value
            set(value) { seen.value = value }
        override val onboardingSeenFlow: Flow<Boolean> = seen
    }

    @Test
    fun cookingTimeRangesMeetWithoutGapsOrOverlap() {
        // Collects every range that contains the given minute count; a single entry shows there is
        // no overlap, and an empty list shows a value outside every range.
        fun rangeOf(minutes: Int) = CookingTimePreference.entries.filter { it.contains(minutes) }
        // The probes sit at the edges. 29 and 30 split UNDER_30 from BETWEEN_30_45, and 45 and 46
        // split BETWEEN_30_45 from BETWEEN_45_60. Both 61 and 600 land in OVER_60, and -1 falls in
        // no range.
        assertEquals(listOf(CookingTimePreference.UNDER_30), rangeOf(29))
        assertEquals(listOf(CookingTimePreference.BETWEEN_30_45), rangeOf(30))
        assertEquals(listOf(CookingTimePreference.BETWEEN_30_45), rangeOf(45))
        assertEquals(listOf(CookingTimePreference.BETWEEN_45_60), rangeOf(46))
        assertEquals(listOf(CookingTimePreference.OVER_60), rangeOf(61))
        assertEquals(listOf(CookingTimePreference.OVER_60), rangeOf(600))
        assertTrue(rangeOf(-1).isEmpty())
    }

    @Test
    fun transferMergesOneIngredientOfSeveralRecipesIntoOneProduct() {
        // Oil has a product id, a sku and a raw sku, while salt has only a product id.
        val oil = Ingredient(id = 7, plainText = "1 tbs oil", articleName = "Oil", productId = "0555", productSku = "S1", productRawSku = "R1")
        val salt = Ingredient(id = 8, plainText = "salt", articleName = "Salt", productId = "0666")
        // toProductData merges entries that share an ingredient id and sums their quantities
        // across recipes. Oil gives 2+3=5 at index 0 and salt gives 1 at index 1. The ingredient
        // id becomes the product's id as a string, and productId becomes its upc.
        val products = listOf(
            TransferIngredient(recipeId = 1, quantity = 2, ingredient = oil),
            TransferIngredient(recipeId = 2, quantity = 3, ingredient = oil),
            TransferIngredient(recipeId = 2, quantity = 1, ingredient = salt),
        ).toProductData()

        assertEquals(listOf("7", "8"), products.map { it.id })
        assertEquals(5, products[0].quantity)
        assertEquals("0555", products[0].upc)
        assertTrue(products[0].isValidForCartTransfer())
        // Salt has no sku, so it can go to a list but not to the cart.
        assertFalse(products[1].isValidForCartTransfer())
        // A product whose second constructor argument is blank is refused, even though the sku and
        // raw sku are set.
        assertFalse(ProductData("1", " ", "S", "R", 1, null, "x", null).isValidForCartTransfer())
    }

    @Test
    fun onboardingShowsUntilSeenAndLoggedIn() = runBlocking {
        val storage = MemoryStorage()
        val useCase = MainUseCaseImpl(storage)

        // Logged in and not yet seen, so onboarding is shown.
        assertTrue(useCase.showOnboarding(flowOf(true)).first())
        useCase.setOnboardingShown()
        assertTrue(storage.onboardingSeen)
        assertFalse(useCase.showOnboarding(flowOf(true)).first())
        // A logged-out user sees it again, even after it was seen.
        assertTrue(useCase.showOnboarding(flowOf(false)).first())
    }

    @Test
    fun favoriteReminderHidesOnceDismissed() = runBlocking {
        val storage = MemoryStorage()
        val useCase = FavoriteReminderUseCaseImpl(storage)

        // The reminder shows while the stored dismissed flag is false and hides once
        // dismissReminder sets it.
        assertTrue(useCase.showFavoriteReminder().first())
        useCase.dismissReminder()
        assertFalse(useCase.showFavoriteReminder().first())
    }

    @Test
    fun aBlankMadeInLabelShowsNoOrigin() {
        // A whitespace-only label maps to no entry, while the full label text maps to its enum
        // entry.
        assertNull(ProductMadeInType.fromValue(" "))
        assertEquals(ProductMadeInType.ORGANIC_FOOD_PREPARED_IN_QUEBEC, ProductMadeInType.fromValue("Aliments biologiques préparés au Québec"))
    }
}
