/*
 * Shows the about screen as a modal Compose activity that renders AboutView from the inherited
 * viewModel and also serves as its own navigation delegate, opening the admin panel or an input
 * dialog when asked.
 */
package com.pelranex.more

import android.content.Intent
import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.R
import com.pelranex.common.ModalPelranexViewModelActivity
import com.pelranex.common.about.AboutNavigationDelegate
import com.pelranex.common.about.AboutViewModel
import com.pelranex.common.about.AboutViewModelController
import com.pelranex.common.dialog.InputDialog
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData
import com.pelranex.extensions.getViewModelController

@ItchInjectable
class AboutActivity() : ModalPelranexViewModelActivity<AboutViewModelController, AboutViewModel, AboutNavigationDelegate>(), AboutNavigationDelegate {
    /**
     * Resolved lazily, so getViewModelController runs once on first access rather than during
     * construction, and later reads reuse that controller.
     */
    override val viewModelController: AboutViewModelController by lazy {  getViewModelController(AboutViewModelController::class) }

    @Composable
    override fun ModalContent(isModal: Boolean) {
        AboutView(aboutViewModel = viewModel, isModal = isModal)
    }

    override val navigationBarColor: Int
        get() = R.color.primary

    override fun navigateToAdminPanel() {
        // Explicit intent with no extras or flags, so the admin panel opens on top of this
        // activity in the same task.
        startActivity(Intent(this, AdminPanelActivity::class.java))
    }

    override fun showInputDialog(navigationData: InputDialogNavigationData) {
        InputDialog.show(this, navigationData, false)
    }
}
