/*
 * Runs HomeQuickLinksUseCaseImpl under Robolectric with a plain Application, real
 * SharedPreferences-backed settings and fakes for everything else. The loyalty identity and the
 * account status are behavior subjects that each test changes between taps. Every tap builds the
 * banner-promotion quick link again and takes the first navigation it emits.
 * trackPromotionDialogNavigation records a shown dialog on the use case, and later taps in the
 * same test see that record, which is how the tests check what follows each dialog.
 */
package com.pelranex.common.home

import android.app.Application
import android.content.Context
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.config.Configuration
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.formatter.NumberFormatterFactoryImpl
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.home.usecase.HomeQuickLinksUseCaseImpl
import com.pelranex.common.home.usecase.QuickLinkNavigation
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.model.Locale
import com.pelranex.common.service.TimeProviderTz
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.settings.repository.UserSettings
import com.pelranex.common.stamps.StampsUrlUseCase
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Where the banner-promotion quick link leads, by loyalty identity and the dialogs already shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeQuickLinksPromotionNavigationTest {
    private val i18n = DefaultI18N()
    /**
     * Starts as a signed-out member; the tests replace the value to change who is tapping.
     */
    private val identity: BehaviorSubject<DataState<LoyaltyIdentityViewData, Throwable>> =
        Publishers.behaviorSubject(DataState.Data(LoyaltyIdentityViewData.NotLoggedIn))
    /**
     * Starts as enrolled; closing the account changes where a linked member is sent.
     */
    private val status: BehaviorSubject<LoyaltyAccountStatus> = Publishers.behaviorSubject(LoyaltyAccountStatus.ENROLLED)
    /**
     * Settings are backed by a real preference file under Robolectric's application.
     */
    private val settings = SharedPreferencesSettings(
        RuntimeEnvironment.getApplication().getSharedPreferences("quickLinks", Context.MODE_PRIVATE)
    )

    private val useCase = HomeQuickLinksUseCaseImpl(
        configurationRepository = object : ConfigurationRepository {
            override fun configuration(): Flow<Configuration> = emptyFlow()
            override fun configurationWithState(): Flow<DataState<Configuration, Throwable>> = emptyFlow()
            override suspend fun refresh() {}
        },
        banner = Banner.IGA,
        i18N = i18n,
        stampsUrlUseCase = object : StampsUrlUseCase {
            override val stampsUrl: Publisher<String> = Publishers.never()
        },
        settings = settings,
        settingsRepository = object : SettingsRepository {
            override val settings: Publisher<UserSettings> = Publishers.never()
            override var lastUnseenLoadedOffersQuantity: Int = 0
            override fun updateShowLoyaltyCardOnRotation(newValue: Boolean) {}
            override fun moveQuickLinks(quickLinkIndex: Int, newIndex: Int) {}
        },
        loyaltyIdentityUseCase = object : LoyaltyIdentityUseCase {
            override val loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>> = identity
            // Always answers NotLinked, whatever identity it is given.
            override fun buildLoyaltyIdentityViewData(loyaltyIdentity: LoyaltyIdentity) = LoyaltyIdentityViewData.NotLinked
            override fun refresh() {}
        },
        loyaltyAccountStatusUseCase = object : LoyaltyAccountStatusUseCase {
            override val accountStatus: Publisher<LoyaltyAccountStatus> = status
        },
    )

    /**
     * Blocks until a newly built banner-promotion link emits its first navigation, so each tap
     * reflects the current values of both subjects.
     */
    private fun promotionTap(): QuickLinkNavigation = runBlocking {
        useCase.buildQuickLink(HomePromotionalContentType.BANNER_PROMOTION, Locale.EN).navigation.first()
    }

    /**
     * A Value identity, which these tests use as a linked member, built with fixed card and point
     * numbers.
     */
    private fun linkedIdentity() = LoyaltyIdentityViewData.Value(
        LoyaltyIdentity.Value("gigya", 999, "Full Name", "000 000 000", "000000000", 9, 50, 100, "First", "Last"),
        "", i18n, TimeProviderTz, NumberFormatterFactoryImpl()
    )

    @Test
    fun signedOutUserGetsTheLoginDialogThenTheCardLinkingOneOnceLoggedInWithoutACard() {
        // Signed out, the tap opens the login dialog.
        assertEquals(QuickLinkNavigation.PromotionLoginDialog(BannerPromotionDialogType.LOGIN), promotionTap())

        // Logged in without a linked card, the tap gives the promotion-detail card-linking dialog
        // while no login dialog has been recorded.
        identity.value = DataState.Data(LoyaltyIdentityViewData.NotLinked)
        assertEquals(
            QuickLinkNavigation.PromotionLoginDialog(BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL),
            promotionTap()
        )
        // Once the login dialog was the last one shown, the plain card-linking dialog follows it.
        useCase.trackPromotionDialogNavigation(BannerPromotionDialogType.LOGIN)
        assertEquals(QuickLinkNavigation.PromotionLoginDialog(BannerPromotionDialogType.CARD_LINKING), promotionTap())
    }

    @Test
    fun linkedMemberSeesTheOffersDialogOnceThenGoesToTheOffers() {
        identity.value = DataState.Data(linkedIdentity())
        // Linked and enrolled, the member gets the offers dialog first.
        assertEquals(QuickLinkNavigation.PromotionLoginDialog(BannerPromotionDialogType.OFFERS), promotionTap())

        useCase.trackPromotionDialogNavigation(BannerPromotionDialogType.OFFERS)
        // Once the offers dialog is recorded, taps deep-link straight to the offers route.
        assertEquals(QuickLinkNavigation.DeepLink(RouteBuilder.offers()), promotionTap())
    }

    @Test
    fun unavailableAccountOrUnknownIdentityNeverShowsTheOffersDialog() {
        identity.value = DataState.Data(linkedIdentity())
        // With a closed account, the linked member is sent the card-linking way instead of to the
        // offers dialog.
        status.value = LoyaltyAccountStatus.CLOSED
        assertEquals(
            QuickLinkNavigation.PromotionLoginDialog(BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL),
            promotionTap()
        )

        // A pending identity with no value skips every dialog and goes straight to the offers
        // route.
        identity.value = DataState.Pending(null)
        assertEquals(QuickLinkNavigation.DeepLink(RouteBuilder.offers()), promotionTap())
    }
}
