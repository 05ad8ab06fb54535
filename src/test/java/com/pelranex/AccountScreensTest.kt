/*
 * Drives the account area under Robolectric from one started MainActivity. Each private method
 * triggers a navigation the way the program does: a view model's button block, a More cell tap, or
 * a fragment's or activity's navigation method. It then checks, through the Screens helpers, that
 * the started screen opens with its fragment. Every step group goes through chain, so the
 * ErrorCollector records each failure and the other groups still run. Order matters: the groups
 * that finish the main screen run last, and the boot-error group starts a second MainActivity for
 * the maintenance step.
 */
package com.pelranex

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import com.pelranex.account.StoreSelectorActivity
import com.pelranex.accountdeletion.AccountDeletionActivity
import com.pelranex.accountdeletion.AccountDeletionFragment
import com.pelranex.common.analytics.Screen
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.contactus.ContactUsActivity
import com.pelranex.home.HomeFragment
import com.pelranex.loyalty.LoyaltyCardDetailsActivity
import com.pelranex.loyalty.LoyaltyCodeVerificationActivity
import com.pelranex.loyalty.LoyaltyHorizontalCardDetailsActivity
import com.pelranex.loyalty.LoyaltyLinkCardActivity
import com.pelranex.main.MainActivity
import com.pelranex.more.AboutActivity
import com.pelranex.more.AdminPanelActivity
import com.pelranex.more.AdminPanelFragment
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.notifications.PushNotificationPreferencesActivityV2
import com.pelranex.preferencecenter.PreferenceCenterActivity
import com.pelranex.preferencecenter.PreferenceCenterFragment
import com.pelranex.privacypolicy.PrivacyPolicyActivity
import com.pelranex.privacypolicy.PrivacyPolicyFragment
import com.pelranex.profileupdate.ProfileUpdateActivity
import com.pelranex.profileupdate.ProfileUpdateFragment
import com.pelranex.Screens.cell
import com.pelranex.Screens.fragment
import com.pelranex.Screens.idle
import com.pelranex.Screens.onScreen
import com.pelranex.Screens.open
import com.pelranex.Screens.opened
import com.pelranex.Screens.startedIntent
import com.pelranex.Screens.tap
import com.pelranex.Screens.waitFor
import com.pelranex.settings.AddressBookActivity
import com.pelranex.settings.AddressBookFragment
import com.pelranex.settings.EditAddressActivity
import com.pelranex.settings.EditAddressFragment
import com.pelranex.settings.SettingsActivity
import com.pelranex.settings.SettingsFragment
import com.pelranex.contactus.ContactUsFragment
import com.pelranex.loyalty.LoyaltyCardLinkingFragment
import com.pelranex.loyalty.LoyaltyCodeVerificationFragment
import com.pelranex.splash.AppBootErrorActivity
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.splash.MaintenanceActivity
import com.pelranex.tutorial.TutorialActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ErrorCollector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer

/**
 * Account area: each screen opens under Robolectric from the program's own navigation.
 * The program starts to its main screen as in StartTest; each screen is then reached the way the
 * program reaches it (a tap on a view model's button or cell, or the opening screen's own
 * navigation method), and opened with exactly the Intent that the program started.
 */
@RunWith(StartTest.HostRunner::class)
class AccountScreensTest {

    /** Failures of each navigation chain, so one broken screen does not hide the others. */
    @get:Rule
    val errors = ErrorCollector()

    /**
     * The application starts once per JVM (its bootstrap and scopes are process-wide), so every
     * chain runs from one start of the program, the chains that close the main screen last.
     */
    @Test
    fun eachAccountScreenOpensFromTheProgramsNavigation() {
        // Frames come with the clock, as on a device: a screen's endless placeholder shimmer would
        // otherwise keep the looper's idle drawing frames without end.
        ShadowChoreographer.setPaused(true)
        // startMain returns only once the navigator has a current fragment, so the home(main)
        // casts in the groups below see the home screen.
        val main = startMain()
        // The tutorial group runs first, right after the start it checks, before any other group
        // starts intents from the same main screen.
        chain { firstStartOpensTheTutorial(main) }
        chain { homeSettingsOpensSettingsAddressBookAndEditAddress(main) }
        chain { loyaltyScreensOpenFromTheMainScreen(main) }
        chain { topBarMoreButtonOpensMoreAndTheScreensItLists(main) }
        chain { cartOpensTheStoreSelector(main) }
        // Last, because it finishes main (the test asserts isFinishing), and any group after it
        // would act on a finishing activity.
        chain { bootErrorAndMaintenanceOpenTheirScreens(main) }
    }

    private fun firstStartOpensTheTutorial(main: MainActivity) {
        // MainActivity.onAppReady: a first start shows TutorialHelper's tutorial intent.
        val tutorial = opened(main, TutorialActivity::class.java)
        // A child count above zero means the pager built at least one page view; the !! turns a
        // missing pager into a failure of this group.
        assertTrue("the tutorial shows its pages", tutorial.findViewById<ViewGroup>(R.id.tutorial_vp)!!.childCount > 0)
    }

