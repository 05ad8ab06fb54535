/*
 * Builds a text input around a text field taken from the build context. build() creates a clear
 * button that starts hidden and whose tap empties the text field. It subscribes to the field's
 * text so the button is hidden while that text is empty and shown otherwise, then stores the field
 * and the button in one transaction. text and isEnabled are read from and written to the wrapped
 * text field rather than this model's own fields, so they depend on build() having run.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelMeta;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TextInputViewModelImpl extends TextInputViewModelBase
    implements ViewModelFactory<TextInputViewModel, TextInputViewModel.Context>{

    private ButtonViewModelBase clearButton;
    private TextFieldViewModelBase textField;

    /**
     * Applying defaults here gives isEnabled and isHidden values before build() fills in the
     * remaining fields.
     */
    public TextInputViewModelImpl() {
        super();
        applyDefaults();
    }
    @Override
    public TextInputViewModel build(TextInputViewModel.Context context) {

        // Starts hidden because no text has been observed yet.
        clearButton = ButtonViewModelBase.builder()
                .isHidden(true)
                .tap(buildClearButtonAction())
                .build();

        textField = context.textField;

        // The callback keeps this model only through a weak parent and is registered with this
        // model's subscription manager; it handles non-null text only.
        textField.observeOne(TextFieldViewModelMeta.text).subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<String, TextInputViewModelImpl>(subscriptionManager(), this) {
            @Override
            protected void onNonNullEvent(@Nonnull String data, @Nonnull TextInputViewModelImpl parent) {
                parent.clearButton.setIsHidden(SCRATCHStringUtils.isNullOrEmpty(data));
            }
        });

        startTransaction()
            .textField(textField)
            .clearButton(clearButton)
            .apply();
        return this;
    }

    private Action buildClearButtonAction() {
        return new ActionImpl<TextInputViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull TextInputViewModelImpl parent) {
                // Clearing to an empty string means the text subscription above sees empty text
                // and hides the button again.
                parent.textField.setText("");
            }
        };
    }

    /**
     * Requires build() to have run; before that textField is null and this call would throw.
     */
    @Override
    public @Nullable
    String getText() {
        return textField.getText();
    }

    @Override
    public void setText(@Nullable String text) {
        textField.setText(text);
    }

    @Override
    public @Nonnull Boolean isEnabled() {
        return textField.isEnabled();
    }

    @Override
    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        textField.setIsEnabled(isEnabled);
    }

}
