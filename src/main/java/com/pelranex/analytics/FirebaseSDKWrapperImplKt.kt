/*
 * Converts a string-keyed map into an Android Bundle, one typed put per entry, recursing so nested
 * maps become child Bundles and lists of maps become parcelable lists of Bundles. Null values are
 * skipped, and any other value type throws IllegalArgumentException.
 */
package com.pelranex.analytics

import android.os.Bundle

internal fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in this) {
        bundle.put(key, value)
    }
    return bundle
}
//////////////////////////////////////////////////////// Helpers
// Methods to add PARCELABLE List of custom objects to a Bundle
private fun List<*>.toBundleList(): ArrayList<Bundle> {
    // Every element must be a map: [{"a": 1}] becomes a one-element list holding a Bundle with int
    // "a", while [1, 2] throws.
    return ArrayList(this.map { element ->
        (element as? Map<String, Any>)?.toBundle() ?: throw IllegalArgumentException("List of types other than Maps are not supported")
    })
}

// Methods to add any type of parameter to a Bundle
private fun Bundle.put(key: String, value: Any?) {
    // A null value writes nothing, so the key is absent from the Bundle rather than stored as
    // null.
    if (value == null) {
        return
    }
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is List<*> -> putParcelableArrayList(key, value.toBundleList())
        is Map<*, *> -> putBundle(key, (value as Map<String, Any>).toBundle())
        else -> throw IllegalArgumentException("Unsupported type for key/value $key / $value")
    }
}
