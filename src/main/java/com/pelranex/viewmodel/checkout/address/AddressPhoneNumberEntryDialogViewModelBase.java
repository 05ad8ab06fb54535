/*
 * Field-backed base for the phone-number dialog view model. Every getter and setter reads or
 * writes a PropertyField from AddressPhoneNumberEntryDialogViewModelMeta through a SimpleViewModel
 * delegate, which also supplies observation, transactions, attach/detach, cancellation, equality
 * and hashing. Android data-binding callbacks are served by an adapter fed from observeAll(). A
 * setter updates one field at a time, while startTransaction and TransactionBuilder group puts
 * until apply(). applyDefaults fills the two loading flags when they are unset, and
 * validateNonnull checks that the non-null fields were populated.
 */
package com.pelranex.viewmodel.checkout.address;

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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class AddressPhoneNumberEntryDialogViewModelBase extends com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel {

    /**
     * Holds the field values and does the work for nearly every method below. It must stay
     * declared before androidObservableAdapter: field initializers run in declaration order, and
     * the adapter's initializer calls observeAll(), which would dereference a null delegate if
     * this field came later.
     */
    private final com.dralanor.scratch.viewmodel.SimpleViewModel simpleViewModelDelegate = new com.dralanor.scratch.viewmodel.SimpleViewModel();

    /**
     * Built from the observeAll() stream so that add/removeOnPropertyChangedCallback can serve
     * androidx data-binding callbacks.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, this.observeAll());

    /**
     * Checks every field marked non-null and collects all the missing names before failing, so one
     * exception reports them together. For example, with no close button and no isLoading value
     * the message is "Null nonnull fields: closeButton, isLoading". title is nullable and is not
     * checked. Returns this for chaining.
     */
    @Nonnull
    public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel validateNonnull() {
        final List<String> nullFields = new ArrayList<>();
        if (getCloseButton() == null) {
            nullFields.add("closeButton");
        }
        if (getTextField() == null) {
            nullFields.add("textField");
        }
        if (getAddPhoneNumberButton() == null) {
            nullFields.add("addPhoneNumberButton");
        }
        if (isLoading() == null) {
            nullFields.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            nullFields.add("isBlockingLoading");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Hash and equality both come from the delegate, so two instances compare equal exactly when
     * their delegates do, whatever fields a subclass adds.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> properties) {
        return simpleViewModelDelegate.observe(properties);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a FieldsTransaction on the delegate and is synchronized on this, like cancel().
     * applyDefaults() and startTransaction() both use it and finish with apply().
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> cancelledField, T newValue) {
        simpleViewModelDelegate.cancelAndReplaceField(cancelledField, newValue);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.updateField(fieldInterface, value);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * attach and detach are final. Subclasses cannot override them and hook in through
     * setAttachRunnable and setDetachRunnable instead.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    /**
     * AttachDetachHelper.Builder.with passes its combined runnables here and to setDetachRunnable.
     */
    @Override
    public void setAttachRunnable(final Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    @Override
    public void setDetachRunnable(final Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Accepts any AddressPhoneNumberEntryDialogViewModelBase, including other subclasses, and
     * compares only the delegates, which keeps it consistent with hashCode().
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddressPhoneNumberEntryDialogViewModelBase)) {
            return false;
        }
        AddressPhoneNumberEntryDialogViewModelBase that = (AddressPhoneNumberEntryDialogViewModelBase) o;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Nonnull
    public ButtonViewModel getCloseButton() {
        return getField(AddressPhoneNumberEntryDialogViewModelMeta.closeButton);
    }

    @Nonnull
    public FocusableTextFieldViewModel getTextField() {
        return getField(AddressPhoneNumberEntryDialogViewModelMeta.textField);
    }

    @Nonnull
    public ButtonViewModel getAddPhoneNumberButton() {
        return getField(AddressPhoneNumberEntryDialogViewModelMeta.addPhoneNumberButton);
    }

    @Nullable
    public String getTitle() {
        return getField(AddressPhoneNumberEntryDialogViewModelMeta.title);
    }

    @Nonnull
    public Boolean isLoading() {
        return getField(AddressPhoneNumberEntryDialogViewModelMeta.isLoading);
    }

    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading);
    }

    /**
     * Each setter writes a single field through updateField, outside any transaction;
     * startTransaction() groups several writes instead.
     */
    public void setCloseButton(@Nonnull final ButtonViewModel closeButton) {
        updateField(AddressPhoneNumberEntryDialogViewModelMeta.closeButton, closeButton);
    }

    public void setTextField(@Nonnull final FocusableTextFieldViewModel textField) {
        updateField(AddressPhoneNumberEntryDialogViewModelMeta.textField, textField);
    }

    public void setAddPhoneNumberButton(@Nonnull final ButtonViewModel addPhoneNumberButton) {
        updateField(AddressPhoneNumberEntryDialogViewModelMeta.addPhoneNumberButton, addPhoneNumberButton);
    }

    public void setTitle(@Nullable final String title) {
        updateField(AddressPhoneNumberEntryDialogViewModelMeta.title, title);
    }

    @Override
    public void setIsLoading(@Nonnull final Boolean isLoading) {
        updateField(AddressPhoneNumberEntryDialogViewModelMeta.isLoading, isLoading);
    }

    public void setIsBlockingLoading(@Nonnull final Boolean isBlockingLoading) {
        updateField(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    /**
     * Data-binding callbacks are registered on the adapter, not on the delegate.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only the loading flags, and only when the transaction reports no value for them, so
     * values the caller already put take precedence. Each default comes from
     * SCRATCHDefaultProviderBoolean, asked for a Boolean with "value" false. This method does not
     * apply the transaction; the caller must.
     */
    public void applyDefaults(final FieldsTransaction transaction) {
        if (transaction.get(AddressPhoneNumberEntryDialogViewModelMeta.isLoading) == null) {
            Map params = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
        if (transaction.get(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading) == null) {
            Map params = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
    }

    /**
     * Opens a transaction, fills the defaults and applies it in one step, then returns this for
     * chaining.
     */
    public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);

        transaction.apply();
        return this;
    }

    /**
     * Starts a grouped update: the returned builder puts values into a fresh transaction from
     * updateFields(). Finish with apply().
     */
    public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase.TransactionBuilder startTransaction() {
        return new com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase.TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper over one FieldsTransaction. Each setter puts one field and returns this, and
     * apply() applies the whole batch. The constructor is package-private, so code outside this
     * package gets instances from startTransaction().
     */
    public static class TransactionBuilder {

        private final com.dralanor.scratch.viewmodel.FieldsTransaction _transaction;

        TransactionBuilder(com.dralanor.scratch.viewmodel.FieldsTransaction fieldsTransaction) {
            _transaction = fieldsTransaction;
        }

        public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase.TransactionBuilder closeButton(@Nonnull final ButtonViewModel closeButton) {
            _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.closeButton, closeButton);
            return this;
        }

        public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase.TransactionBuilder textField(@Nonnull final FocusableTextFieldViewModel textField) {
            _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.textField, textField);
            return this;
        }

        public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase.TransactionBuilder addPhoneNumberButton(@Nonnull final ButtonViewModel addPhoneNumberButton) {
            _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.addPhoneNumberButton, addPhoneNumberButton);
            return this;
        }

        public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase.TransactionBuilder title(@Nullable final String title) {
            _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.title, title);
            return this;
        }

        public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase.TransactionBuilder isLoading(@Nonnull final Boolean isLoading) {
            _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.isLoading, isLoading);
            return this;
        }

        public com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelBase.TransactionBuilder isBlockingLoading(@Nonnull final Boolean isBlockingLoading) {
            _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }

    }

}
