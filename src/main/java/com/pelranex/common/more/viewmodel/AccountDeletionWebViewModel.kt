/*
 * Interface for the account deletion web screen: form URL, login state and URL-intercept callback.
 */
package com.pelranex.common.more.viewmodel

import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface AccountDeletionWebViewModel : BaseScreenViewModel {
    val webFormUrl: String
    val isLoggedIn: Boolean

    fun onUrlIntercepted(url: String)
}
