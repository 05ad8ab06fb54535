/*
 * Fragment that renders the admin panel from its view model and also acts as the panel's
 * navigation delegate. It turns each share request into the system share sheet carrying the given
 * text.
 */
package com.pelranex.more

import android.content.Intent
import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.admin.viewmodel.AdminPanelNavigationDelegate
import com.pelranex.common.admin.viewmodel.AdminPanelViewModel
import com.pelranex.common.admin.viewmodel.AdminPanelViewModelController
import com.pelranex.extensions.getViewModelController

/**
 * Admin panel screen: the settings that testers toggle, and sharing of the content an item hands
 * on (e.g. identifiers to paste in a report).
 */
@ItchInjectable
class AdminPanelFragment : PelranexViewModelFragment<AdminPanelViewModelController, AdminPanelViewModel, AdminPanelNavigationDelegate>(),
    AdminPanelNavigationDelegate {

    /**
     * Created lazily on first access, so the controller is looked up only once the fragment
     * actually needs it.
     */
    override val viewModelController: AdminPanelViewModelController by lazy { getViewModelController(AdminPanelViewModelController::class) }

    @Composable
    override fun ComposableContent(viewModel: AdminPanelViewModel) = AdminPanelView(viewModel)

    override fun navigateToShareContent(content: String) {
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }
        // The chooser offers every app that accepts plain text; the null title leaves the
        // chooser's own default heading.
        startActivity(Intent.createChooser(share, null))
    }
}
