// Stand-in for the Salesforce Marketing Cloud SDK's executors (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves: one background thread for disk work, and a helper that runs a
// named block on an executor.
package com.salesforce.marketingcloud.sfmcsdk.components.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SdkExecutors {
    val diskIO: Executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "sfmc_disk_io") }
}

fun namedRunnable(executor: Executor, name: String, block: () -> Unit) {
    executor.execute {
        val thread = Thread.currentThread()
        val previous = thread.name
        thread.name = name
        try {
            block()
        } finally {
            thread.name = previous
        }
    }
}
