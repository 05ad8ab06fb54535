/*
 * Exposes the greeting card content for a view to read.
 */
package com.pelranex.common.home.viewmodel

import com.pelranex.common.viewmodels.common.BaseViewModel

interface HomeLoyaltyGreetingViewModel : BaseViewModel {
    val content: HomeLoyaltyGreetingContent
}
