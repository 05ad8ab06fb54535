/*
 * Builds the data for a dialog that asks the user to log in or create an account, and turns that
 * dialog's result back into navigation. The builder writes the dialog id, both action ids and the
 * post-login route into the dialog data. The result handlers match on the same ids and read the
 * route back from the result's extras. One handleBackData overload turns a BaseNavigationDelegate
 * into the two navigation callbacks that the other overload takes.
 */
package com.pelranex.common.viewmodels.dialog

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.analytics.Screen
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.PelranexButtonStyle

object LoginDialogNavigationData {
    private const val POST_LOGIN_ROUTE = "postLoginRoute"
    private const val LOGIN_DIALOG_ID = "loginDialogId"
    private const val LOGIN_ACTION_ID = "loginActionId"
    private const val CREATE_ACCOUNT_ID = "createAccountId"

    /**
     * The login button uses the accent style and the create-account button the negative style, and
     * both labels are uppercased translations. The post-login route goes into extraData so that
     * the result handler can recover it.
     */
    fun buildLoginDialogNavigationData(
        dialogTitle: String,
        dialogMessage: String,
        postLoginRoute: String,
        i18N: I18N
    ): DialogNavigationData =
        DialogNavigationData(
            dialogId = LOGIN_DIALOG_ID,
            imageResource = CommonImageResource.DIALOG_AUTHENTICATED_NAVIGATION_ICON,
            title = dialogTitle,
            message = dialogMessage,
            buttons = listOf(
                DialogButtonNavigationData(
                    i18N.get(KWordTranslation.LOGIN).uppercase(),
                    LOGIN_ACTION_ID,
                    PelranexButtonStyle.ACCENT
                ),
                DialogButtonNavigationData(
                    i18N.get(KWordTranslation.CREATE_ACCOUNT_CREATE_ACCOUNT).uppercase(),
                    CREATE_ACCOUNT_ID,
                    PelranexButtonStyle.NEGATIVE
                )
            ),
            extraData = hashMapOf(POST_LOGIN_ROUTE to postLoginRoute)
        )

    fun handleBackData(
        resultKey: String?,
        resultSerializedData: String?,
        baseNavigationDelegate: BaseNavigationDelegate?
    ): Boolean {
        // With a null delegate this returns false without reading the result. Otherwise login goes
        // through Gigya with the MealPlannerHome screen, and create-account goes through Gigya
        // with no screen.
        return baseNavigationDelegate?.let {
            handleBackData(
                resultKey = resultKey,
                resultSerializedData = resultSerializedData,
                navigateToLogin = { postLoginRoute ->
                    baseNavigationDelegate.navigateToGigya(
                        GigyaNavigationData.Login(postLoginRoute, screen = Screen.MealPlannerHome)
                    )
                },
                navigateToCreateAccount = { postLoginRoute ->
                    baseNavigationDelegate.navigateToGigya(
                        GigyaNavigationData.CreateAccount(postLoginRoute)
                    )
                },
            )
        } ?: false

    }

    fun handleBackData(
        resultKey: String?,
        resultSerializedData: String?,
        navigateToLogin: (String) -> Unit,
        navigateToCreateAccount: (String) -> Unit
    ): Boolean {
        // Only results keyed by this dialog's id are handled. Any other key, or missing data,
        // returns false and leaves the result for another handler.
        if (resultKey != null && resultSerializedData != null && resultKey == LOGIN_DIALOG_ID) {
            val data = DialogResultData.fromJson(resultSerializedData)
            // A result without the route extra is reported as not handled.
            val postLoginRoute = data.extraData[POST_LOGIN_ROUTE] ?: return false
            if (data.selectedActionId == LOGIN_ACTION_ID) {
                navigateToLogin(postLoginRoute)
            } else if (data.selectedActionId == CREATE_ACCOUNT_ID) {
                navigateToCreateAccount(postLoginRoute)
            }
            // Returns true even when the selected action matches neither button, so the result
            // counts as handled without any navigation.
            return true
        }
        return false
    }
}
