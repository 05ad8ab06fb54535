/*
 * Builds one intent per action and sends all of them through start, which adds the new-task flag
 * when the context is not an activity.
 */
package com.dralanor.coffeeshop.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts other apps. Intents that go straight to one kind of app (browser, dialer, store) throw
 * ActivityNotFoundException when none is installed; the ones through a chooser never do.
 */
object IntentUtil {

    fun sendBrowserIntent(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the dialer with the number filled in; nothing is called. */
    fun sendPhoneIntent(context: Context, phoneNumber: String) {
        // Only surrounding spaces are trimmed; inner spaces or dashes stay in the tel: URI.
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())))
    }

    fun openAppInPlaystore(context: Context) {
        // Opens this app's own listing, since the id is the context's package name.
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    }

    /** A mailto: intent reaches email apps only; the chooser lists those. */
    fun sendEmailIntentUsingEmailClients(context: Context, recipients: Array<String>, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, recipients)
        // Subject and body are added only when non-null; recipients always go in, even an empty
        // array.
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        // A null title lets the chooser use its default heading.
        start(context, Intent.createChooser(intent, null))
    }

    /** Shares plain text through the system chooser, headed by [chooserTitle] when there is one. */
    fun sendSharingIntent(context: Context, subject: String?, chooserTitle: String?, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        start(context, Intent.createChooser(intent, chooserTitle))
    }

    private fun start(context: Context, intent: Intent) {
        // Outside an activity there is no task to start into.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
