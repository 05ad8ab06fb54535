// Stand-in for the Salesforce chat SDK's session states (com.salesforce.android.chat.core.model),
// which no registry here serves: the states the chat stand-in passes through.
package com.salesforce.android.chat.core.model;

public enum ChatSessionState {
    Connecting,
    Ending,
    Disconnected
}
