/*
 * Runs checkout flows against the local BackendServer with raw HttpURLConnection requests, acting
 * as user-a. The first test reserves a slot picked from the store's own list, reads the
 * reservation and the list back, then sets a payment method and a token payment and checks the
 * slot became the shipment's schedule. The second sets a pickup location, completes checkout and
 * finds the order again through a date-range query, checking its totals. Both rely on call failing
 * the test on any status other than 200.
 */
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A time slot reserved as the app reserves it (CheckoutReservationServiceImpl: the banner's sale
 * scope as ScopeId, GMT dates in the app's seven-digit format) holds the customer's cart in the
 * store's scope and is its shipment's schedule, and a payment set on that cart takes the provider's token.
 */
class CheckoutBackendTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(0, BackendServer.defaultDataDirectory()).also { it.start() }
    }

    @After
    fun stop() = server.stop()

    /**
     * Every request carries the X-Auth header that makes it user-a's. A reply that is a JSON array
     * is wrapped in an object under the key list, so both shapes are read the same way. The
     * nullable result is in fact never null.
     */
    private fun call(method: String, path: String, body: String? = null): JsonObject? {
        val c = URL("http://127.0.0.1:${server.port()}/store/overture/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("X-Auth", "user-a")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, c.responseCode)
        return Json.parseToJsonElement(c.inputStream.bufferedReader().readText()).let { it as? JsonObject ?: JsonObject(mapOf("list" to it)) }
    }

    @Test
    fun aReservedSlotHoldsTheCartInTheStoresScopeAndItsPaymentTakesTheToken() {
        // Adding two units creates the cart, and only its id is kept, for the reservation lookup.
        val cartId = call("POST", "carts/9102/Default/lineItems", """{"productId":"00000_000000002100000010","quantity":2}""")!!["id"]!!.jsonPrimitive.content
        val store = "a1b2c3d4-0004-4000-8000-000000009102"
        val days = { call("GET", "custom/stores/9102/timeslots/user-a?storeId=$store")!!["list"]!!.jsonArray.map { it.jsonObject } }
        // Takes the latest selectable slot across all days. last throws if no slot is selectable,
        // which fails the test.
        val slot = days().flatMap { it["slots"]!!.jsonArray.map { s -> s.jsonObject } }.last { it["isSelectable"]!!.jsonPrimitive.boolean }
        // The slot's date and startTime are local times. Parsing them in this zone and formatting
        // them with gmt gives the instant to reserve.
        val local = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CANADA).apply { timeZone = TimeZone.getTimeZone("America/Vancouver") }
        // Seven S letters make SimpleDateFormat pad the millisecond count to seven digits, so 250
        // ms prints as 0000250. Z prints the offset as +0000.
        val gmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.CANADA).apply { timeZone = TimeZone.getTimeZone("GMT") }
        val begin = gmt.format(local.parse(slot["date"]!!.jsonPrimitive.content + "T" + slot["startTime"]!!.jsonPrimitive.content))
        // The slot is reserved as a zero-length range, with begin equal to end.
        call("POST", "custom/stores/$store/reserveTimeSlot/user-a?ScopeId=ThriftyFoods", """{"beginDate":"$begin","endDate":"$begin"}""")

        val expiration = call("GET", "fulfillmentLocations/slots/reservation?scopeId=9102&cartId=$cartId")!!["expirationDate"]!!.jsonPrimitive.content
        // ReservationDateFormattingServiceImpl.parseGTMDate's reading of it.
        assertTrue(gmt.parse(expiration.replace("Z", "+0000")).time > System.currentTimeMillis())
        // After reserving, exactly one slot in the refreshed list is selected, and it is the
        // reserved one; single throws on none or several.
        assertTrue(days().flatMap { it["slots"]!!.jsonArray }.single { it.jsonObject["isSelected"]!!.jsonPrimitive.boolean }.jsonObject["startTime"] == slot["startTime"])

        // The payment method is set first, and the token payment in the next call answers with the
        // updated cart.
        call("POST", "carts/9102/user-a/Default/sobeyspayments", """{"paymentProviderName":"OnlineMobile","paymentMethodId":"c0ffee00-0001-4000-8000-000000000001"}""")
        val paid = call("POST", "custom/tokenPayment/9102", """{"customerId":"user-a","cartName":"Default","token":"tok","isSingleUseToken":true}""")!!["cart"]!!.jsonObject
        // The dates are compared as strings, so the server must keep the exact seven-digit GMT
        // text that was sent.
        assertEquals("the slot is the shipment's schedule", begin, paid["shipments"]!!.jsonArray[0].jsonObject["fulfillmentScheduledTimeBeginDate"]!!.jsonPrimitive.content)
        val payment = paid["payments"]!!.jsonArray.single().jsonObject
        // The token payment starts as New and holds the given token under Token in its property
        // bag.
        assertEquals("New", payment["paymentStatus"]!!.jsonPrimitive.content)
        assertEquals("tok", payment["propertyBag"]!!.jsonObject["Token"]!!.jsonPrimitive.content)
    }

    @Test
    fun anOrderIsPricedWithItsPickupFeeAtItsStoreAndFoundInTheAppsDateRange() {
        val cart = call("POST", "carts/9102/Default/lineItems", """{"productId":"00000_000000002100000010","quantity":2}""")!!
        val shipment = cart["shipments"]!!.jsonArray[0].jsonObject["id"]!!.jsonPrimitive.content
        call("PUT", "carts/9102/user-a/Default/shipments/$shipment",
            """{"fulfillmentLocationId":"a1b2c3d4-0004-4000-8000-000000009102","shippingProviderId":"f1a0c7e2-0001-4000-8000-000000000001"}""")
        call("POST", "carts/9102/user-a/Default/completeCheckout?cultureName=en-CA", "{}")
        // QueryBuilderImpl's range (a year back to now) in the app's format, at a device's offset.
        val app = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.CANADA).apply { timeZone = TimeZone.getTimeZone("America/Vancouver") }
        val now = System.currentTimeMillis()
        // 365L keeps the product in Long: 365 × 86,400,000 = 31,536,000,000 ms, which is past
        // Int's range. The start lies 365 days back.
        val range = """{"start":"${app.format(Date(now - 365L * 86_400_000))}","end":"${app.format(Date(now))}"}"""
        // single fails the test if the range and the New status match no order, or more than one.
        val order = call("POST", "orders/ThriftyFoods/findComplete", """{"orderStatus":["New"],"createdDateRange":$range}""")!!["results"]!!.jsonArray.single().jsonObject
        val placed = order["cart"]!!.jsonObject
        // The totals are compared as JSON text: 26.4 for the two items plus a 4.0 fee gives 30.4.
        assertEquals(listOf("26.4", "4.0", "30.4"), listOf("subTotal", "fulfillmentCost", "total").map { placed[it]!!.jsonPrimitive.content })
        assertEquals("9102 - Thrifty Foods Cook Street", placed["orderLocation"]!!.jsonObject["name"]!!.jsonPrimitive.content)
    }
}
