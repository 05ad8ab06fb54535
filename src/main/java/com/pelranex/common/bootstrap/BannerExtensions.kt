/*
 * Maps each banner to a short name; the exhaustive when expression makes any unmapped entry a
 * compile error.
 */
package com.pelranex.common.bootstrap

val Banner.salesforceName get() = when (this) {
    Banner.IGA -> "IGA"
    Banner.THRIFTY_FOODS -> "TFS"
}
