/*
 * Builds an Intent that opens ScanActivity, copying the extras gathered by a Henson Bundler into
 * it when build is called.
 */
package com.pelranex.scan

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `ScanActivity$$IntentBuilder`(context: Context) {

    private val bundler = Bundler.create()
    private val intent = Intent(context, ScanActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
