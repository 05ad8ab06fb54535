/*
 * Checks that PriceRepositoryImpl, asked for the prices of "milk" and "bread" when the service
 * knows only milk, returns milk's price and does not keep asking for bread. The global
 * HttpConfiguration request factory is swapped for one that counts requests and answers from the
 * request body, and the previous factory is put back in finally so later tests use it again. The
 * repository is real, wired to a real OvertureProductApi and a DiskStorage in a temporary
 * directory; configuration, scope, headers, date and formatter are stubs overriding only what is
 * needed. The test polls the promise and the counter, waits a little longer, then checks the
 * result and the number of requests.
 */
package com.pelranex.common.lists.repository.prices

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequest
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.config.Configuration
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.date.DateRepository
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.http.overture.OvertureProductApi
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.lists.model.ProductPriceResponse
import com.pelranex.common.model.Locale
import com.pelranex.common.service.DiskStorage
import com.pelranex.common.unused
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.reactivestreams.Publisher
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceRepositoryImplTest {
    /**
     * A list holding a product the price service has no price for gets the prices of its other
     * products, and that product is not asked for again and again.
     */
    @Test
    fun aProductWithNoPriceLeavesTheOtherPricesAndIsNotFetchedOverAndOver() {
        // Atomic because requests may run on threads other than the test's.
        val requests = AtomicInteger()
        val previousFactory = HttpConfiguration.httpRequestFactory
        // The factory is global, so every request made through HttpConfiguration while the test
        // runs goes through this stub.
        HttpConfiguration.httpRequestFactory = object : HttpRequestFactory {
            override fun request(requestBuilder: RequestBuilder) = object : HttpRequest {
                // The service knows a price for "milk" only; past 20 requests it stops answering.
                override fun execute(cancellableManager: CancellableManager): Publisher<HttpResponse> =
                    if (requests.incrementAndGet() > 20) Publishers.never()
                    else just(HttpResponse(200, if ("milk" in requestBuilder.body.orEmpty()) """[{"productId":"milk"}]""" else "[]"))
            }
        }
        try {
            // No real connection is made, as the factory above answers every request.
            val configuration = Configuration(
                locale = Locale.EN, brand = "IGA", saleScope = "IGA", featuredStore = "8281", defaultCartName = "Default",
                maximumOrderItems = 150, imageBasePaths = emptyMap(), defaultStoreFenrolorCode = "", overtureBaseUrl = "http://127.0.0.1:1",
                stampsEndpointUrl = "", mealPlannerBaseUrl = "", mealPlannerAuthorizationToken = "",
                isHockeyPromotionEnabled = false, hockeyPromotionUrl = null,
            )
            val configurationRepository = object : ConfigurationRepository by unused() {
                override fun configuration(): Flow<Configuration> = flowOf(configuration)
            }
            val scopeRepository = object : ScopeRepository by unused() {
                // The store scope is already loaded data, so requests can be built without
                // waiting.
                override val storeScope: Flow<DataState<String, Throwable>> = flowOf(stateDataData("8281"))
            }
            val headerProvider = object : HttpHeaderProvider {
                // No headers are added and HTTP errors are ignored.
                override fun headerForURLRequest(cancellableManager: CancellableManager, requestBuilder: RequestBuilder) = just(emptyMap<String, String?>())
                override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) {}
            }
            val dateRepository = object : DateRepository by unused() {
                // A fixed period start and a fixed formatted string give every request the same
                // date.
                override fun getCurrentPeriodStartDateOrNow(): Publisher<DateTime> = just(DateTime(2024, 5, 1))
            }
            val dateFormatter = object : DateFormatter by unused() {
                override fun format(date: DateTimeTz, format: String) = "2024-05-01"
            }
            val json = Json { ignoreUnknownKeys = true }
            // A new directory each run, so no prices cached by an earlier run are read.
            val cache = Files.createTempDirectory("prices").toString() + "/"
            val repository = PriceRepositoryImpl(
                DiskStorage(cache, cache),
                OvertureProductApi(json, headerProvider, configurationRepository, scopeRepository),
                dateRepository,
                dateFormatter,
                json,
            )

            val prices = Promise.from(repository.getPricesForProducts(listOf("milk", "bread")))
            val deadline = System.currentTimeMillis() + 5_000
            // Polls every 20 ms until a value arrives, the stub has passed its cap of 20 requests,
            // or five seconds pass.
            while (prices.value == null && requests.get() <= 20 && System.currentTimeMillis() < deadline) Thread.sleep(20)
            // The extra wait gives repeated requests made after the first value time to be
            // counted.
            Thread.sleep(200)

            // Bread, having no price, adds no entry; only milk's entry is expected.
            assertEquals(listOf(ProductPriceResponse("milk")), prices.value)
            // At most two requests; a repository that kept asking for bread would run the count up
            // to 21, where polling stops.
            assertTrue("${requests.get()} requests", requests.get() <= 2)
        } finally {
            // Restored even when an assertion fails.
            HttpConfiguration.httpRequestFactory = previousFactory
        }
    }
}
