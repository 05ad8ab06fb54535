// Stand-in for the Salesforce chat SDK's UI client (com.salesforce.android.chat.ui), which no
// registry here serves. Chat is not rebuilt and there is no Live Agent server: a session started
// here connects to no one and ends at once with no agents available.
package com.salesforce.android.chat.ui;

import android.app.Activity;

import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

import java.util.ArrayList;
import java.util.List;

public class ChatUIClient {
    private final List<SessionStateListener> listeners = new ArrayList<>();

    ChatUIClient(ChatUIConfiguration configuration) {
    }

    public ChatUIClient addSessionStateListener(SessionStateListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * The activity is ignored and no chat screen opens, unlike the SDK, which shows its chat UI
     * from it.
     */
    public void startChatSession(Activity activity) {
        for (SessionStateListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStateChange(ChatSessionState.Connecting);
            listener.onSessionStateChange(ChatSessionState.Ending);
            listener.onSessionStateChange(ChatSessionState.Disconnected);
            listener.onSessionEnded(ChatEndReason.NoAgentsAvailable);
        }
    }
}
