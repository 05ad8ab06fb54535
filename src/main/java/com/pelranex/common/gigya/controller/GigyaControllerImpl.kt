/*
 * Runs the Gigya screen-set flow for login, account creation and profile update, then waits for
 * the app's authentication to settle before it navigates. navigateToGigya, and handleBackData
 * after a positive answer to the pre-login dialog, launch showScreenSet on a shared background
 * scope, and the screen-set result picks handleSuccess or handleCancelled. On success it shows a
 * blocking loader and waits first for a Gigya user or a logout, then for LOGGED_IN or a cleared
 * user. It then refreshes the user and either navigates or, for a deleted account, logs out and
 * shows a dialog. Navigation and that dialog go through uiQueue, while loader toggles are called
 * straight from the coroutine.
 */
package com.pelranex.common.gigya.controller

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.analytics.Screen
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.GigyaToken
import com.pelranex.common.gigya.ScreenSetResult
import com.pelranex.common.gigya.isDeleted
import com.pelranex.common.gigya.isLoggedIn
import com.pelranex.common.gigya.isProfileUpdate
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.voila.VoilaUserPostalCodeUpdateUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogResultData

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Registered as a Koin single, so one instance and its one background scope serve every caller.
 */
@Single
class GigyaControllerImpl(
    private val gigyaRepository: GigyaRepository,
    private val voilaUserPostalCodeUpdateUseCase: VoilaUserPostalCodeUpdateUseCase,
    private val i18N: I18N,
    private val json: Json,
    private val authenticationRepository: OvertureAuthenticationRepository,
    coroutineFactory: CoroutineFactory,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
) : GigyaControllerV2 {

    /**
     * Every launch in this class uses this scope, and nothing here cancels it, so a flow already
     * running keeps going after the caller returns.
     */
    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    override fun navigateToGigya(
        navigationData: GigyaNavigationData,
        navigationDelegate: BaseNavigationDelegate
    ) {
        println("Gigya - navigateToGigya $navigationData")
        // Fire-and-forget: the caller returns at once, and any Exception from the flow is logged
        // and the blocking loader is hidden so the screen is not left locked.
        coroutineScope.launch {
            try {
                showScreenSet(navigationDelegate, navigationData)
            } catch (exception: Exception) {
                println("Gigya - Exception $exception")
                navigationDelegate.setBlockingLoadingVisible(false)
            }
        }
    }

    override fun handleBackData(
        resultKey: String?,
        resultSerializedData: String?,
        navigationDelegate: BaseNavigationDelegate
    ) {
        // Only the pre-login warning dialog's result is handled; any other key, including null, is
        // ignored.
        when (resultKey) {
            preLoginDialogId -> {
                if (resultSerializedData != null) {
                    // The dialog carries the pending GigyaNavigationData as a JSON string in its
                    // extras under navigationDataExtra, so the flow can resume after the user
                    // answers.
                    val dialogResult = DialogResultData.fromJson(resultSerializedData)
                    val navigationData =
                        dialogResult.extraData[navigationDataExtra]
                    // For example, selectedActionId "positive" with the extra present resumes the
                    // flow; any other action, or a missing extra, does nothing.
                    if (dialogResult.selectedActionId == actionIdPositive && navigationData != null) {
                        // Decoding runs before the launch and outside its try, so a malformed
                        // string throws to the caller of handleBackData.
                        val gigyaNavigationData =
                            json.decodeFromString<GigyaNavigationData>(navigationData)
                        // As in navigateToGigya, any exception here hides the blocking loader.
                        coroutineScope.launch {
                            try {
                                showScreenSet(navigationDelegate, gigyaNavigationData)
                            } catch (exception: Exception) {
                                println("Gigya - Exception $exception")
                                navigationDelegate.setBlockingLoadingVisible(false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun isLoggedIn(): Flow<Boolean> =
        gigyaRepository.isLoggedIn()

    private suspend fun showScreenSet(
        navigationDelegate: BaseNavigationDelegate,
        navigationData: GigyaNavigationData
    ) {
        // Results other than SUCCESS and CANCELLED leave the loader and navigation unchanged.
        when (gigyaRepository.showScreenSet(navigationData, navigationDelegate)) {
            ScreenSetResult.SUCCESS -> handleSuccess(navigationDelegate, navigationData)
            ScreenSetResult.CANCELLED -> handleCancelled(navigationDelegate, navigationData)
            else -> {
                // Do nothing
            }
        }
    }

    private suspend fun handleSuccess(
        navigationDelegate: BaseNavigationDelegate,
        navigationData: GigyaNavigationData
    ) {
        // A successful profile update needs no login wait or navigation, so it ends here.
        val isProfileUpdate = navigationData.isProfileUpdate()

        if (isProfileUpdate) {
            return
        }

        // The loader stays visible until one of the exits below hides it.
        navigationDelegate.setBlockingLoadingVisible(true)

        println("Gigya - handleSuccess, waiting for Gigya user or logout")

        // first() suspends until the combined pair shows a Gigya user or a logged-out token. Only
        // the token decides the outcome, so a LoggedOut token with a user Value still counts as a
        // failed login.
        gigyaRepository
            .token()
            .safeCombine(gigyaRepository.user())
            .filter { (token, user) ->
                user is CommonGigyaUser.Value || token is GigyaToken.LoggedOut
            }
            .first()
            .let { (token, _) ->
                when (token) {
                    is GigyaToken.LoggedOut -> {
                        println("Gigya - Logout detected, login operation failed")
                        navigationDelegate.setBlockingLoadingVisible(false)
                        navigationDelegate.showLegacyToastErrorMessage(
                            i18N.get(KWordTranslation.CALLBACK_ERROR_LOGIN_NETWORK)
                        )
                        return
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

        // The Gigya user is available, now wait to be in a LoggedIn state
        println("Gigya - handleSuccess, waiting for Authentication State or error")

        // Wait for the user to be logged in, or for the Gigya user to be cleared
        authenticationRepository
            .authenticationState
            .safeCombine(gigyaRepository.user())
            .filter { (authenticationState, commonGigyaUser) ->
                authenticationState == OvertureAuthenticationState.LOGGED_IN ||
                        commonGigyaUser is CommonGigyaUser.NotSet
            }.first().let { (_, commonGigyaUser) ->
                if (commonGigyaUser is CommonGigyaUser.NotSet) {
                    // Only the user is checked, so a NotSet user counts as a failed login even
                    // when the state is already LOGGED_IN.
                    println("Gigya - Logout detected, login operation failed")
                    navigationDelegate.setBlockingLoadingVisible(false)
                    navigationDelegate.showLegacyToastErrorMessage(
                        i18N.get(KWordTranslation.CALLBACK_ERROR_LOGIN_NETWORK)
                    )
                    return
                }
            }

        println("Gigya - authentication state is LOGGED_IN")

        // The user is fetched again after login, and the loader is hidden whatever that user turns
        // out to be.
        val refreshedUser = gigyaRepository.refreshUser()
        navigationDelegate.setBlockingLoadingVisible(false)
        // A deleted account gets no navigation; the session is ended and the deletion dialog is
        // shown.
        if (!refreshedUser.isDeleted()) {
            // Only CreateAccount and Login navigate, and CreateAccount passes no postLoginResult;
            // any other type stops here with the loader already hidden.
            when (navigationData) {
                is GigyaNavigationData.CreateAccount -> {
                    navigate(
                        postLoginRoute = navigationData.postLoginRoute,
                        navigationDelegate = navigationDelegate,
                    )
                }

                is GigyaNavigationData.Login -> {
                    navigate(
                        postLoginRoute = navigationData.postLoginRoute,
                        postLoginResult = navigationData.postLoginResult,
                        navigationDelegate = navigationDelegate,
                    )
                }
                else -> Unit
            }
        } else {
            invalidateSessionForAccountDeletion(navigationDelegate = navigationDelegate)
        }
    }

    private suspend fun invalidateSessionForAccountDeletion(
        navigationDelegate: BaseNavigationDelegate,
    ) {
        // Log out from Gigya
        gigyaRepository.logout()
        // The dialog is dispatched only after logout returns. handleBackData does not match its
        // dialog id or action id, so its result is not handled here.
        uiQueue.dispatch {
            navigationDelegate.showDialog(
                DialogNavigationData(
                    dialogId = "DELETE_ACCOUNT_LOGOUT_DIALOG",
                    imageResource = CommonImageResource.MORE_SECTION_DELETE_ACCOUNT,
                    title = i18N.get(KWordTranslation.DELETE_ACCOUNT_DIALOG_TITLE),
                    message = i18N.get(KWordTranslation.DELETE_ACCOUNT_DIALOG_MESSAGE),
                    buttons = listOf(
                        DialogButtonNavigationData(
                            title = i18N.get(KWordTranslation.ACTION_OK),
                            actionId = "DELETE_ACCOUNT_LOGOUT_OK",
                            buttonStyle = PelranexButtonStyle.ACCENT
                        )
                    )
                )
            )
        }
    }

    /**
     * Both steps run in one UI dispatch: the deep link opens first, then the delegate is updated
     * with the result key. A null skips its step, so with both null nothing happens.
     */
    @Suppress("SameParameterValue")
    private fun navigate(
        postLoginRoute: String?,
        postLoginResult: NavigationDataForResult? = null,
        navigationDelegate: BaseNavigationDelegate,
    ) {
        uiQueue.dispatch {
            postLoginRoute?.let {
                println("Gigya - navigateToDeepLink $it")
                navigationDelegate.navigateToDeepLink(it)
            }
            postLoginResult?.let {
                println("Gigya - updating $it")
                navigationDelegate.update(it.resultKey)
            }
        }
    }

    private suspend fun handleCancelled(
        navigationDelegate: BaseNavigationDelegate,
        navigationData: GigyaNavigationData
    ) {
        println("Gigya - handleCancelled")

        // The loader is hidden for every cancellation, before the profile-update check.
        navigationDelegate.setBlockingLoadingVisible(false)

        val profileUpdate = navigationData.isProfileUpdate()

        // Only a cancelled profile update goes on to the Voila check; cancelled login or account
        // creation just closes.
        if (!profileUpdate) {
            return
        }

        // Wait before checking whether the Voila dialog should be shown
        delay(800)

        // A failed check is ignored. The dialog is marked as shown before navigating to it, and
        // voilaDisplay.description is passed as the postal code.
        voilaUserPostalCodeUpdateUseCase.shouldShowVoilaDialog().onSuccess { voilaDisplay ->
            if (voilaDisplay.shouldShow) {
                voilaUserPostalCodeUpdateUseCase.markAsShown()
                navigationDelegate.navigateToVoilaDialog(
                    VoilaDialogNavigationData(
                        type = VoilaDialogType.USER_POSTAL_CODE,
                        postalCode = voilaDisplay.description,
                        originScreen = Screen.Undefined,
                    )
                )
            }
        }
    }

    /**
     * These strings must match the dialog id, action id and extra key used when the pre-login
     * dialog is built, or handleBackData never resumes the flow.
     */
    companion object {
        private const val actionIdPositive = "positive"
        private const val navigationDataExtra = "navigationData"
        private const val preLoginDialogId = "gigyaPreLoginWarning"
    }
}
