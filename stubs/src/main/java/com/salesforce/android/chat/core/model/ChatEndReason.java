// Stand-in for the Salesforce chat SDK's session end reasons (com.salesforce.android.chat.core.model),
// which no registry here serves: the reason the chat stand-in ends a session with.
package com.salesforce.android.chat.core.model;

public enum ChatEndReason {
    NoAgentsAvailable
}
