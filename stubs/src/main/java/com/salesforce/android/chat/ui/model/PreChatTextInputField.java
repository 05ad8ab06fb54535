// Stand-in for the Salesforce chat SDK's pre-chat text field (com.salesforce.android.chat.ui.model),
// which no registry here serves: a pre-chat entry the user types, with its validator, required flag
// and keyboard input type.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

public class PreChatTextInputField extends ChatUserData {
    public interface Validator {
        boolean isValid(CharSequence text);
    }

    private final Validator validator;
    private final boolean required;
    private final int inputType;

    /**
     * The displayLabel is dropped here, unlike the SDK, which shows it as the field's label on the
     * pre-chat form.
     */
    private PreChatTextInputField(Builder builder, String agentLabel, String displayLabel) {
        super(agentLabel, null, true, builder.transcriptFields);
        validator = builder.validator;
        required = builder.required;
        inputType = builder.inputType;
    }

    public static class Builder {
        private Validator validator;
        private boolean required;
        private int inputType;
        private String[] transcriptFields = new String[0];

        public Builder validator(Validator validator) {
            this.validator = validator;
            return this;
        }

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder mapToChatTranscriptFieldName(String... transcriptFields) {
            this.transcriptFields = transcriptFields;
            return this;
        }

        public PreChatTextInputField build(String agentLabel, String displayLabel) {
            return new PreChatTextInputField(this, agentLabel, displayLabel);
        }
    }
}
