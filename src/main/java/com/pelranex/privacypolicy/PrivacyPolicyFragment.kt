/*
 * Shows the privacy policy through the same MoreView and MoreViewModel as the preference center;
 * only the controller class and the navigation delegate type differ. The controller is looked up
 * lazily on first access. The fragment implements PrivacyPolicyNavigationDelegate itself without
 * overriding any of its members here.
 */
package com.pelranex.privacypolicy

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.loyalty.more.viewmodel.PrivacyPolicyNavigationDelegate
import com.pelranex.common.loyalty.more.viewmodel.PrivacyPolicyViewModelController
import com.pelranex.common.more.viewmodel.MoreViewModel
import com.pelranex.extensions.getViewModelController
import com.pelranex.more.MoreView

@ItchInjectable
class PrivacyPolicyFragment :
    PelranexViewModelFragment<
        PrivacyPolicyViewModelController,
        MoreViewModel,
        PrivacyPolicyNavigationDelegate
        >(), PrivacyPolicyNavigationDelegate {

    override val viewModelController: PrivacyPolicyViewModelController by lazy {
        getViewModelController(PrivacyPolicyViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: MoreViewModel) {
        MoreView(moreViewModel = viewModel)
    }
}
