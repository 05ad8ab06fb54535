// Stand-in for the Salesforce chat SDK's UI entry point (com.salesforce.android.chat.ui), which no
// registry here serves: it hands out a chat client at once.
package com.salesforce.android.chat.ui;

import android.content.Context;

import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

public class ChatUI {
    private final ChatUIConfiguration configuration;

    private ChatUI(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        return new ChatUI(configuration);
    }

    /**
     * The context is ignored here, unlike the SDK, which builds the client with it.
     */
    public Async<ChatUIClient> createClient(Context context) {
        return BasicAsync.immediate(new ChatUIClient(configuration));
    }
}
