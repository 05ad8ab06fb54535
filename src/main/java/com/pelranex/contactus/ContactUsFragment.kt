/*
 * Shows the More screen in Compose and opens the Salesforce chat UI when the view model controller
 * requests customer support chat. The fragment implements the navigation delegate itself.
 * navigateToCustomerSupportChat configures the chat UI, creates a client, starts a session and
 * returns a promise settled by how the session ends. onCreate registers a permission launcher
 * whose answer is written into a behavior subject.
 */
package com.pelranex.contactus

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.loyalty.more.usecase.ChatSessionCompletionStatus
import com.pelranex.common.more.model.ChatConfiguration
import com.pelranex.common.more.viewmodel.ContactUsNavigationDelegate
import com.pelranex.common.more.viewmodel.ContactUsViewModelController
import com.pelranex.common.more.viewmodel.MoreViewModel
import com.pelranex.extensions.getViewModelController
import com.pelranex.more.MoreView
import com.pelranex.salesforce.SFChatConfiguration

@ItchInjectable
class ContactUsFragment :
    PelranexViewModelFragment<ContactUsViewModelController, MoreViewModel, ContactUsNavigationDelegate>(),
    ContactUsNavigationDelegate {

    /**
     * Looked up on first access and reused for the fragment's lifetime.
     */
    override val viewModelController: ContactUsViewModelController by lazy {
        getViewModelController(ContactUsViewModelController::class)
    }

    /**
     * Holds the latest permission answer and has no value until the launcher callback has run.
     */
    private val permissionGranted: BehaviorSubject<Boolean> = Publishers.behaviorSubject()
    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * The launcher is registered here because registerForActivityResult must be called before the
     * fragment reaches the STARTED state.
     */
    override fun onCreate(
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // Register the permissions callback, which handles the user's response to the
        // system permissions dialog.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                permissionGranted.value = isGranted
            }
    }

    @Composable
    override fun ComposableContent(viewModel: MoreViewModel) {
        MoreView(moreViewModel = viewModel)
    }

    override fun navigateToCustomerSupportChat(configuration: ChatConfiguration): Promise<ChatSessionCompletionStatus> {
        // The promise resolves when the session ends, and rejects if the client fails to start.
        return Promise.create { resolve, reject ->
            ChatUI.configure(ChatUIConfiguration.create(SFChatConfiguration.toSDKObject(configuration)))
                .createClient(context).onResult { _, client ->
                    client.addSessionStateListener(object : SessionStateListener {
                        // NoAgentsAvailable is the only end reason reported separately, and every
                        // other reason resolves as SUCCESS. Rejection happens only when client
                        // creation fails.
                        override fun onSessionEnded(chatEndReason: ChatEndReason) {
                            when (chatEndReason) {
                                ChatEndReason.NoAgentsAvailable -> resolve(
                                    ChatSessionCompletionStatus.NO_AGENTS_AVAILABLE
                                )
                                else -> resolve(ChatSessionCompletionStatus.SUCCESS)
                            }
                        }

                        // Intermediate states are ignored because only the end of the session
                        // settles the promise.
                        override fun onSessionStateChange(chatSessionState: ChatSessionState) {}
                    })
                    // The listener is attached before the session starts, so even an immediate end
                    // still reaches it.
                    client.startChatSession(activity)
                }
                .onError { _, error -> reject(error) }
        }
    }
}
