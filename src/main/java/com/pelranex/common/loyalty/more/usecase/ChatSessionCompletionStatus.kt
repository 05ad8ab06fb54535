/*
 * Lists the two outcomes a customer chat session can finish with.
 */
package com.pelranex.common.loyalty.more.usecase

enum class ChatSessionCompletionStatus {
    SUCCESS,
    NO_AGENTS_AVAILABLE
}
