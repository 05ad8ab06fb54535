/*
 * Builds the drawer group of buttons that each open one screen of the app directly, skipping the
 * usual navigation, using fixed inputs built on the spot. Screens open in one of three ways:
 * startActivity with a plain Intent, a class's intent() factory or the Henson builder;
 * pushFragment, which runs only when the host is an UpdatableActivity; or show() of a dialog
 * fragment on the host's supportFragmentManager. Two private helpers build the cart passed to the
 * order, payment and review screens and the data for the standard dialog. Each tap builds its
 * inputs anew, so no state is shared between buttons.
 */
package com.pelranex.debug

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.FoodJourneyActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.accountdeletion.AccountDeletionFragment
import com.pelranex.bannerpromotion.newBannerPromotionMainDialogFragmentInstance
import com.pelranex.checkout.CheckoutLoyaltyFragment
import com.pelranex.common.analytics.Screen
import com.pelranex.common.card.LoyaltyCardDetailsNavigationData
import com.pelranex.common.card.LoyaltyCardDetailsTrigger
import com.pelranex.common.dialog.StandardViewModelFragmentDialog
import com.pelranex.common.dialog.voila.newVoilaDialogFragmentInstance
import com.pelranex.common.dialog.voila.VoilaTransferFragmentDialog
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.mealplanner.model.TransferDestination
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsNavigationData
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.common.offers.usecase.OfferContext
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.preview.PreviewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture
import com.pelranex.loyalty.LoyaltyCardDetailsActivity
import com.pelranex.loyalty.LoyaltyCardEditFragment
import com.pelranex.loyalty.LoyaltyCodeVerificationFragment
import com.pelranex.loyalty.LoyaltyLinkCardActivity
import com.pelranex.loyalty.dialog.newLoyaltyDialogFragmentInstance
import com.pelranex.main.UpdatableActivity
import com.pelranex.mealplanner.home.MealPlannerHomeFragment
import com.pelranex.mealplanner.pantry.MealPlannerPantryItemsActivity
import com.pelranex.model.AddressImpl
import com.pelranex.model.Cart
import com.pelranex.model.CartImpl
import com.pelranex.model.OrderImpl
import com.pelranex.model.StoreImpl
import com.pelranex.more.AdminPanelActivity
import com.pelranex.notifications.PushNotificationPreferencesActivityV2
import com.pelranex.offers.MassOfferDetailsActivity
import com.pelranex.offers.OfferDetailsActivity
import com.pelranex.offers.exploremore.OffersExploreMoreActivity
import com.pelranex.offers.past.PastOffersFragment
import com.pelranex.order.OrderInfo
import com.pelranex.presenter.receipt.viewData.impl.OrderConfirmationViewDataImpl
import com.pelranex.presenter.review.CheckoutContextImpl
import com.pelranex.privacypolicy.PrivacyPolicyActivity
import com.pelranex.shoppinglist.ShoppingCartActivity
import com.pelranex.splash.AppBootErrorActivity
import com.pelranex.splash.MaintenanceActivity
import com.pelranex.stores.BaseStoreLocatorActivity

import io.palaima.debugdrawer.actions.ActionsModule
import io.palaima.debugdrawer.actions.ButtonAction

/**
 * Takes AppCompatActivity rather than MainActivity so supportFragmentManager is available for
 * dialogs while fragment pushes are checked per button. Buttons appear in the order listed, each
 * labelled with the name of what it opens.
 */
