/*
 * Backs the privacy settings cell with a SimpleViewModel that stores each property as a field
 * keyed by PrivacySettingsCellViewModelMeta, so getters read through getField and setters write
 * through updateField. Observation, lifecycle, equality and hashing all go through that same
 * delegate, and an adapter bridges its observeAll stream to Android data-binding callbacks.
 * Changes to several fields go through startTransaction, whose builder puts values into one
 * FieldsTransaction that apply() commits. applyDefaults fills a missing choices list and
 * selectedChoice, and validateNonnull checks the required fields.
 */
package com.pelranex.viewmodel.privacy;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class PrivacySettingsCellViewModelBase extends PrivacySettingsCellViewModel {

    /**
     * Holds every field value and subscription; almost every other member of this class delegates
     * to it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must be declared after the delegate, because its initializer calls observeAll, which reads
     * simpleViewModelDelegate. Field initializers run in declaration order, so swapping the two
     * would make that call hit a null delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, this.observeAll());

    @Nonnull
    public PrivacySettingsCellViewModel validateNonnull() {
        // Collects every missing name before throwing, so a single exception lists them all. For
        // example, a missing title and identifier give "Null nonnull fields: title, identifier".
        List<String> fieldMessages = new ArrayList<String>();
        if (getTitle() == null) {
            fieldMessages.add("title");
        }
        if (getContent() == null) {
            fieldMessages.add("content");
        }
        if (getIdentifier() == null) {
            fieldMessages.add("identifier");
        }
        if (!fieldMessages.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(fieldMessages, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // hashCode and equals both use only the delegate, which keeps them consistent: two cells
        // are equal exactly when their delegates are equal.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldInterfaces) {
        return simpleViewModelDelegate.observe(fieldInterfaces);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this cell, like cancel, so opening a transaction and cancelling cannot run
     * at the same time on one instance.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T valueType) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, valueType);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T valueType) {
        simpleViewModelDelegate.updateField(fieldInterface, valueType);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        // instanceof rather than a class comparison, so any two instances of this base or its
        // subclasses compare by their delegates.
        if (!(object instanceof PrivacySettingsCellViewModelBase))
            return false;

        PrivacySettingsCellViewModelBase other = (PrivacySettingsCellViewModelBase) object;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public LabelViewModel getTitle() {
        return this.getField(PrivacySettingsCellViewModelMeta.title);
    }

    @Override
    @Nonnull
    public LabelViewModel getContent() {
        return this.getField(PrivacySettingsCellViewModelMeta.content);
    }

    @Override
    public List<String> getChoices() {
        return this.getField(PrivacySettingsCellViewModelMeta.choices);
    }

    @Override
    public Integer getSelectedChoice() {
        return this.getField(PrivacySettingsCellViewModelMeta.selectedChoice);
    }

    @Override
    public ItemAction<Integer> getSelectOptionAction() {
        return this.getField(PrivacySettingsCellViewModelMeta.selectOptionAction);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        // Read from the identifier field, which validateNonnull requires to be set; the method
        // overrides a supertype declaration.
        return this.getField(PrivacySettingsCellViewModelMeta.identifier);
    }

    /**
     * Each setter updates one field on its own; use startTransaction to change several fields
     * together.
     */
    public void setTitle(@Nonnull LabelViewModel title) {
        this.updateField(PrivacySettingsCellViewModelMeta.title, title);
    }

    public void setContent(@Nonnull LabelViewModel content) {
        this.updateField(PrivacySettingsCellViewModelMeta.content, content);
    }

    public void setChoices(List<String> choices) {
        this.updateField(PrivacySettingsCellViewModelMeta.choices, choices);
    }

    public void setSelectedChoice(Integer selectedChoice) {
        this.updateField(PrivacySettingsCellViewModelMeta.selectedChoice, selectedChoice);
    }

    public void setSelectOptionAction(ItemAction<Integer> selectOptionAction) {
        this.updateField(PrivacySettingsCellViewModelMeta.selectOptionAction, selectOptionAction);
    }

    public void setIdentifier(@Nonnull Object identifier) {
        this.updateField(PrivacySettingsCellViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The adapter forwards field changes from observeAll to data-binding callbacks registered
        // here.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    public void applyDefaults(FieldsTransaction transaction) {
        // Only fills fields the transaction leaves null, so values a caller already put into the
        // same transaction win. A missing choices field becomes the empty-list provider's result.
        if (transaction.get(PrivacySettingsCellViewModelMeta.choices) == null) {
            Map<String, Object> context = SCRATCHMapBuilder.builder().build();
            transaction.put(PrivacySettingsCellViewModelMeta.choices, new SCRATCHDefaultProviderEmptyList().provide(List.class, context));
        }
        if (transaction.get(PrivacySettingsCellViewModelMeta.selectedChoice) == null) {
            // The integer provider is handed -1 as its value, matching Context's default
            // selectedChoice.
            Map<String, Object> context = SCRATCHMapBuilder.builder().and("value", -1).build();
            transaction.put(PrivacySettingsCellViewModelMeta.selectedChoice, new SCRATCHDefaultProviderInteger().provide(Integer.class, context));
        }
    }

    public PrivacySettingsCellViewModelBase applyDefaults() {
        // Opens a transaction, fills the defaults and commits them with apply() before returning
        // this cell for chaining.
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }


    /**
     * Typed wrapper over one FieldsTransaction: each call puts one value and returns the builder,
     * and apply() commits the transaction.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        /* package */TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public PrivacySettingsCellViewModelBase.TransactionBuilder title(@Nonnull LabelViewModel title) {
            _transaction.put(PrivacySettingsCellViewModelMeta.title, title);
            return this;
        }

        public PrivacySettingsCellViewModelBase.TransactionBuilder content(@Nonnull LabelViewModel content) {
            _transaction.put(PrivacySettingsCellViewModelMeta.content, content);
            return this;
        }

        public PrivacySettingsCellViewModelBase.TransactionBuilder choices(List<String> choices) {
            _transaction.put(PrivacySettingsCellViewModelMeta.choices, choices);
            return this;
        }

        public PrivacySettingsCellViewModelBase.TransactionBuilder selectedChoice(Integer selectedChoice) {
            _transaction.put(PrivacySettingsCellViewModelMeta.selectedChoice, selectedChoice);
            return this;
        }

        public PrivacySettingsCellViewModelBase.TransactionBuilder selectOptionAction(ItemAction<Integer> selectOptionAction) {
            _transaction.put(PrivacySettingsCellViewModelMeta.selectOptionAction, selectOptionAction);
            return this;
        }

        public PrivacySettingsCellViewModelBase.TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(PrivacySettingsCellViewModelMeta.identifier, identifier);
            return this;
        }
        
        public void apply() {
            _transaction.apply();
        }
    }
    
    /**
     * Each call opens a fresh transaction via updateFields; PrivacySettingsCellViewModelImpl.build
     * uses it to set every field with one apply.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(this.updateFields());
    }
    
}
