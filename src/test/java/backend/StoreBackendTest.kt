/*
 * Checks the local BackendServer's store answers by sending and decoding them with the app's own
 * serializable models. call makes one request as user-a and fails the test on any status but 200.
 * The first test changes the favourite store through the customer profile and sees the default
 * store follow it. It then reads that store's scope and hours. The second test reads the
 * preparation-time categories of the meal plan's recipes.
 */
package backend

import com.pelranex.common.http.overture.model.FavoriteStoreResponse
import com.pelranex.common.http.overture.model.MealPlannerRecipesResponse
import com.pelranex.common.http.overture.model.OvertureCustomer
import com.pelranex.common.http.overture.model.OvertureCustomerRequest
import com.pelranex.common.http.overture.model.OvertureCustomerRequestPropertyBag
import com.pelranex.common.http.overture.model.StoreDetails
import com.pelranex.common.recipes.model.PrepTimeCategoryCommon
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/**
 * The favourite store, a store's scope and hours, and the meal plan's recipes as the backend
 * stand-in answers them, read with the app's own models (what the app sends, what it reads back).
 */
class StoreBackendTest {
    private lateinit var server: BackendServer
    /**
     * Skips extra server fields, leaves nulls out and sends default values.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }

    @Before
    fun start() {
        server = BackendServer(0, BackendServer.defaultDataDirectory()).also { it.start() }
    }

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, body: String? = null): String {
        val c = URL("http://127.0.0.1:${server.port()}/store/overture/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("X-Auth", "user-a")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, c.responseCode)
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun theChosenStoreIsTheDefaultStoreAndItsOwnScope() {
        // A lambda, so the default store can be read again after the change.
        val default = { json.decodeFromString<FavoriteStoreResponse>(call("GET", "custom/stores/ThriftyFoods/default")).storeId }
        assertEquals("9102", default())

        // OvertureProfileRepositoryImpl.updateFavoriteStore's PUT; the profile reads the choice back from the property bag.
        val request = OvertureCustomerRequest(lastConnectionStoreNumber = "8305", propertyBag = OvertureCustomerRequestPropertyBag("Allowed"))
        // The PUT answers with the updated customer, whose property bag echoes both the store
        // number and the substitution preference.
        val customer = json.decodeFromString<OvertureCustomer>(call("PUT", "custom/customers/Global", json.encodeToString(OvertureCustomerRequest.serializer(), request)))
        assertEquals("8305", customer.propertyBag?.lastConnectionStoreNumber)
        assertEquals("Allowed", customer.propertyBag?.defaultSubstitutionPreference)
        // The default store follows the profile's last connection store: 9102 before the PUT, 8305
        // after.
        assertEquals("8305", default())

        val store = json.decodeFromString<StoreDetails>(call("GET", "stores/ThriftyFoods/byNumber/8305"))
        // A store's scope id is its own number.
        assertEquals("8305", store.scopeId)
        // The first listed day has exactly one opening range, beginning at PT8H, an ISO-8601
        // duration of eight hours.
        assertEquals("PT8H", store.storeSchedule!!.openingHours.first().openingTimes.single().beginningTime)
    }

    @Test
    fun mealPlanRecipesCarryTheirPreparationTimeCategories() {
        // associate keys each recipe's categories by its id, so recipe 1001 is found whatever its
        // position.
        val recipes = json.decodeFromString<MealPlannerRecipesResponse>(call("GET", "custom/recipe/9102/recipesformealplan?cultureName=en-CA"))
            .recipes.associate { it.id to it.prepTimeCategories }
        assertEquals(listOf(PrepTimeCategoryCommon.FIFTEEN_OR_LESS, PrepTimeCategoryCommon.THIRTY_OR_LESS), recipes["1001"])
    }
}