    private fun topBarMoreButtonOpensMoreAndTheScreensItLists(main: MainActivity) {
        // actionBlock runs the same lambda the top bar's tap runs; the !! makes a missing button
        // fail this group instead of skipping it.
        home(main).viewModel.topBarViewModel.moreButton!!.actionBlock()
        val moreActivity = opened(main, MoreActivity::class.java, MoreFragment::class.java)
        // The fragment is fetched once and shared by every nested group, so all taps below go to
        // the same More list.
        val more = fragment(moreActivity, MoreFragment::class.java)

        // Each nested chain records its own failure, so for example a broken contact screen still
        // lets the notification preferences be checked.
        chain {
            tap(more, "CONTACT_US")
            opened(moreActivity, ContactUsActivity::class.java, ContactUsFragment::class.java)
        }
        chain {
            tap(more, "PUSH_NOTIFICATION_PREFERENCES")
            opened(moreActivity, PushNotificationPreferencesActivityV2::class.java)
        }
        chain {
            tap(more, "LOYALTY_PRIVACY_POLICY")
            opened(moreActivity, PrivacyPolicyActivity::class.java, PrivacyPolicyFragment::class.java)
        }
        chain {
            // About -> admin panel: seven taps on the version, then the access code in its dialog.
            tap(more, "ABOUT")
            val about = opened(moreActivity, AboutActivity::class.java)
            // The About view model is called directly seven times, and idle then lets the code
            // dialog be shown before it is fetched.
            repeat(7) { about.viewModel.onVersionTapped() }
            idle()
            // getLatestDialog gives the most recently shown dialog; the cast fails the group if
            // that is not an appcompat AlertDialog.
            val codeDialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The field has no id lookup here: findEditText walks the dialog's decor view and the
            // first EditText it meets gets the code.
            findEditText(codeDialog.window!!.decorView as ViewGroup)!!.setText("8572")
            codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Looked up from about, because the About screen (not More) is the one that starts the
            // admin panel.
            opened(about, AdminPanelActivity::class.java, AdminPanelFragment::class.java)
        }

        // Signed in through the app's own login item, the profile and preference screens are listed.
        chain {
            // Signing in changes More's list asynchronously, so the profile cell is polled for
            // before the assert.
            tap(more, "LOGIN_OR_REGISTER")
            waitFor { cell(more, "PROFILE_UPDATE") != null }
            assertNotNull("signed in, More lists the profile", cell(more, "PROFILE_UPDATE"))
        }
        // Relies on the sign-in group having succeeded, since the preference and profile cells are
        // listed only when signed in.
        chain {
            tap(more, "PREFERENCE_CENTER")
            opened(moreActivity, PreferenceCenterActivity::class.java, PreferenceCenterFragment::class.java)
        }
        chain {
            tap(more, "PROFILE_UPDATE")
            val profile = opened(moreActivity, ProfileUpdateActivity::class.java, ProfileUpdateFragment::class.java)
            // The profile screen shows account deletion as a fragment of its own container.
            fragment(profile, ProfileUpdateFragment::class.java).navigateToAccountDeletionWebView()
            idle()
            // A non-null view means the fragment has been through onCreateView in that container.
            assertNotNull(fragment(profile, AccountDeletionFragment::class.java).view)
        }
        // AccountDeletionActivity hosts the same fragment; nothing in the program starts it.
        onScreen(open(Intent(main, AccountDeletionActivity::class.java), AccountDeletionActivity::class.java), AccountDeletionFragment::class.java)
    }

    /**
     * Notifications sits in its own chain so its failure does not stop the address steps; those
     * steps are not wrapped, so a failure there ends this whole group.
     */
    private fun homeSettingsOpensSettingsAddressBookAndEditAddress(main: MainActivity) {
        // Home's quick links "configure" action.
        home(main).navigateToSettings()
        val settingsActivity = opened(main, SettingsActivity::class.java, SettingsFragment::class.java)
        val settings = fragment(settingsActivity, SettingsFragment::class.java)
        chain {
            settings.navigateToNotifications()
            opened(settingsActivity, PushNotificationPreferencesActivityV2::class.java)
        }
        settings.navigateToAddressBook()
        val addressBook = opened(settingsActivity, AddressBookActivity::class.java, AddressBookFragment::class.java)
        // The same handler the add button's tap calls; the editor is then expected to be started
        // from the address book, not from settings.
        fragment(addressBook, AddressBookFragment::class.java).addAddressButtonClicked()
        opened(addressBook, EditAddressActivity::class.java, EditAddressFragment::class.java)
    }

