/*
 * Supplies fixed values for previewing the account-deletion web screen: a logged-in user with no
 * content reset, a hard-coded form URL with sample query parameters, a preview top bar, and an
 * interception handler that ignores every URL.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.preview.PreviewComponents
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl

class PreviewAccountDeletionWebViewModel : VMDViewModelImpl(CancellableManager()),
    AccountDeletionWebViewModel {

    override val resetContent: Boolean = false
    override val isLoggedIn: Boolean = true
    override val webFormUrl: String
        get() = "https://dev.portal.example/account-deletion?fname=FirstName&lname=lastName&email=test%40test.com&guid=005&banner=demo&province=on&lang=en"

    override fun onUrlIntercepted(url: String) {
    }

    override val topBarViewModel: TopBarViewModelImpl = PreviewComponents.topBarPreview
}
