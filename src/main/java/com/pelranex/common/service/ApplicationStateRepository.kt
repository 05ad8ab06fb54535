/*
 * Contract for reading and resetting the app's foreground entry count.
 */
package com.pelranex.common.service

import org.reactivestreams.Publisher

interface ApplicationStateRepository {
    fun getAppForegroundCount(): Publisher<Int>
    fun resetAppForegroundCounter()
}
