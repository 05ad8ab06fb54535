/*
 * A mutable description of one request that HTTP factories read. The setters return the builder
 * for chaining, and buildUrl assembles the address from its parts.
 */
package com.dralanor.trikot.http

/**
 * The parts of an HTTP request. Each part can be assigned directly or through its setter.
 */
class RequestBuilder {
    var baseUrl: String? = null
    var path: String? = null
    var method: HttpMethod = HttpMethod.GET
    var headers: Map<String, String> = emptyMap()
    var body: String? = null

    /** Query parameters, added to the URL by [buildUrl]. */
    var parameters: Map<String, String> = emptyMap()

    /**
     * The renamed JVM name avoids a clash with the property's own generated setter, which has the
     * same signature.
     */
    @JvmName("assignBaseUrl")
    fun setBaseUrl(baseUrl: String?) = apply { this.baseUrl = baseUrl }

    @JvmName("assignPath")
    fun setPath(path: String?) = apply { this.path = path }

    @JvmName("assignMethod")
    fun setMethod(method: HttpMethod) = apply { this.method = method }

    @JvmName("assignHeaders")
    fun setHeaders(headers: Map<String, String>) = apply { this.headers = headers }

    @JvmName("assignBody")
    fun setBody(body: String?) = apply { this.body = body }

    /** Base URL, then path, then the encoded query parameters. */
    fun buildUrl(): String {
        // Null parts become empty, and the parts are joined as they are, with no separator added.
        val url = (baseUrl ?: "") + (path ?: "")
        if (parameters.isEmpty()) return url
        val query = parameters.entries.joinToString("&") { (name, value) -> "${encode(name)}=${encode(value)}" }
        // With url ".../s?x=1" and parameters {q: "a b"}, the result is ".../s?x=1&q=a+b";
        // URLEncoder turns spaces into plus signs.
        return url + (if (url.contains('?')) "&" else "?") + query
    }

    internal fun copy(headers: Map<String, String> = this.headers) = RequestBuilder().also {
        it.baseUrl = baseUrl
        it.path = path
        it.method = method
        it.headers = headers
        it.body = body
        it.parameters = parameters
    }

    private fun encode(value: String) = java.net.URLEncoder.encode(value, "UTF-8")
}
