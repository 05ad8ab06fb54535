/*
 * Sets the account info that Voila needs and then opens Voila through SSO, using a delegate
 * supplied by the caller. Each public entry first calls a set-info method on
 * SetAccountInfoForVoilaUseCase. In that call's finally block it requests SSO navigation data. The
 * delegate's navigateToVoilaSSO is called only when that data request succeeds, so a failed
 * request leads to no navigation.
 */
package com.pelranex.common.usecase.voila.impl

import com.pelranex.common.usecase.sso.NavigateToSSOUseCase
import com.pelranex.common.usecase.voila.NavigateToVoilaProductDetailPageUseCase
import com.pelranex.common.usecase.voila.SetAccountInfoForVoilaUseCase
import com.pelranex.common.usecase.voila.VoilaNavigationUseCaseCommon
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate

import org.koin.core.annotation.Factory

@Factory
class VoilaNavigationUseCaseCommonImpl(private val navigateToCFC2SSOUseCase: NavigateToSSOUseCase,
                                       private val navigateToVoilaProductDetailPageUseCase: NavigateToVoilaProductDetailPageUseCase,
                                       private val setAccountInfoForVoilaUseCase: SetAccountInfoForVoilaUseCase
): VoilaNavigationUseCaseCommon {

    override fun navigateToVoila(
        cfc2VoilaNavigationDelegate: VoilaNavigationDelegate
    ) {
        // The finally callback runs whether setting the info succeeded or failed, so SSO
        // navigation is still attempted when the account info could not be set.
        setAccountInfoForVoilaUseCase
            .setInfoForVoilaWithRegistrationPostalCode().finally {
                navigateToVoilaSSO(cfc2VoilaNavigationDelegate)
            }
    }

    override fun navigateToVoila(
        cfc2VoilaNavigationDelegate: VoilaNavigationDelegate,
        postalCode: String
    ) {
        setAccountInfoForVoilaUseCase.setInfoForVoila(postalCode).finally {
            navigateToVoilaSSO(cfc2VoilaNavigationDelegate)
        }
    }

    /**
     * Errors from getSSONavigationData are not handled here, and only a successful result reaches
     * the delegate.
     */
    private fun navigateToVoilaSSO(cfc2VoilaNavigationDelegate: VoilaNavigationDelegate) {
        navigateToCFC2SSOUseCase.getSSONavigationData()
            .onSuccess {
                cfc2VoilaNavigationDelegate.navigateToVoilaSSO(it)
            }
    }

    override fun navigateToVoilaProductDetailPage(
        voilaNavigationDelegate: VoilaNavigationDelegate,
        voilaNearMatchProductId: String
    ) {
        // The product page URL is built before the account info is set. It is then passed to
        // getSSONavigationData, so the SSO data is requested for that URL rather than through the
        // no-argument call used by navigateToVoilaSSO.
        val voilaProductDetailPageUrl =
            navigateToVoilaProductDetailPageUseCase.getVoilaProductDetailPageUrl(voilaNearMatchProductId)

        setAccountInfoForVoilaUseCase
            .setInfoForVoilaWithRegistrationPostalCode().finally {
                navigateToCFC2SSOUseCase.getSSONavigationData(voilaProductDetailPageUrl)
                    .onSuccess { ssoNavigationData ->
                        voilaNavigationDelegate.navigateToVoilaSSO(ssoNavigationData)
                    }
            }
    }
}
