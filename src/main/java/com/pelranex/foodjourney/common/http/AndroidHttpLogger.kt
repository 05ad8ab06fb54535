/*
 * Sends Ktor HTTP client log lines to Android's debug log under the tag HTTP.
 */
package com.pelranex.foodjourney.common.http

import android.util.Log
import io.ktor.client.plugins.logging.Logger

class AndroidHttpLogger : Logger {
  override fun log(message: String) {
    Log.d("HTTP", message)
  }
}
