/*
 * Checks the totals that the local BackendServer computes for a cart, over plain HTTP. The test
 * adds two units of a discounted product, then sets a delivery method on the cart's only shipment,
 * and reads the amounts from each JSON answer. call sends an optional body to the cart path on the
 * server's port and parses the reply into a map with the backend package's Json.
 */
package backend

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/** The cart's totals as the backend stand-in computes them: the shipment's amount is its fulfillment fee. */
class CartTotalsBackendTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        // Every request reads the port back through port(), so the test never fixes one.
        server = BackendServer(0, BackendServer.defaultDataDirectory())
        server.start()
    }

    @After
    fun stopServer() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun call(method: String, path: String, body: String? = null): Map<String, Any?> {
        val connection = URL("http://127.0.0.1:${server.port()}/store/overture/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        body?.let {
            connection.doOutput = true
            connection.outputStream.write(it.toByteArray())
        }
        // The body is read only on success, because an error status makes inputStream throw and
        // fails the test.
        return Json.parse(connection.inputStream.readBytes().toString(Charsets.UTF_8)) as Map<String, Any?>
    }

    @Test
    fun aDeliveryFeeIsTheShipmentsAmountAndAddsToTheTotalNotTheItems() {
        // Spaghetti, 3.49 on sale at 2.50, twice.
        val cart = call("POST", "carts/IGA/Default/lineItems", """{"productId":"00000_000000006400000102","quantity":2}""")
        val shipment = (cart["shipments"] as List<Map<String, Any?>>).single()
        assertEquals(0.0, shipment["amount"])
        // Before any fee the total is just the items, 2 × 2.50 = 5.00, and the shipment's amount
        // is 0.
        assertEquals(5.0, cart["total"])

        // Sending back the shipment's own id and line items keeps the two units on it while the
        // fulfillment method is set.
        val delivered = call("PUT", "carts/IGA/Default", """{"shipments":[{"id":"${shipment["id"]}","lineItems":${Json.write(shipment["lineItems"])},
            "fulfillmentMethod":{"name":"Delivery","cost":4.99}}]}""")
        assertEquals(4.99, (delivered["shipments"] as List<Map<String, Any?>>).single()["amount"])
        assertEquals(6.98, delivered["merchandiseTotal"])
        assertEquals(1.98, delivered["discountTotal"])
        // Merchandise is 2 × 3.49 = 6.98, the discount is 2 × 0.99 = 1.98, and the total is 6.98 −
        // 1.98 + 4.99 = 9.99. The fee adds to the total, while merchandiseTotal and discountTotal
        // stay about the items alone.
        assertEquals(9.99, delivered["total"])
    }
}
