/*
 * Boots the food journey module's Koin application once per JVM against an in-process HttpServer
 * that answers as the recipe service. Each test then takes PreferenceUseCase out of that Koin to
 * check recipe counting and the saved cooking time preference. The companion holds the lazily
 * started server and a configured flag. The @Before method reads the server's port, which starts
 * the server, and passes that base URL with a HostDataSource stub to initConfiguration.
 */
package com.pelranex.foodjourney.common

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.bootstrap.FJApplication
import com.pelranex.foodjourney.common.configuration.FJConfigurator
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.models.CookingTimePreference
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Starts the food journey's own Koin application as the host app does, against a local server
 * that stands for the recipe service, and runs the preference rules through it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FJConfiguratorTest {

    companion object {
        /**
         * Builds one recipe JSON object in which only the id and the preparation, cooking and
         * baking times vary, and every other time is zero. It also carries an extra unknownKey, so
         * a successful count shows that the parser skips keys it does not model.
         */
        private fun recipe(id: Int, preparation: Int, cooking: Int, baking: Int) = """
            {"bakingTime":$baking,"chillingTime":0,"cookingTime":$cooking,"coolingTime":0,"freezingTime":0,
             "id":$id,"image":"","ingredients":[{"id":1,"plainText":"salt"}],"marinatingTime":0,"name":"r$id",
             "otherTime":0,"preparationTime":$preparation,"preservationTime":0,"raisingTime":0,
             "refrigerateTime":0,"servingNumber":4,"makes":"","soakingTime":0,
             "status":{"isInMealPlan":false,"isFavourite":false},"totalTime":0,"url":"","waitingTime":0,
             "unknownKey":true}
        """.trimIndent()

        /**
         * The module's singletons outlive a new Koin application, as they do in the app, where
         * the configuration runs once per process; so the server and the configuration are made
         * once for all tests.
         */
        private val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // Answers any path under this prefix. A path containing the date the tests use for
                // failure gets a 500 with an empty JSON object, and every other path gets three
                // recipes built by recipe().
                createContext("/api/v1/flyers/") { exchange ->
                    val failing = exchange.requestURI.path.contains("2026-01-01")
                    val body = if (failing) "{}" else
                        """{"data":[${recipe(1, 10, 10, 0)},${recipe(2, 15, 20, 5)},${recipe(3, 30, 60, 0)}]}"""
                    val bytes = body.toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    // The exact byte length is passed so the client reads a fixed-length body;
                    // closing the body stream in the use block completes the exchange.
                    exchange.sendResponseHeaders(if (failing) 500 else 200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
                start()
            }
        }

        /**
         * Kept in the companion so it outlives the new test instance JUnit creates for each test,
         * which lets configure() run the setup only once.
         */
        private var configured = false
    }

    @Before
    fun configure() {
        if (configured) return
        configured = true
        // Runs first, with the Robolectric application as its context, before the configuration is
        // built.
        FJApplication.initialize(RuntimeEnvironment.getApplication())
        // Reading server.address.port here is the first use of the lazy server, so this is where
        // it is created and started.
        FJConfigurator.initConfiguration(
            "http://127.0.0.1:${server.address.port}",
            null,
            object : HostDataSource {
                // Each stub flow emits one fixed value: isInVoila false, storeScope "store", and
                // logged in. Both product lookups return empty flows, so no product data reaches
                // these tests.
                override val isInVoila: Flow<Boolean> = flowOf(false)
                override val storeScope: Flow<String> = flowOf("store")
                override val brandName: String = "Brand"
                override val isLoggedIn: Flow<Boolean> = flowOf(true)
                override fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>> = emptyFlow()
                override fun getProductsDetails(productIds: List<String>, priceValidityEndDate: String): Flow<DataState<List<ProductDetails>, Throwable>> = emptyFlow()
            }
        )
    }

    @Test
    fun recipeCountKeepsOnlyRecipesInTheCookingTimeRange() = runBlocking {
        val useCase: PreferenceUseCase = FJConfigurator.getKoin().get()

        // With no preference, every recipe in the 200 response counts, giving 3.
        assertEquals(3, useCase.fetchRecipeCount("2026-12-10", null))
        // Preparation, cooking and baking add up: 20, 40 and 90 minutes.
        assertEquals(1, useCase.fetchRecipeCount("2026-12-10", CookingTimePreference.BETWEEN_30_45))
        // Of 20, 40 and 90 minutes only 90 is above 60, so OVER_60 counts one recipe.
        assertEquals(1, useCase.fetchRecipeCount("2026-12-10", CookingTimePreference.OVER_60))
        // A failed request counts no recipe.
        assertEquals(0, useCase.fetchRecipeCount("2026-01-01", null))
    }

    @Test
    fun savedCookingTimeIsReadBackAndUsedForTheCount() = runBlocking {
        val useCase: PreferenceUseCase = FJConfigurator.getKoin().get()

        // The one-argument fetchRecipeCount uses the saved preference. UNDER_30 keeps only the
        // 20-minute recipe, giving 1. Saving null clears the preference, and then all 3 recipes
        // count.
        useCase.saveCookingTimePreference(CookingTimePreference.UNDER_30)
        assertEquals(CookingTimePreference.UNDER_30, useCase.cookingTimePreference.first())
        assertEquals(1, useCase.fetchRecipeCount("2026-12-10"))

        useCase.saveCookingTimePreference(null)
        assertEquals(null, useCase.cookingTimePreference.first())
        assertEquals(3, useCase.fetchRecipeCount("2026-12-10"))
    }
}
