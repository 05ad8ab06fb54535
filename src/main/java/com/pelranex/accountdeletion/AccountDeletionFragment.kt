/*
 * Shows the account deletion screen as Compose content bound to a view model controller, and
 * serves as its own navigation delegate. The controller is looked up lazily on first use. Back
 * presses read the view model's login state to choose between opening MoreActivity and the default
 * back handling.
 */
package com.pelranex.accountdeletion

import android.content.Intent
import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.more.viewmodel.AccountDeletionWebViewModel
import com.pelranex.common.more.viewmodel.AccountDeletionWebViewModelController
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.extensions.getViewModelController
import com.pelranex.more.MoreActivity

@ItchInjectable
class AccountDeletionFragment : PelranexViewModelFragment<AccountDeletionWebViewModelController, AccountDeletionWebViewModel, BaseNavigationDelegate>(), BaseNavigationDelegate {

    override val viewModelController: AccountDeletionWebViewModelController by lazy { getViewModelController(AccountDeletionWebViewModelController::class) }

    override fun onBackPressed() {
        if(!viewModelController.viewModel.isLoggedIn)
        {
            val intent = Intent(activity, MoreActivity::class.java)
            // CLEAR_TOP brings an existing MoreActivity in this task to the front and closes the
            // activities above it, rather than stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        else
        {
            super.onBackPressed()
        }
    }

    @Composable
    override fun ComposableContent(viewModel: AccountDeletionWebViewModel) {
        AccountDeletionView(viewModel)
    }

    companion object {
        /**
         * Returns a new instance on each call, just like initialFragment in the hosting activity.
         */
        fun newInstance(): AccountDeletionFragment = AccountDeletionFragment()
    }


}
