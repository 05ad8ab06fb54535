/*
 * Runs a two-step rating prompt. The first tap on yes or no only records the opinion and
 * crossfades the title and question to a follow-up. The second tap combines the stored opinion
 * with the answer into a UserCommentsActionCommon, opens the store page or an email when the
 * answer is yes, and dismisses. On every dismissal the latest action, DIALOG_DISMISSED by default,
 * is sent as a fragment result under resultKey before the activity is told the dialog has closed.
 */
package com.pelranex.popup

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.IntentUtil
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.coffeeshop.util.view.TextViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.model.dialog.UserCommentsActionCommon
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.DialogCustomBinding
import com.pelranex.shared.DeviceUtil

@ItchInjectable
class UserCommentsDialog(
    resultKey: String,
    private val activity: BaseActivity
) : Dialog(activity) {

    /**
     * Filled by the AndroidScope injection in init, which must run before setupBindings reads
     * strings from it.
     */
    lateinit var localizedStringSource: LocalizedStringSource

    lateinit var binding: DialogCustomBinding
    /**
     * Stays DIALOG_DISMISSED unless the second-step tap sets it, so closing or cancelling before
     * that reports a plain dismissal.
     */
    private var currentUserCommentsAction: UserCommentsActionCommon = UserCommentsActionCommon.DIALOG_DISMISSED
    /**
     * Null until the first yes or no tap; after that, true means the user answered yes to the
     * opening question.
     */
    private var currentUserCommentsOpinion: Boolean? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        AndroidScope.get().inject(this)

        setupBindings()

        // Installed once here; any later setOnDismissListener call would replace it, and the
        // fragment result would no longer be sent.
        super.setOnDismissListener {
            activity.apply {
                setFragmentResult(resultKey, RouteBuilder.resultUserCommentsDialog(currentUserCommentsAction))
                onDialogDismissed()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The width is a percentage of the screen width. Tablets take the ratio from a resource
        // and phones use 95, so a phone screen 1080 px wide gives a 1026 px dialog.
        val popupWidthRatio = if (DeviceUtil.isTablet(context)) {
            activity.resources.getInteger(R.integer.popup_width_ratio)
        } else {
            95
        }

        val width = (DimenUtils.getScreenWidth(context) * popupWidthRatio / 100f).toInt()
        // Set width and height
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun setupBindings() {
        binding = DataBindingUtil.inflate<DialogCustomBinding>(layoutInflater, R.layout.dialog_custom, null, false).apply {
            setContentView(root)
            icon.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_thumbsup))
            title.text = localizedStringSource[LocalizedString.APP_RATING_TITLE]
            content.text = localizedStringSource[LocalizedString.APP_RATING_QUESTION]
            primaryActionButton.text = localizedStringSource[LocalizedString.YES]
            secondaryActionButton.text = localizedStringSource[LocalizedString.NO]

            primaryActionButton.setOnClickListener { onYesClicked() }
            secondaryActionButton.setOnClickListener { onNoClicked() }
            closeButton.setOnClickListener { dismiss() }
        }
    }

    /**
     * In the second step, No maps to RATE_NO after a positive opinion and to INFORM_NO after a
     * negative one.
     */
    private fun onNoClicked() {
        currentUserCommentsOpinion?.also {
            currentUserCommentsAction = if (it) UserCommentsActionCommon.RATE_NO else UserCommentsActionCommon.INFORM_NO

            dismiss()
        } ?: onClick(false)
    }

    private fun onYesClicked() {
        currentUserCommentsOpinion?.also {
            currentUserCommentsAction = if (it) UserCommentsActionCommon.RATE_YES else UserCommentsActionCommon.INFORM_YES

            if (it) {
                // If no app can handle the store intent, a short toast is shown, and the dialog
                // still closes with RATE_YES.
                try {
                    IntentUtil.openAppInPlaystore(context)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, localizedStringSource[LocalizedString.GOOGLE_PLAY_REQUIRED], Toast.LENGTH_SHORT).show()
                }
            } else {
                // After a negative opinion, Yes passes the localized address, the subject and
                // device information for the current locale to the email intent helper.
                val emailAddress = arrayOf(localizedStringSource[LocalizedString.APP_RATING_INFORM_EMAIL_ADDRESS])
                val emailSubject = localizedStringSource[LocalizedString.APP_RATING_INFORM_EMAIL_SUBJECT]

                IntentUtil.sendEmailIntentUsingEmailClients(
                    context,
                    emailAddress,
                    emailSubject,
                    DeviceUtil.getDeviceInformation(context, localizedStringSource.currentLocale)
                )
            }

            dismiss()
        } ?: onClick(true)
    }

    /**
     * The button labels stay yes and no, and only the title and content change. Each fades over
     * 300 ms, and only when its text actually differs.
     */
    private fun onClick(isYes: Boolean) {
        currentUserCommentsOpinion = isYes

        val newTitle = localizedStringSource[if (isYes) LocalizedString.APP_RATING_TITLE_YES else LocalizedString.APP_RATING_TITLE_NO]
        if (newTitle != binding.title.text.toString()) {
            TextViewHelper.crossfadeText(binding.title, newTitle, 300L)
        }

        val newContent = localizedStringSource[if (isYes) LocalizedString.APP_RATING_QUESTION_RATE_APP else LocalizedString.APP_RATING_QUESTION_INFORM_US]
        if (newContent != binding.content.text.toString()) {
            TextViewHelper.crossfadeText(binding.content, newContent, 300L)
        }
    }
}
