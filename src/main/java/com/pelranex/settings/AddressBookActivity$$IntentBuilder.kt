/*
 * Builds the explicit Intent that opens AddressBookActivity. build copies the Bundler's contents
 * onto that intent and returns the same Intent instance every time it is called.
 */
package com.pelranex.settings

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `AddressBookActivity$$IntentBuilder`(context: Context) {
    private val bundler = Bundler.create()
    private val intent: Intent = Intent(context, AddressBookActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
