/*
 * Shows the shared MoreView for a MoreViewModel obtained through ProfileUpdateViewModelController,
 * and serves as its own navigation delegate. A back request from the view model causes no
 * navigation here. A request to delete the account pushes an AccountDeletionFragment onto the
 * fragment stack.
 */
package com.pelranex.profileupdate

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.accountdeletion.AccountDeletionFragment
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.more.viewmodel.MoreViewModel
import com.pelranex.common.more.viewmodel.ProfileUpdateNavigationDelegate
import com.pelranex.common.more.viewmodel.ProfileUpdateViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.more.MoreView

@ItchInjectable
class ProfileUpdateFragment :
    PelranexViewModelFragment<ProfileUpdateViewModelController, MoreViewModel, ProfileUpdateNavigationDelegate>(),
    ProfileUpdateNavigationDelegate {

    /**
     * The controller is resolved lazily, so it is looked up only when the base fragment first
     * reads it.
     */
    override val viewModelController: ProfileUpdateViewModelController by lazy {
        getViewModelController(ProfileUpdateViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: MoreViewModel) {
        MoreView(viewModel)
    }

    override fun navigateBack() {}

    override fun navigateToAccountDeletionWebView() {
        pushFragment(AccountDeletionFragment.newInstance())
    }
}
