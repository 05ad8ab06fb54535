// Stand-in for the Marketing Cloud SDK's log listener (com.salesforce.marketingcloud), which no
// registry here serves: where the SDK's log lines go; AndroidLogListener writes them to logcat.
package com.salesforce.marketingcloud

import android.util.Log

interface MCLogListener {
    fun out(level: Int, tag: String, message: String, throwable: Throwable?)

    class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
            Log.println(level, tag, if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable))
        }
    }
}
