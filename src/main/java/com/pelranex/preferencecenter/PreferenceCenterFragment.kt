/*
 * Shows the preference center as a Compose screen, using the shared MoreView fed by a
 * MoreViewModel. The PreferenceCenterViewModelController is looked up only on first access, not at
 * construction. The fragment also implements BaseNavigationDelegate itself, but overrides none of
 * its members here.
 */
package com.pelranex.preferencecenter

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.more.viewmodel.MoreViewModel
import com.pelranex.common.more.viewmodel.PreferenceCenterViewModelController
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.extensions.getViewModelController
import com.pelranex.more.MoreView

@ItchInjectable
class PreferenceCenterFragment :
    PelranexViewModelFragment<
        PreferenceCenterViewModelController,
        MoreViewModel,
        BaseNavigationDelegate
    >(), BaseNavigationDelegate {

    override val viewModelController: PreferenceCenterViewModelController by lazy {
        getViewModelController(PreferenceCenterViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: MoreViewModel) {
        MoreView(moreViewModel = viewModel)
    }
}
