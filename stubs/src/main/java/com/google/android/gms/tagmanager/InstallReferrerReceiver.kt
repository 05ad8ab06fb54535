// Stand-in for Google Tag Manager's install referrer receiver (com.google.android.gms:play-services-tagmanager),
// which no registry here serves. There is no Tag Manager container in this build, so the
// INSTALL_REFERRER broadcast handed to it is taken and dropped.
package com.google.android.gms.tagmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class InstallReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
