package com.pelranex.viewmodel.transfer;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/// This is base class for TransferButtonsViewModel
public abstract class TransferButtonsViewModelBase extends TransferButtonsViewModel {

    /// ViewModel logic delegate. DO NOT ACCESS. For internal use only.
    private final SimpleViewModel __simpleViewModelDelegate = new SimpleViewModel();

    /// Android value change callback support. DO NOT ACCESS. For internal use only.
    private SCRATCHAndroidGenericObservableAdapter _androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Validation method that may be called on a fully constructed object that ensures that everything has been set if mandated by the model definition.
     *
     * A SCRATCHModelNullFieldException is thrown if a field is null while being mandated and nonnull by the model definition.
     *
     * @return original model
     * @throws SCRATCHModelNullFieldException exception is thrown on missing mandated fields.
     */
    @Nonnull
    public TransferButtonsViewModel validateNonnull() {
        // Every missing field is collected before throwing, so a single exception lists all of
        // them rather than only the first.
        List<String> missingMandatedFields = new ArrayList<>();
        if (getLeftTransferButton() == null) missingMandatedFields.add("leftTransferButton");
        if (getRightTransferButton() == null) missingMandatedFields.add("rightTransferButton");
        if (getRightTransferButtonStyle() == null) missingMandatedFields.add("rightTransferButtonStyle");
        // isHidden, isLoading and isBlockingLoading have defaults, so calling applyDefaults first
        // keeps them from failing this check. The buttons and the style have no defaults and must
        // be set explicitly.
        if (isHidden() == null) missingMandatedFields.add("isHidden");
        if (isLoading() == null) missingMandatedFields.add("isLoading");
        if (isBlockingLoading() == null) missingMandatedFields.add("isBlockingLoading");

        if (!missingMandatedFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingMandatedFields, ", "));
        }

        return this;
    }

    /**
     * This method returns an {@link SCRATCHObservable} instance emitting {@link FieldInterface} values for a specific field.
     *
     * @param field the field of interest.
     * @param <T>   data type wrapped inside {@link FieldInterface}
     * @return a {@link SCRATCHObservable} instance.
     * @see #observe(List)
     * @see #observeAll()
     */
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return __simpleViewModelDelegate.observeOne(field);
    }

    /**
     * This method returns an {@link SCRATCHObservable} instance emitting {@link Fields} values for a specific list
     * of fields.
     *
     * @param fields {@link List} of {@link FieldInterface} instances
     * @return a {@link SCRATCHObservable} instance.
     * @see #observeOne(FieldInterface)
     * @see #observeAll()
     */
    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return __simpleViewModelDelegate.observe(fields);
    }

    /**
     * This method returns an {@link SCRATCHObservable} instance emitting {@link Fields} values for this model.
     *
     * @return a {@link SCRATCHObservable} instance.
     * @see #observeOne(FieldInterface)
     * @see #observe(List)
     */
    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return __simpleViewModelDelegate.observeAll();
    }

    /**
     * Acquire a Fields modification transaction to be used to replace existing values.
     *
     * @return A transaction that can be used to modify this model's fields.
     */
    public synchronized FieldsTransaction updateFields() {
        return __simpleViewModelDelegate.updateFields();
    }

    /**
     * Replace the value for a specific field.
     *
     * @param field  the field to set the value for.
     * @param value  the value to set
     * @param <T> value data type wrapped in {@link FieldInterface}.
     */
    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        __simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Update a specific field with a single value.
     *
     * @param field field to update
     * @param value value to set
     * @param <T>   value data type wrapped in {@link FieldInterface}.
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        __simpleViewModelDelegate.updateField(field, value);
    }

    /**
     * Get the value for a specific field inside this model.
     *
     * @param field the field to get.
     *
     * @param <T> value data type wrapped in {@link FieldInterface}.
     * @return Inner value, possibly <code>null</code> if no value was ever set.
     */
    public <T> T getField(FieldInterface<T> field) {
        return __simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        __simpleViewModelDelegate.cancel();
    }

    @Override
    final public void attach() {
        __simpleViewModelDelegate.attach();
    }

    @Override
    final public void detach() {
        __simpleViewModelDelegate.detach();
    }

    /**
     * @param action the action to execute upon attach.
     */
    @Override
    public void setAttachRunnable(Runnable action) {
        __simpleViewModelDelegate.setAttachRunnable(action);
    }

    /**
     * @param action the action to execute upon detach.
     */
    @Override
    public void setDetachRunnable(Runnable action) {
        __simpleViewModelDelegate.setDetachRunnable(action);
    }

    /**
     * @return A SCRATCHSubscriptionManager instance tied to this model.
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return __simpleViewModelDelegate.subscriptionManager();
    }

    // ====================================================================
    // Equality / Hash code
    // ====================================================================
    @Override
    public int hashCode() {
        // Hash and equality come from the delegate's field state, not from object identity, so two
        // models with equal fields compare equal.
        return __simpleViewModelDelegate.hashCode();
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        // Any subclass of this base may compare equal to another subclass when their delegates
        // match.
        if (!(otherObject instanceof TransferButtonsViewModelBase)) {
            return false;
        }

        TransferButtonsViewModelBase other = (TransferButtonsViewModelBase) otherObject;
        return this.__simpleViewModelDelegate.equals(other.__simpleViewModelDelegate);
    }

    // ====================================================================
    // Getter Implementation
    // ====================================================================

    @Nonnull
    @Override
    public ButtonViewModel getLeftTransferButton() {
        return getField(TransferButtonsViewModelMeta.leftTransferButton);
    }

    @Nonnull
    @Override
    public ButtonViewModel getRightTransferButton() {
        return getField(TransferButtonsViewModelMeta.rightTransferButton);
    }

    @Nonnull
    @Override
    public TransferButtonStyle getRightTransferButtonStyle() {
        return getField(TransferButtonsViewModelMeta.rightTransferButtonStyle);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        return getField(TransferButtonsViewModelMeta.isHidden);
    }

    /**
     * title is the only nullable field. validateNonnull never checks it.
     */
    @Nullable
    @Override
    public String getTitle() {
        return getField(TransferButtonsViewModelMeta.title);
    }

    @Nonnull
    @Override
    public Boolean isLoading() {
        return getField(TransferButtonsViewModelMeta.isLoading);
    }

    @Nonnull
    @Override
    public Boolean isBlockingLoading() {
        return getField(TransferButtonsViewModelMeta.isBlockingLoading);
    }

    // ====================================================================
    // Setter Implementation
    // ====================================================================

    public void setLeftTransferButton(@Nonnull ButtonViewModel value) {
        updateField(TransferButtonsViewModelMeta.leftTransferButton, value);
    }

    public void setRightTransferButton(@Nonnull ButtonViewModel value) {
        updateField(TransferButtonsViewModelMeta.rightTransferButton, value);
    }

    public void setRightTransferButtonStyle(@Nonnull TransferButtonStyle value) {
        updateField(TransferButtonsViewModelMeta.rightTransferButtonStyle, value);
    }

    /**
     * Each setter applies its own single-field update. To change several fields as one change, use
     * startTransaction or updateFields instead.
     */
    public void setIsHidden(@Nonnull Boolean value) {
        updateField(TransferButtonsViewModelMeta.isHidden, value);
    }

    public void setTitle(@Nullable String value) {
        updateField(TransferButtonsViewModelMeta.title, value);
    }

    @Override
    public void setIsLoading(@Nonnull Boolean value) {
        updateField(TransferButtonsViewModelMeta.isLoading, value);
    }

    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(TransferButtonsViewModelMeta.isBlockingLoading, value);
    }

    // ====================================================================
    // Android Value Change Callback Support
    // ====================================================================

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        _androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        _androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    // ====================================================================
    // Default Values Support
    // ====================================================================

    public void applyDefaults(FieldsTransaction transaction) {
        // isHidden default value
        if (transaction.get(TransferButtonsViewModelMeta.isHidden) == null) {
            // The default for each flag is false.
            Map<String, Object> defaultParameters = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            SCRATCHDefaultProviderBoolean provider = new SCRATCHDefaultProviderBoolean();
            Boolean defaultValue = provider.provide(Boolean.class, defaultParameters);
            transaction.put(TransferButtonsViewModelMeta.isHidden, defaultValue);
        }
        // isLoading default value
        if (transaction.get(TransferButtonsViewModelMeta.isLoading) == null) {
            Map<String, Object> defaultParameters = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            SCRATCHDefaultProviderBoolean provider = new SCRATCHDefaultProviderBoolean();
            Boolean defaultValue = provider.provide(Boolean.class, defaultParameters);
            transaction.put(TransferButtonsViewModelMeta.isLoading, defaultValue);
        }
        // isBlockingLoading default value
        if (transaction.get(TransferButtonsViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> defaultParameters = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            SCRATCHDefaultProviderBoolean provider = new SCRATCHDefaultProviderBoolean();
            Boolean defaultValue = provider.provide(Boolean.class, defaultParameters);
            transaction.put(TransferButtonsViewModelMeta.isBlockingLoading, defaultValue);
        }
    }

    public TransferButtonsViewModelBase applyDefaults() {
        // Defaults are applied in one transaction, so observers see at most one combined change.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    // ====================================================================
    // Caged Model Modifier
    // ====================================================================

    /**
     * Start a transaction that you can use to modify only some values. Only the values that you explicitly set on the
     * builder will be modified.
     */
    public TransactionBuilder startTransaction() {
        // Nothing changes until apply is called on the builder. Only fields put on it are
        // modified, and every other field keeps its current value.
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
         * Set the value for leftTransferButton field.
         * @param leftTransferButton (mandated nonnull)
         * @return this
         */
        public TransactionBuilder leftTransferButton(@Nonnull ButtonViewModel leftTransferButton) {
            _transaction.put(TransferButtonsViewModelMeta.leftTransferButton, leftTransferButton);
            return this;
        }

        /**
         * Set the value for rightTransferButton field.
         * @param rightTransferButton (mandated nonnull)
         * @return this
         */
        public TransactionBuilder rightTransferButton(@Nonnull ButtonViewModel rightTransferButton) {
            _transaction.put(TransferButtonsViewModelMeta.rightTransferButton, rightTransferButton);
            return this;
        }

        /**
         * Set the value for rightTransferButtonStyle field.
         * @param rightTransferButtonStyle (mandated nonnull)
         * @return this
         */
        public TransactionBuilder rightTransferButtonStyle(@Nonnull TransferButtonStyle rightTransferButtonStyle) {
            _transaction.put(TransferButtonsViewModelMeta.rightTransferButtonStyle, rightTransferButtonStyle);
            return this;
        }

        /**
         * Set the value for isHidden field.
         * @param isHidden field value (mandated nonnull ) that has a default that can be applied using applyDefaults.
         * @return this
         */
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(TransferButtonsViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Set the value for title field.
         * @param title field value (no constraints)
         * @return this
         */
        public TransactionBuilder title(@Nullable String title) {
            // Putting null here clears the title.
            _transaction.put(TransferButtonsViewModelMeta.title, title);
            return this;
        }

        /**
         * Set the value for isLoading field.
         * @param isLoading field value (mandated nonnull ) that has a default that can be applied using applyDefaults.
         * @return this
         */
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(TransferButtonsViewModelMeta.isLoading, isLoading);
            return this;
        }

        /**
         * Set the value for isBlockingLoading field.
         * @param isBlockingLoading field value (mandated nonnull ) that has a default that can be applied using applyDefaults.
         * @return this
         */
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(TransferButtonsViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        public void apply() {
            // Commits everything put on this builder at once.
            _transaction.apply();
        }
    }

}
