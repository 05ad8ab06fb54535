/*
 * Hosts the More screen. The Compose MoreView renders the view model, and the fragment itself acts
 * as the MoreNavigationDelegate that carries out each navigation request. Most destinations start
 * a separate activity from the host activity. Settings instead pushes a fragment onto the
 * enclosing UpdatableActivity, so it stays within the same activity.
 */
package com.pelranex.more

import android.app.ActivityOptions
import android.content.Intent
import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.more.viewmodel.MoreNavigationDelegate
import com.pelranex.common.more.viewmodel.MoreViewModel
import com.pelranex.common.more.viewmodel.MoreViewModelController
import com.pelranex.contactus.ContactUsActivity
import com.pelranex.extensions.getViewModelController
import com.pelranex.main.UpdatableActivity
import com.pelranex.notifications.PushNotificationPreferencesActivityV2
import com.pelranex.order.OrderHistoryActivity
import com.pelranex.preferencecenter.PreferenceCenterActivity
import com.pelranex.privacypolicy.PrivacyPolicyActivity
import com.pelranex.profileupdate.ProfileUpdateActivity
import com.pelranex.settings.SettingsFragment
import com.pelranex.util.TabNavigableFragment

@ItchInjectable
class MoreFragment : PelranexViewModelFragment<MoreViewModelController, MoreViewModel, MoreNavigationDelegate>(),
    MoreNavigationDelegate, TabNavigableFragment {

    /**
     * The controller is resolved lazily. The lookup happens on first read rather than when the
     * fragment is constructed.
     */
    override val viewModelController: MoreViewModelController by lazy { getViewModelController(MoreViewModelController::class) }

    @Composable
    override fun ComposableContent(viewModel: MoreViewModel) = MoreView(viewModel)

    override fun navigateToOnlineOrderHistory() {
        // The safe call on activity means a detached fragment drops the request silently and
        // nothing is started.
        activity?.let { startActivity(Intent(it, OrderHistoryActivity::class.java)) }
    }

    override fun navigateToAbout() {
        // Unlike the other destinations, About opens with a scene-transition animation built from
        // the current activity.
        activity?.let {
            startActivity(
                Intent(it, AboutActivity::class.java),
                ActivityOptions.makeSceneTransitionAnimation(it).toBundle()
            )
        }
    }

    override fun navigateToSettings() {
        // Settings is pushed onto the host's fragment stack instead of opening a new activity. The
        // safe call skips it when updatableActivity is null.
        updatableActivity?.pushFragment(SettingsFragment())
    }

    override fun navigateToContactUs() {
        activity?.let { startActivity(Intent(it, ContactUsActivity::class.java)) }
    }

    override fun navigateToPreferenceCenter() {
        activity?.let { startActivity(Intent(it, PreferenceCenterActivity::class.java)) }
    }

    override fun navigateToPushNotifications() {
        activity?.let { startActivity(Intent(it, PushNotificationPreferencesActivityV2::class.java)) }
    }

    override fun navigateToProfileUpdate() {
        activity?.let { startActivity(Intent(it, ProfileUpdateActivity::class.java)) }
    }

    override fun navigateToPrivacyPolicies() {
        activity?.let { startActivity(Intent(it, PrivacyPolicyActivity::class.java)) }
    }
}
