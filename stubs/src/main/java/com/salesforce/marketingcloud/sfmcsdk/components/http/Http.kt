// Stand-in for the Salesforce Marketing Cloud SDK's HTTP layer (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves: requests the modules build, sent with HttpURLConnection; a
// module's authenticator adds its token header and is asked for a new one after a 401.
package com.salesforce.marketingcloud.sfmcsdk.components.http

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class Request private constructor(
    val name: String,
    val method: String,
    val url: String,
    val body: String?,
    val headers: Map<String, String>,
    var tag: String?,
) {
    class Builder {
        private var name = ""
        private var method = "GET"
        private var url = ""
        private var body: String? = null
        private var tag: String? = null
        private val headers = LinkedHashMap<String, String>()

        fun addOrReplaceHeader(name: String, value: String) = apply { headers[name] = value }

        fun method(method: String) = apply { this.method = method }

        fun url(endpoint: String, path: String) = apply { url = endpoint.trimEnd('/') + path }

        fun requestBody(body: String) = apply { this.body = body }

        fun name(name: String) = apply { this.name = name }

        fun tag(tag: String) = apply { this.tag = tag }

        fun build() = Request(name, method, url, body, LinkedHashMap(headers), tag)
    }
}

class Response(val code: Int, val message: String, val body: String?) {
    val isSuccessful: Boolean
        get() = code in 200..299
}

interface Callback {
    fun onResponse(request: Request, response: Response)
}

abstract class Authenticator {
    abstract fun refreshAuthTokenHeader(): Pair<String, String>?

    abstract fun deleteCachedToken()

    abstract fun getCachedTokenHeader(): Pair<String, String>?
}

class NetworkManager {
    private val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "sfmc_network") }
    private val authenticators = HashMap<String, Authenticator>()

    /** Every request with this name carries the authenticator's token. */
    fun setAuthenticator(requestName: String, authenticator: Authenticator) {
        synchronized(authenticators) { authenticators[requestName] = authenticator }
    }

    fun canMakeRequest(requestName: String): Boolean = true

    fun executeAsync(request: Request, callback: Callback) {
        executor.execute { callback.onResponse(request, executeSync(request)) }
    }

    fun executeSync(request: Request): Response {
        val authenticator = synchronized(authenticators) { authenticators[request.name] }
        val header = authenticator?.let { it.getCachedTokenHeader() ?: it.refreshAuthTokenHeader() }
        val response = send(request, header)
        if (response.code == 401 && authenticator != null) {
            authenticator.deleteCachedToken()
            authenticator.refreshAuthTokenHeader()?.let { return send(request, it) }
        }
        return response
    }

    private fun send(request: Request, authHeader: Pair<String, String>?): Response = try {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = request.method
            request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            authHeader?.let { connection.setRequestProperty(it.first, it.second) }
            request.body?.let { body ->
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            Response(code, connection.responseMessage.orEmpty(), stream?.use { it.readBytes().toString(Charsets.UTF_8) })
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        Response(-1, e.message.orEmpty(), null)
    }
}