    /**
     * Four independent chains, so each loyalty screen is reported on its own; the two card screens
     * are called on main directly, the other two on the home fragment.
     */
    private fun loyaltyScreensOpenFromTheMainScreen(main: MainActivity) {
        // The top bar's card button and a landscape turn call these navigation methods.
        chain {
            main.navigateToLoyaltyCard()
            opened(main, LoyaltyCardDetailsActivity::class.java)
        }
        chain {
            main.navigateToLandscapeLoyaltyCardDetails()
            opened(main, LoyaltyHorizontalCardDetailsActivity::class.java)
        }
        // Home's loyalty call to action ("link your card") and the offers' code verification.
        chain {
            // Home's own navigation method is called directly, so the test does not depend on the
            // call to action being visible on the home screen.
            home(main).navigateToLoyaltyCardLinking(LoyaltyCardLinkNavigationData("", Screen.Home))
            opened(main, LoyaltyLinkCardActivity::class.java, LoyaltyCardLinkingFragment::class.java)
        }
        chain {
            // Only resultKey is given; the other fields of the navigation data keep their
            // defaults.
            home(main).navigateToLoyaltyCodeVerification(CodeValidationNavigationData(resultKey = "cardLinking"))
            opened(main, LoyaltyCodeVerificationActivity::class.java, LoyaltyCodeVerificationFragment::class.java)
        }
    }

    /**
     * Main does not start the selector in this group, so the cart's intent is built here with
     * Henson and opened directly.
     */
    private fun cartOpensTheStoreSelector(main: MainActivity) {
        // ShoppingListDetailAdapter.navigateToStoreSelectorCore builds this intent from the cart.
        val fromCart = Henson.with(main).gotoStoreSelectorActivity().fromModule(BaseStoreLocatorActivity.Module.CART).build()
        val selector = onScreen(open(fromCart, StoreSelectorActivity::class.java))
        // isShown is true only if the view and all its ancestors are visible and attached, so this
        // checks that the choose-store control is on screen.
        assertTrue(selector.findViewById<android.view.View>(R.id.store_selector_choose_store)!!.isShown)
    }

    private fun bootErrorAndMaintenanceOpenTheirScreens(main: MainActivity) {
        // BaseActivity calls these on the boot states Error and Maintenance; both close the main screen.
        callProtected(main, "onAppBootFailed")
        assertTrue(main.isFinishing)
        // openedOnCreate is used because these screens hand on to the main screen as soon as the
        // app is ready, so their content must be checked before resume.
        openedOnCreate(main, AppBootErrorActivity::class.java)
        // A fresh main screen is needed because the first is finishing; startMain again waits for
        // its navigator.
        val again = startMain()
        callProtected(again, "navigateToMaintenance")
        assertTrue(again.isFinishing)
        openedOnCreate(again, MaintenanceActivity::class.java)
    }

    /**
     * checkSucceeds runs the steps, records any Throwable in errors and returns normally, so
     * nested calls record their failures independently.
     */
    private fun chain(steps: () -> Unit) = errors.checkSucceeds { steps() }

    // --- the program's start and its navigation ---

    private fun startMain(): MainActivity {
        // setup runs create, start, post-create, resume and visible, as a launch on a device
        // would.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navigator.current != null }
        return activity
    }

    /**
     * The cast throws ClassCastException if the navigator's current fragment is no longer the home
     * fragment.
     */
    private fun home(main: MainActivity): HomeFragment = main.navigator.current as HomeFragment

    /** For a screen that hands on to the main screen at once when the app is ready (boot error, maintenance). */
    private fun <T : Activity> openedOnCreate(from: Activity, cls: Class<T>): T {
        // Only create and start: resuming first would let the screen hand on to the main screen
        // before its content is checked.
        val controller = Robolectric.buildActivity(cls, startedIntent(from, cls)).create().start()
        val screen = controller.get()
        assertTrue("${cls.simpleName} shows its content", screen.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
        // Resume and idle then let the hand-off to the main screen run within this group.
        controller.resume()
        idle()
        return screen
    }

    private fun callProtected(activity: Activity, method: String) {
        var cls: Class<*>? = activity.javaClass
        // getDeclaredMethod sees only a class's own methods, so the loop climbs from the runtime
        // class to the first class that declares a no-argument method with that name; if none
        // does, cls ends null and the !! throws.
        while (cls != null && cls.declaredMethods.none { it.name == method && it.parameterCount == 0 }) cls = cls.superclass
        // isAccessible lifts the Java access check so a protected or private method can be
        // invoked.
        cls!!.getDeclaredMethod(method).apply { isAccessible = true }.invoke(activity)
    }

    private fun findEditText(group: ViewGroup): EditText? {
        // Depth-first in child order: it returns the first EditText found, or null if the subtree
        // has none.
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) return child
            if (child is ViewGroup) findEditText(child)?.let { return it }
        }
        return null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() = StartTest.startHost()

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
