/*
 * Records which app a piece of content was shared to. The system chooser sends this broadcast
 * after the user picks a target. onReceive reads the chosen component and the content id and share
 * type extras. getShareDestinationFromPackageName turns the package and class into a
 * ShareDestinationCommon, and all three values go to analyticsController in one trackShareContent
 * call.
 */
package com.pelranex.recipe

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.controller.AnalyticsController
import com.pelranex.service.analytics.ShareContentType
import com.pelranex.common.model.share.ShareDestinationCommon

@ItchInjectable
class ShareContentReceiver : BroadcastReceiver() {

    /**
     * Set by the injection in init; because it is lateinit, reading it before then throws.
     */
    internal lateinit var analyticsController: AnalyticsController

    companion object {
        /**
         * Extra keys the sending side must put on the callback intent; a missing extra reaches
         * analytics as null.
         */
        const val SHARE_CONTENT_ID = "contentId"
        const val SHARE_TYPE = "shareType"
    }

    init {
        AndroidScope.get().inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The chooser adds the picked target as EXTRA_CHOSEN_COMPONENT; with a null intent or no
        // extra, package and class stay null.
        val chosenComponent =
            intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        val sharedContentPackage = chosenComponent?.packageName
        val sharedContentClass = chosenComponent?.className

        val contentId = intent?.getStringExtra(SHARE_CONTENT_ID)
        val shareType =
            intent?.getStringExtra(SHARE_TYPE)?.let { ShareContentType.getContentType(it) }

        val shareDestination =
            getShareDestinationFromPackageName(
                sharedContentPackage,
                sharedContentClass,
                context
            )

        analyticsController.trackShareContent(contentId, shareType, shareDestination)
    }

    private fun getShareDestinationFromPackageName(
        packageName: String?,
        className: String?,
        context: Context?
    ): ShareDestinationCommon {
        // Packages are matched by exact string equality, and any package not listed falls to
        // OTHER.
        val defaultShareDestination =
            if (packageName == "com.google.android.apps.docs" ||
                packageName == "com.microsoft.skydrive"
            ) {
                ShareDestinationCommon.CLOUD_DRIVE
            } else {
                when (packageName) {
                    "com.easilydo.mail",
                    "com.google.android.gm",
                    "me.bluemail.mail",
                    "com.samsung.android.email.provider" -> ShareDestinationCommon.EMAIL
                    "com.facebook.katana" -> ShareDestinationCommon.FACEBOOK
                    "com.facebook.orca" -> ShareDestinationCommon.FACEBOOK_MESSENGER
                    "com.instagram.android" -> ShareDestinationCommon.INSTAGRAM
                    // The default SMS app is looked up at call time and only when no earlier
                    // branch matched, so the result can differ per device.
                    Telephony.Sms.getDefaultSmsPackage(context) -> ShareDestinationCommon.MESSAGE
                    "com.google.android.keep" -> ShareDestinationCommon.NOTES
                    "com.twitter.android" -> ShareDestinationCommon.TWITTER
                    else -> ShareDestinationCommon.OTHER
                }
            }
        // Narrows Google Drive's copy-to-clipboard activity to COPY: package
        // com.google.android.apps.docs with that class gives COPY, while OneDrive or any other
        // Drive class stays CLOUD_DRIVE.
        return if (className != null && defaultShareDestination == ShareDestinationCommon.CLOUD_DRIVE && className == "com.google.android.apps.docs.drive.clipboard.SendTextToClipboardActivity") {
            ShareDestinationCommon.COPY
        } else {
            defaultShareDestination
        }
    }
}
