/*
 * String constants whose values equal their own names, used as keys.
 */
package com.pelranex.foodjourney.common.configuration

object FJNAMED {
    const val BASE_URL_CFJ = "BASE_URL_CFJ"
    const val HTTP_CLIENT_CFJ = "HTTP_CLIENT_CFJ"
}