fun buildActivityActions(activity: AppCompatActivity): ActionsModule {
    return ActionsModule(
        ButtonAction("AccountDeletionFragment") {
            // The smart cast makes pushFragment callable; on any other host this button does
            // nothing and gives no feedback.
            if (activity is UpdatableActivity) {
                activity.pushFragment(AccountDeletionFragment.newInstance())
            }
        },
        ButtonAction("AdminPanelActivity") {
            // Explicit Intent with no extras, so the activity starts with only its defaults.
            activity.startActivity(Intent(activity, AdminPanelActivity::class.java))
        },
        ButtonAction("AppBootErrorActivity") {
            activity.startActivity(Intent(activity, AppBootErrorActivity::class.java))
        },
        ButtonAction("BannerPromotionMainDialogFragment") {
            // Each tap creates and shows a new dialog instance; the empty tag gives it no distinct
            // name in the fragment manager.
            newBannerPromotionMainDialogFragmentInstance(
                activity,
                PreviewData.bannerPromotionMainDialogNavigationData()
            ).show(activity.supportFragmentManager, "")
        },
        ButtonAction("CheckoutActivity") {
            // No builder options are set before build(), so the activity gets no extras from this
            // button.
            activity.startActivity(Henson.with(activity).gotoCheckoutActivity().build())
        },
        ButtonAction("CheckoutLoyaltyFragment") {
            if (activity is UpdatableActivity) {
                activity.pushFragment(CheckoutLoyaltyFragment())
            }
        },
        ButtonAction("ConfirmationActivity") {
            // The order carries the number "123" and the cart from buildDummyCart, wrapped in
            // OrderConfirmationViewDataImpl before being handed to the builder.
            activity.startActivity(
                Henson.with(activity).gotoConfirmationActivity().order(
                    OrderConfirmationViewDataImpl(
                        OrderImpl.builder()
                            .orderNumber("123")
                            .cart(buildDummyCart())
                            .build()
                    )
                ).build()
            )
        },
        ButtonAction("LoyaltyCardDetailsActivity") {
            // Opens the card details with the MANUAL trigger.
            activity.startActivity(
                LoyaltyCardDetailsActivity.intent(
                    activity,
                    LoyaltyCardDetailsNavigationData(LoyaltyCardDetailsTrigger.MANUAL)
                )
            )
        },
        ButtonAction("LoyaltyCardEditFragment") {
            if (activity is UpdatableActivity) {
                // The card link data has an empty first value and Screen.Undefined as its screen.
                activity.pushFragment(LoyaltyCardEditFragment.newInstance(LoyaltyCardLinkNavigationData("", Screen.Undefined)))
            }
        },
        ButtonAction("LoyaltyCodeVerificationFragment") {
            if (activity is UpdatableActivity) {
                // Verification starts with an empty code string and the flag set to false.
                activity.pushFragment(LoyaltyCodeVerificationFragment.newInstance(CodeValidationNavigationData("", false)))
            }
        },
        ButtonAction("LoyaltyDialogFragmentFloating") {
            // Only the activity is passed; no navigation data is supplied to this dialog.
            newLoyaltyDialogFragmentInstance(activity).show(activity.supportFragmentManager, "")
        },
        ButtonAction("LoyaltyLinkCardActivity") {
            activity.startActivity(
                LoyaltyLinkCardActivity.intent(
                    activity,
                    LoyaltyCardLinkNavigationData("", Screen.Undefined)
                )
            )
        },
        ButtonAction("MaintenanceActivity") {
            // Plain explicit Intent, like the other no-argument screens here.
            activity.startActivity(Intent(activity, MaintenanceActivity::class.java))
        },
        ButtonAction("MassOfferDetailsActivity") {
            // The offer is identified by an empty string.
            activity.startActivity(
                MassOfferDetailsActivity.intent(
                    activity,
                    MassOfferDetailsNavigationData("")
                )
            )
        },
        ButtonAction("FoodJourneyActivity") {
            activity.startActivity(
                FoodJourneyActivity.intent(activity)
            )
        },
        ButtonAction("MealPlannerHomeFragment") {
            if (activity is UpdatableActivity) {
                activity.pushFragment(MealPlannerHomeFragment.newInstance())
            }
        },
        ButtonAction("MealPlannerOnboardingActivity") {
            // The dismiss route is a SCRATCHRoute built with no arguments.
            activity.startActivity(
                Henson.with(activity).gotoMealPlannerOnboardingActivity()
                    .dismissRoute(SCRATCHRoute()).build()
            )
        },
        ButtonAction("MealPlannerPantryItemsActivity") {
            // Both identifiers are empty strings, the source is a RecipeId with an empty id, and
            // the transfer destination is CART.
            activity.startActivity(
                MealPlannerPantryItemsActivity.intent(
                    activity,
                    MealPlannerPantryItemsNavigationData(
                        "", MealPlannerPantryItemsNavigationData.Source.RecipeId(""), TransferDestination.CART
                    )
                )
            )
        },
        ButtonAction("NearestStoresForDeliveryActivity") {
            activity.startActivity(
                Henson.with(activity).gotoNearestStoresForDeliveryActivity().build()
            )
        },
        ButtonAction("OfferDetailsActivity") {
            // The offer id is 0 with the FEATURED offer context.
            activity.startActivity(
                OfferDetailsActivity.intent(
                    activity,
                    OfferDetailsNavigationData(
                        0,
                        OfferContext.FEATURED
                    )
                )
            )
        },
        ButtonAction("OffersExploreMoreActivity") {
            activity.startActivity(OffersExploreMoreActivity.intent(activity))
        },
        ButtonAction("OnlinePaymentActivity") {
            // The payment context starts from a fresh cart built by buildDummyCart.
            activity.startActivity(
                Henson.with(activity).gotoOnlinePaymentActivity().paymentContext(
                    CheckoutContextImpl.builder().initialCart(buildDummyCart()).build()
                ).build()
            )
        },
        ButtonAction("OrderDetailsActivity") {
            // Both identifying strings are "123" and the third value is null.
            activity.startActivity(
                Henson.with(activity).gotoOrderDetailsActivity()
                    .orderInfo(OrderInfo("123", "123", null)).build()
            )
        },
        ButtonAction("PastOffersFragment") {
            if (activity is UpdatableActivity) {
                activity.pushFragment(PastOffersFragment())
            }
        },
        ButtonAction("PaymentActivity") {
            activity.startActivity(
                Henson.with(activity).gotoPaymentActivity().build()
            )
        },
        ButtonAction("PickAddressActivity") {
            // The four builder options are set explicitly, with both restricting flags false and
            // the dialog-and-banner flag true.
            activity.startActivity(
                Henson.with(activity).gotoPickAddressActivity().canOnlySelectAddressOutsideVoilaArea(
                    false
                ).hideAddressType(false).shouldShowVoilaDialogAndBanner(
                    true
                ).toolbarTitle("Title").build()
            )
        },
        ButtonAction("PrivacyPolicyActivity") {
            activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        },
        ButtonAction("PushNotificationPreferencesActivityV2") {
            activity.startActivity(Intent(activity, PushNotificationPreferencesActivityV2::class.java))
        },
        ButtonAction("ReviewActivity") {
            // Same context construction as the online payment button, but passed as the review
            // context; each button builds its own cart.
            activity.startActivity(
                Henson.with(activity).gotoReviewActivity().reviewContext(
                    CheckoutContextImpl.builder().initialCart(buildDummyCart()).build()
                ).build()
            )
        },
        ButtonAction("ShoppingCartActivity") {
            // CartNavigationData is created with its default arguments.
            activity.startActivity(ShoppingCartActivity.intent(activity, CartNavigationData()))
        },
        ButtonAction("StandardViewModelFragmentDialog") {
            // Dialog content comes from buildDialogNavigationData, built fresh per tap.
            StandardViewModelFragmentDialog.newInstance(buildDialogNavigationData()).show(activity.supportFragmentManager, "")
        },
        ButtonAction("StoreActivity") {
            // The store summary wraps a store with only a name set, plus a true flag; the distance
            // text is given separately as "0km".
            activity.startActivity(
                Henson.with(activity).gotoStoreActivity().formattedDistance("0km").storeSummaryViewData(
                    StoreSummaryViewDataImplOverture(
                        StoreImpl.builder().name("name").build(), true
                    )
                ).build()
            )
        },
        ButtonAction("StoreSelectorActivity") {
            // The selector is opened with Module.OTHER as its origin.
            activity.startActivity(
                Henson.with(activity).gotoStoreSelectorActivity().fromModule(BaseStoreLocatorActivity.Module.OTHER).build()
            )
        },
        ButtonAction("TutorialActivity") {
            // Tutorial pages come from the R.array.tutorialPages array resource.
            activity.startActivity(
                Henson.with(activity).gotoTutorialActivity().pageListArrayRes(R.array.tutorialPages).build()
            )
        },
        ButtonAction("WebBrowserActivity") {
            // Only the checkout URL option is set before building the intent.
            activity.startActivity(
                Henson.with(activity).gotoWebBrowserActivity().checkoutUrl("https://webshop.example").build()
            )
        },
        ButtonAction("VoilaDialogFragmentBottomSheet") {
            // GENERIC dialog type with two empty strings, a null value and Screen.Undefined.
            newVoilaDialogFragmentInstance(
                activity,
                VoilaDialogNavigationData(
                    VoilaDialogType.GENERIC,
                    "",
                    "",
                    null,
                    Screen.Undefined
                )
            ).show(activity.supportFragmentManager, "")
        },
        ButtonAction("VoilaTransferFragmentDialog") {
            // Starts from an empty list with the Cart source, GENERIC type and the last two values
            // null.
            VoilaTransferFragmentDialog.newInstance(
                VoilaTransferNavigationData(
                    emptyList(),
                    TransferShoppingCartToVoilaSource.Cart,
                    VoilaDialogType.GENERIC,
                    null,
                    null
                )
            ).show(activity.supportFragmentManager, "")
        }
    )
}

/**
 * Returns a new cart on each call, so the confirmation, payment and review buttons never share one
 * instance. It is flagged as a shopping cart and holds exactly one shipment with an address built
 * from an empty builder and a fixed scheduled time window.
 */
private fun buildDummyCart(): Cart {
    return CartImpl.builder()
        .isShoppingCart(true)
        .shipments(
            mutableListOf<Cart.Shipment>(
                CartImpl.ShipmentImpl.builder()
                    .address(AddressImpl.builder().build())
                    .fulfillmentScheduledTimeBeginDate("2021-08-18T18:50:32.0000000Z")
                    .fulfillmentScheduledTimeEndDate("2021-08-18T18:59:32.0000000Z")
                    .build()
            )
        )
        .build()
}

/**
 * Error-box icon, "Title" and "Message" text, an empty first value, and one "OK" button with an
 * empty second value and NORMAL style.
 */
private fun buildDialogNavigationData(): DialogNavigationData {
    return DialogNavigationData(
        "",
        CommonImageResource.ERROR_BOX_ICON,
        "Title",
        "Message",
        listOf(DialogButtonNavigationData("OK", "", PelranexButtonStyle.NORMAL))
    )
}
