/*
 * Runs the app's shopping-list API end to end against the local BackendServer, through the app's
 * ktor client rather than raw connections. Setup and teardown swap the HOST_SETTING system
 * property to the server's address and back. cartApi builds the API on fixed configuration and
 * scope repositories, so nothing is fetched to configure it. The test creates a list, adds and
 * bulk-adds products, and reads the summary and the full list in two languages. It then removes a
 * line by adding a negative quantity and deletes the list, expecting a 404 on the next read.
 */
package backend

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.config.Configuration
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactoryImpl
import com.pelranex.common.environment.Environments
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.http.overture.OvertureCartApi
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.CartPropertyBag
import com.pelranex.common.lists.model.UPCQuantity
import com.pelranex.common.model.Locale
import com.pelranex.common.network.httpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.awaitSingle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's shopping list API (OvertureCartApi, on the app's own HTTP client) against the backend
 * stand-in, which the pelranex.localHost setting points the environments at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingListBackendTest {
    private lateinit var server: BackendServer
    private var previousHost: String? = null

    @Before
    fun startServer() {
        server = BackendServer(0, BackendServer.defaultDataDirectory())
        server.start()
        previousHost = System.getProperty(HOST_SETTING)
        System.setProperty(HOST_SETTING, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() {
        server.stop()
        previousHost?.let { System.setProperty(HOST_SETTING, it) } ?: System.clearProperty(HOST_SETTING)
    }

    private fun cartApi(): OvertureCartApi {
        // Only the locale, brand, sale scope, featured store, cart name and base URL carry values.
        // The base URL joins Environments.LOCAL_HOST with the store environment's base key.
        val configuration = Configuration(
            locale = Locale.EN, brand = "IGA", saleScope = "IGA", featuredStore = "8281", defaultCartName = "Default",
            maximumOrderItems = 150, imageBasePaths = emptyMap(), defaultStoreFenrolorCode = "",
            overtureBaseUrl = "${Environments.LOCAL_HOST}/${Environments.store().base.key}/overture",
            stampsEndpointUrl = "", mealPlannerBaseUrl = "", mealPlannerAuthorizationToken = "",
            isHockeyPromotionEnabled = false, hockeyPromotionUrl = null,
        )
        // Emits the one configuration, wrapped as loaded data for the stateful flow. refresh does
        // nothing.
        val configurationRepository = object : ConfigurationRepository {
            override fun configuration(): Flow<Configuration> = flowOf(configuration)
            override fun configurationWithState(): Flow<DataState<Configuration, Throwable>> = flowOf(stateDataData(configuration))
            override suspend fun refresh() = Unit
        }
        // Sets the sale scope to the configuration's brand and the store scope to the featured
        // store, both as single ready values.
        val scopeRepository = object : ScopeRepository {
            override val saleScope: Flow<String> = flowOf("IGA")
            override val storeScope: Flow<DataState<String, Throwable>> = flowOf(stateDataData("8281"))
        }
        // explicitNulls = false leaves null fields out when encoding and lets absent fields decode
        // as null. encodeDefaults sends default values. ignoreUnknownKeys skips fields that the
        // models lack.
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }
        // Content negotiation with this Json makes request and response bodies go through it.
        val client = httpClient { install(ContentNegotiation) { json(json) } }
        return OvertureCartApi(client, configurationRepository, scopeRepository, CoroutineFactoryImpl())
    }

    @Test
    fun aListMadeAndFilledThroughTheAppIsReadBackFromTheBackend() = runBlocking {
        val api = cartApi()
        val list = api.putShoppingList(CartCommon(name = "weekly", propertyBag = CartPropertyBag(displayName = "Weekly"))).awaitSingle()
        // With no customer signed in, the new list belongs to guest.
        assertEquals("guest", list.customerId)

        // Bananas at 0.79 twice, then apples (1.99, on sale at 1.49) by their UPC.
        api.addProductToShoppingList(list, BANANAS, 2, Locale.EN).awaitSingle()
        // A second add of the same product merges into the existing line, 2 + 1 = 3, instead of
        // making a second line.
        api.addProductToShoppingList(list, BANANAS, 1, Locale.EN).awaitSingle()
        // The bulk add passes a 12-digit UPC and a different locale, and the result is still the
        // APPLES line read below.
        api.bulkAddProductsToShoppingList(list, Locale.FR, listOf(UPCQuantity(APPLES_UPC, 2))).awaitSingle()

        val lists = api.getShoppingLists(Locale.EN).awaitSingle()
        assertEquals(listOf("weekly"), lists.map { it.name })
        assertEquals("Weekly", lists.single().propertyBag?.displayName)
        // itemCount sums quantities, not lines: 3 bananas + 2 apples = 5.
        assertEquals(5, lists.single().itemCount)

        val read = api.getCompleteShoppingList(list, Locale.FR).awaitSingle().shoppingList
        val lines = read.shipments.single().lineItems.associateBy { it.productId }
        assertEquals(3, lines.getValue(BANANAS).quantity)
        // Read with the French locale, the product's display name comes back in French.
        assertEquals("Bananes", lines.getValue(BANANAS).productDisplayName)
        // Line totals use the sale price, 2 × 1.49 = 2.98, so the list total is 2.37 + 2.98 =
        // 5.35.
        assertEquals(2.98, lines.getValue(APPLES).total, 0.001)
        assertEquals(3 * 0.79 + 2 * 1.49, read.total, 0.001)

        // Taking the bananas away removes their line.
        api.addProductToShoppingList(list, BANANAS, -3, Locale.EN).awaitSingle()
        // Only the apples line is left, not a bananas line at quantity 0.
        assertEquals(listOf(APPLES), api.getCompleteShoppingList(list, Locale.EN).awaitSingle().shoppingList
            .shipments.single().lineItems.map { it.productId })

        api.deleteShoppingList(list).awaitSingle()
        assertTrue(api.getShoppingLists(Locale.EN).awaitSingle().isEmpty())
        // The read must fail with a ClientRequestException carrying 404. The cast fails the test
        // for any other error, and also when the read succeeds.
        val missing = runCatching { api.getCompleteShoppingList(list, Locale.EN).awaitSingle() }.exceptionOrNull()
        assertEquals(404, (missing as ClientRequestException).response.status.value)
    }

    private companion object {
        const val HOST_SETTING = "pelranex.localHost"
        /**
         * Product ids the server knows. The bulk add sends APPLES_UPC, and the test expects it to
         * come back as APPLES.
         */
        const val BANANAS = "00000_000000000000004011"
        const val APPLES = "00000_000000000000004131"
        const val APPLES_UPC = "000000004131"
    }
}
