/*
 * Implements the focusable text field view model by storing every property as a field of one
 * SimpleViewModel delegate. That delegate also owns observation, transactions, attach and detach,
 * and equality. Getters and setters read and write single fields through the property descriptors
 * in FocusableTextFieldViewModelMeta. Builder and TransactionBuilder instead gather several values
 * into one FieldsTransaction that a single apply call commits. Before a builder commits,
 * applyDefaults fills in focusRequested, inputType, returnKeyType, isEnabled and isHidden, which
 * keeps the non-null getters and validateNonnull satisfied. An adapter over the all-fields
 * observable lets Android data binding listen for changes.
 */
package com.pelranex.viewmodel.textfield;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEnum;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FocusableTextFieldViewModelBase implements FocusableTextFieldViewModel {

    /**
     * Holds all field values and subscriptions, and every state method here forwards to it. As a
     * result, two instances are equal exactly when their delegates are.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Bridges the delegate's all-fields observable to Android data binding callbacks. It is set
     * once, in the constructor.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so code outside the package gets instances through builder(). The
     * delegate's field initializer has already run when this body executes, which is why
     * observeAll() can be called here.
     */
    FocusableTextFieldViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Override
    public int hashCode() {
        return this.simpleViewModelDelegate.hashCode();
    }

    @javax.annotation.Nonnull
    public FocusableTextFieldViewModel validateNonnull() {
        ArrayList<String> fields = new ArrayList<String>();

        if (getInputType() == null) {
            fields.add("inputType");
        }
        if (getReturnKeyType() == null) {
            fields.add("returnKeyType");
        }
        if (isEnabled() == null) {
            fields.add("isEnabled");
        }
        if (isHidden() == null) {
            fields.add("isHidden");
        }

        if (!fields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(fields, ", "));
        }
        return this;
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return this.simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return this.simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return this.simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a new FieldsTransaction on the delegate. Values put into it are committed by its
     * apply() call, as Builder.build and applyDefaults do. Builder, startTransaction and
     * applyDefaults all start from here.
     */
    public synchronized FieldsTransaction updateFields() {
        return this.simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        this.simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Writes one field directly, outside any transaction. Every setter below goes through here.
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        this.simpleViewModelDelegate.updateField(field, value);
    }

    /**
     * Reads one field's current value from the delegate. Every getter below goes through here.
     */
    public <T> T getField(FieldInterface<T> field) {
        return this.simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        this.simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        this.simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        this.simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable) {
        this.simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        this.simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts subclasses through instanceof, then compares the delegates that hold the field
        // values.
        if (this == obj) return true;
        if (!(obj instanceof FocusableTextFieldViewModelBase)) return false;

        FocusableTextFieldViewModelBase instance = (FocusableTextFieldViewModelBase) obj;
        return this.simpleViewModelDelegate.equals(instance.simpleViewModelDelegate);
    }

    @Override
    public boolean focusRequested() {
        return getField(FocusableTextFieldViewModelMeta.focusRequested);
    }

    @Override
    @javax.annotation.Nullable
    public TransformAction<String> getFormatAction() {
        return getField(FocusableTextFieldViewModelMeta.formatAction);
    }

    @Override
    @javax.annotation.Nullable
    public String getText() {
        return getField(FocusableTextFieldViewModelMeta.text);
    }

    @Override
    @javax.annotation.Nullable
    public Color getTextColor() {
        return getField(FocusableTextFieldViewModelMeta.textColor);
    }

    @Override
    @javax.annotation.Nullable
    public String getPlaceholderText() {
        return getField(FocusableTextFieldViewModelMeta.placeholderText);
    }

    @Override
    @javax.annotation.Nullable
    public ImageResource getEndImage() {
        return getField(FocusableTextFieldViewModelMeta.endImage);
    }

    @Override
    @javax.annotation.Nullable
    public ImageResource getStartImage() {
        return getField(FocusableTextFieldViewModelMeta.startImage);
    }

    @Override
    @javax.annotation.Nullable
    public Integer getMaximumLength() {
        return getField(FocusableTextFieldViewModelMeta.maximumLength);
    }

    @Override
    @javax.annotation.Nonnull
    public TextFieldInputType getInputType() {
        return getField(FocusableTextFieldViewModelMeta.inputType);
    }

    @Override
    @javax.annotation.Nonnull
    public ReturnKeyType getReturnKeyType() {
        return getField(FocusableTextFieldViewModelMeta.returnKeyType);
    }

    @Override
    @javax.annotation.Nullable
    public Action getReturnKeyTapped() {
        return getField(FocusableTextFieldViewModelMeta.returnKeyTapped);
    }

    @Override
    @javax.annotation.Nullable
    public Action getFocusGained() {
        return getField(FocusableTextFieldViewModelMeta.focusGained);
    }

    @Override
    @javax.annotation.Nullable
    public Action getFocusLost() {
        return getField(FocusableTextFieldViewModelMeta.focusLost);
    }

    @Override
    @javax.annotation.Nonnull
    public Boolean isEnabled() {
        // Has a default of true from applyDefaults, while isHidden defaults to false.
        return getField(FocusableTextFieldViewModelMeta.isEnabled);
    }

    @Override
    @javax.annotation.Nonnull
    public Boolean isHidden() {
        return getField(FocusableTextFieldViewModelMeta.isHidden);
    }

    /**
     * Each setter commits one field on its own through updateField. To change several fields
     * together, use startTransaction and call apply once.
     */
    public void setFocusRequested(boolean focusRequested) {
        updateField(FocusableTextFieldViewModelMeta.focusRequested, focusRequested);
    }

    public void setFormatAction(@javax.annotation.Nullable TransformAction<String> formatAction) {
        updateField(FocusableTextFieldViewModelMeta.formatAction, formatAction);
    }

    @Override
    public void setText(@javax.annotation.Nullable String text) {
        updateField(FocusableTextFieldViewModelMeta.text, text);
    }

    public void setTextColor(@javax.annotation.Nullable Color textColor) {
        updateField(FocusableTextFieldViewModelMeta.textColor, textColor);
    }

    public void setPlaceholderText(@javax.annotation.Nullable String placeholderText) {
        updateField(FocusableTextFieldViewModelMeta.placeholderText, placeholderText);
    }

    public void setEndImage(@javax.annotation.Nullable ImageResource endImage) {
        updateField(FocusableTextFieldViewModelMeta.endImage, endImage);
    }

    public void setStartImage(@javax.annotation.Nullable ImageResource startImage) {
        updateField(FocusableTextFieldViewModelMeta.startImage, startImage);
    }

    public void setMaximumLength(@javax.annotation.Nullable Integer maximumLength) {
        updateField(FocusableTextFieldViewModelMeta.maximumLength, maximumLength);
    }

    public void setInputType(@javax.annotation.Nonnull TextFieldInputType inputType) {
        updateField(FocusableTextFieldViewModelMeta.inputType, inputType);
    }

    public void setReturnKeyType(@javax.annotation.Nonnull ReturnKeyType returnKeyType) {
        updateField(FocusableTextFieldViewModelMeta.returnKeyType, returnKeyType);
    }

    public void setReturnKeyTapped(@javax.annotation.Nullable Action returnKeyTapped) {
        updateField(FocusableTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
    }

    public void setFocusGained(@javax.annotation.Nullable Action focusGained) {
        updateField(FocusableTextFieldViewModelMeta.focusGained, focusGained);
    }

    public void setFocusLost(@javax.annotation.Nullable Action focusLost) {
        updateField(FocusableTextFieldViewModelMeta.focusLost, focusLost);
    }

    public void setIsEnabled(@javax.annotation.Nonnull Boolean isEnabled) {
        updateField(FocusableTextFieldViewModelMeta.isEnabled, isEnabled);
    }

    public void setIsHidden(@javax.annotation.Nonnull Boolean isHidden) {
        updateField(FocusableTextFieldViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills a default only for a field the transaction reads as null, so values a caller already
     * put are kept. The defaults are: focusRequested false, inputType and returnKeyType the enum
     * constant named DEFAULT, isEnabled true, and isHidden false. All other fields are left null.
     * The method only puts values and does not apply them; the caller commits the transaction.
     */
    public void applyDefaults(FieldsTransaction updatedFields) {
        if (updatedFields.get(FocusableTextFieldViewModelMeta.focusRequested) == null) {
            // Each default comes from a provider that receives the wanted type and a map whose
            // "value" entry holds the default.
            Map<String, Object> arguments = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            updatedFields.put(FocusableTextFieldViewModelMeta.focusRequested, new SCRATCHDefaultProviderBoolean().provide(boolean.class, arguments));
        }
        if (updatedFields.get(FocusableTextFieldViewModelMeta.inputType) == null) {
            Map<String, Object> arguments = SCRATCHMapBuilder.builder()
                    .and("value", "DEFAULT")
                    .build();
            // The constant named "DEFAULT" has to exist in each enum for this to resolve.
            updatedFields.put(FocusableTextFieldViewModelMeta.inputType, new SCRATCHDefaultProviderEnum().provide(TextFieldInputType.class, arguments));
        }
        if (updatedFields.get(FocusableTextFieldViewModelMeta.returnKeyType) == null) {
            Map<String, Object> arguments = SCRATCHMapBuilder.builder()
                    .and("value", "DEFAULT")
                    .build();
            updatedFields.put(FocusableTextFieldViewModelMeta.returnKeyType, new SCRATCHDefaultProviderEnum().provide(ReturnKeyType.class, arguments));
        }
        if (updatedFields.get(FocusableTextFieldViewModelMeta.isEnabled) == null) {
            Map<String, Object> arguments = SCRATCHMapBuilder.builder()
                    .and("value", true)
                    .build();
            updatedFields.put(FocusableTextFieldViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, arguments));
        }
        if (updatedFields.get(FocusableTextFieldViewModelMeta.isHidden) == null) {
            Map<String, Object> arguments = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            updatedFields.put(FocusableTextFieldViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, arguments));
        }
    }

    /**
     * Returns a builder over a fresh transaction, and nothing is committed until its apply() is
     * called. Unlike Builder.build, this path fills in no defaults.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Puts defaults into a new transaction on an existing instance and commits it in one apply.
     * Fields that transaction reads as null get their defaults. Returns this for chaining.
     */
    public FocusableTextFieldViewModelBase applyDefaults() {
        FieldsTransaction updatedFields = updateFields();
        applyDefaults(updatedFields);
        updatedFields.apply();
        return this;
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @SCRATCHBuilderCheck({})
    public static class Builder {

        // Declared before _transaction because field initializers run in textual order and the
        // transaction is opened on this instance.
        private final FocusableTextFieldViewModelBase _instance = new FocusableTextFieldViewModelBase();
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        public Builder focusRequested(boolean focusRequested) {
            this._transaction.put(FocusableTextFieldViewModelMeta.focusRequested, focusRequested);
            return this;
        }

        public Builder formatAction(@Nullable TransformAction<String> formatAction) {
            this._transaction.put(FocusableTextFieldViewModelMeta.formatAction, formatAction);
            return this;
        }

        public Builder text(@Nullable String text) {
            this._transaction.put(FocusableTextFieldViewModelMeta.text, text);
            return this;
        }

        public Builder textColor(@Nullable Color textColor) {
            this._transaction.put(FocusableTextFieldViewModelMeta.textColor, textColor);
            return this;
        }

        public Builder placeholderText(@Nullable String placeholderText) {
            this._transaction.put(FocusableTextFieldViewModelMeta.placeholderText, placeholderText);
            return this;
        }

        public Builder endImage(@Nullable ImageResource endImage) {
            this._transaction.put(FocusableTextFieldViewModelMeta.endImage, endImage);
            return this;
        }

        public Builder startImage(@Nullable ImageResource startImage) {
            this._transaction.put(FocusableTextFieldViewModelMeta.startImage, startImage);
            return this;
        }

        public Builder maximumLength(@Nullable Integer maximumLength) {
            this._transaction.put(FocusableTextFieldViewModelMeta.maximumLength, maximumLength);
            return this;
        }

        public Builder inputType(@Nonnull TextFieldInputType inputType) {
            this._transaction.put(FocusableTextFieldViewModelMeta.inputType, inputType);
            return this;
        }

        public Builder returnKeyType(@Nonnull ReturnKeyType returnKeyType) {
            this._transaction.put(FocusableTextFieldViewModelMeta.returnKeyType, returnKeyType);
            return this;
        }

        public Builder returnKeyTapped(@Nullable Action returnKeyTapped) {
            this._transaction.put(FocusableTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
            return this;
        }

        public Builder focusGained(@Nullable Action focusGained) {
            this._transaction.put(FocusableTextFieldViewModelMeta.focusGained, focusGained);
            return this;
        }

        public Builder focusLost(@Nullable Action focusLost) {
            this._transaction.put(FocusableTextFieldViewModelMeta.focusLost, focusLost);
            return this;
        }

        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            this._transaction.put(FocusableTextFieldViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(FocusableTextFieldViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public FocusableTextFieldViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Sets several fields of an existing instance through one transaction. Instances come from
     * startTransaction.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction _transaction) {
            this._transaction = _transaction;
        }

        public TransactionBuilder focusRequested(boolean focusRequested) {
            this._transaction.put(FocusableTextFieldViewModelMeta.focusRequested, focusRequested);
            return this;
        }

        public TransactionBuilder formatAction(@Nullable TransformAction<String> formatAction) {
            this._transaction.put(FocusableTextFieldViewModelMeta.formatAction, formatAction);
            return this;
        }

        public TransactionBuilder text(@Nullable String text) {
            this._transaction.put(FocusableTextFieldViewModelMeta.text, text);
            return this;
        }

        public TransactionBuilder textColor(@Nullable Color textColor) {
            this._transaction.put(FocusableTextFieldViewModelMeta.textColor, textColor);
            return this;
        }

        public TransactionBuilder placeholderText(@Nullable String placeholderText) {
            this._transaction.put(FocusableTextFieldViewModelMeta.placeholderText, placeholderText);
            return this;
        }

        public TransactionBuilder endImage(@Nullable ImageResource endImage) {
            this._transaction.put(FocusableTextFieldViewModelMeta.endImage, endImage);
            return this;
        }

        public TransactionBuilder startImage(@Nullable ImageResource startImage) {
            this._transaction.put(FocusableTextFieldViewModelMeta.startImage, startImage);
            return this;
        }

        public TransactionBuilder maximumLength(@Nullable Integer maximumLength) {
            this._transaction.put(FocusableTextFieldViewModelMeta.maximumLength, maximumLength);
            return this;
        }

        public TransactionBuilder inputType(@Nonnull TextFieldInputType inputType) {
            this._transaction.put(FocusableTextFieldViewModelMeta.inputType, inputType);
            return this;
        }

        public TransactionBuilder returnKeyType(@Nonnull ReturnKeyType returnKeyType) {
            this._transaction.put(FocusableTextFieldViewModelMeta.returnKeyType, returnKeyType);
            return this;
        }

        public TransactionBuilder returnKeyTapped(@Nullable Action returnKeyTapped) {
            this._transaction.put(FocusableTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
            return this;
        }

        public TransactionBuilder focusGained(@Nullable Action focusGained) {
            this._transaction.put(FocusableTextFieldViewModelMeta.focusGained, focusGained);
            return this;
        }

        public TransactionBuilder focusLost(@Nullable Action focusLost) {
            this._transaction.put(FocusableTextFieldViewModelMeta.focusLost, focusLost);
            return this;
        }

        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            this._transaction.put(FocusableTextFieldViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(FocusableTextFieldViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Commits every value put through this builder with a single call.
         */
        public void apply() {
            this._transaction.apply();
        }
    }
}
