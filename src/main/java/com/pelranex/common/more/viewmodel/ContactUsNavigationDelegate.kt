/*
 * Extends the base navigation delegate with a customer support chat route, which takes a
 * ChatConfiguration and returns a Promise of the chat session's completion status.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.more.usecase.ChatSessionCompletionStatus
import com.pelranex.common.more.model.ChatConfiguration
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

public interface ContactUsNavigationDelegate : BaseNavigationDelegate {
    fun navigateToCustomerSupportChat(
        configuration: ChatConfiguration
    ): Promise<ChatSessionCompletionStatus>
}
