/*
 * Holds the query parameter keys that RouteBuilder writes into routes. Each key is used verbatim
 * and is not encoded.
 */
package com.pelranex.common.helper

object RouteParams {
    const val PARAM_NAME = "name"
    const val PARAM_COUNT = "count"
    const val PARAM_PERIOD = "period"
    const val PARAM_SOURCE = "source"
    const val PARAM_SHARE_URL = "share_url"
    const val PARAM_USER_COMMENTS_ACTION = "userCommentsAction"
}
