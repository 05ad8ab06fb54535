/*
 * Implements the switch view model by forwarding storage, observation, transactions and
 * attach/detach to a private SimpleViewModel. The three Boolean fields isOn, isEnabled and
 * isHidden are keyed by the PropertyField constants of SwitchViewModelMeta. Getters read through
 * getField, and setters write one field per call through updateField. Builder and
 * TransactionBuilder instead put values into a FieldsTransaction obtained from updateFields and
 * commit them with apply; Builder first fills absent fields through applyDefaults. Android
 * data-binding callbacks are handed to an adapter built over observeAll().
 */
package com.dralanor.scratch.viewmodel.components.control.toggleswitch;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class SwitchViewModelBase implements SwitchViewModel {
    
    /**
     * All field state lives here, and equals and hashCode also go through it. It must stay
     * declared above the initializer below, which calls observeAll on it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Field initializers and instance initializers run in textual order before the constructor
     * body, so the delegate already exists when observeAll() is called here.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter; {
        this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, this.observeAll());
    }
    
    /**
     * Package-private: code outside this package gets instances through builder().
     */
    SwitchViewModelBase() {
    }
    
    @Nonnull
    public SwitchViewModel validateNonnull() {
        // Every null field is collected before throwing, so one exception names all of them in
        // check order. For example, if isOn and isHidden are null, the message is "Null nonnull
        // fields: isOn, isHidden".
        List<String> nullFields = new ArrayList<>();
        if (this.isOn() == null) {
            nullFields.add("isOn");
        }
        if (this.isEnabled() == null) {
            nullFields.add("isEnabled");
        }
        if (this.isHidden() == null) {
            nullFields.add("isHidden");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }
    
    @Override
    public int hashCode() {
        // Hashes the delegate to match equals, which compares delegates. Equal objects share a
        // hash code as long as SimpleViewModel keeps its own pair consistent.
        return simpleViewModelDelegate.hashCode();
    }
    
    
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }
    
    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> field) {
        return simpleViewModelDelegate.observe(field);
    }
    
    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }
    
    /**
     * Synchronized on this object, as is cancel(). The transaction returned here is what
     * applyDefaults(), Builder and TransactionBuilder fill and then commit through apply().
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }
    
    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }
    
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }
    
    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than an exact class match, so a subclass instance can equal a
        // plain SwitchViewModelBase when their delegates are equal.
        if (!(o instanceof SwitchViewModelBase)) {
            return false;
        }
        SwitchViewModelBase other = (SwitchViewModelBase) o;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }
    
    @Override
    @Nonnull
    public Boolean isOn() {
        return getField(SwitchViewModelMeta.isOn);
    }
    
    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(SwitchViewModelMeta.isEnabled);
    }
    
    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(SwitchViewModelMeta.isHidden);
    }
    
    @Override
    public void setIsOn(@Nonnull Boolean value) {
        // Writes this one field through updateField. To set several fields in one transaction, use
        // startTransaction().
        updateField(SwitchViewModelMeta.isOn, value);
    }
    
    public void setIsEnabled(@Nonnull Boolean value) {
        updateField(SwitchViewModelMeta.isEnabled, value);
    }
    
    public void setIsHidden(@Nonnull Boolean value) {
        updateField(SwitchViewModelMeta.isHidden, value);
    }
    
    
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }
    
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }
    
    /**
     * A default is put only where transaction.get returns null for that field, so values already
     * put by the caller win. isOn and isHidden ask SCRATCHDefaultProviderBoolean for a Boolean
     * with "value" false, and isEnabled asks with "value" true. For example, a Builder given only
     * isEnabled(false) keeps false there and gets provider values for isOn and isHidden.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        
        if (transaction.get(SwitchViewModelMeta.isOn) == null) {
            Map args = SCRATCHMapBuilder.builder()
                     .and("value", false)
                     .build();
            transaction.put(SwitchViewModelMeta.isOn, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
        if (transaction.get(SwitchViewModelMeta.isEnabled) == null) {
            Map args = SCRATCHMapBuilder.builder()
                     .and("value", true)
                     .build();
            transaction.put(SwitchViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
        if (transaction.get(SwitchViewModelMeta.isHidden) == null) {
            Map args = SCRATCHMapBuilder.builder()
                     .and("value", false)
                     .build();
            transaction.put(SwitchViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
    }
    
    /**
     * Opens its own transaction, fills the gaps, commits it, and returns this for chaining.
     */
    public SwitchViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }
    /**
     * The instance and its transaction are created up front. The setters only put values into that
     * transaction, and only build() calls apply on it.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final SwitchViewModelBase _instance;
        private final FieldsTransaction _transaction;
        
        Builder() {
            _instance = new SwitchViewModelBase();
            _transaction = _instance.updateFields();
        }
        public Builder isOn(@Nonnull Boolean value) {
            _transaction.put(SwitchViewModelMeta.isOn, value);
            return this;
        }
        public Builder isEnabled(@Nonnull Boolean value) {
            _transaction.put(SwitchViewModelMeta.isEnabled, value);
            return this;
        }
        public Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(SwitchViewModelMeta.isHidden, value);
            return this;
        }
        
        @Nonnull
        public SwitchViewModelBase build() {
            // Defaults are put before apply so they are committed in the same transaction as the
            // caller's values. Because each Builder holds one instance, every build() call returns
            // that same object.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
    
    
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Wraps a transaction from startTransaction(). Unlike Builder.build(), apply() here commits
     * without calling applyDefaults, so absent fields get no defaults.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;
        
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }
        public TransactionBuilder isOn(@Nonnull Boolean value) {
            _transaction.put(SwitchViewModelMeta.isOn, value);
            return this;
        }
        public TransactionBuilder isEnabled(@Nonnull Boolean value) {
            _transaction.put(SwitchViewModelMeta.isEnabled, value);
            return this;
        }
        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(SwitchViewModelMeta.isHidden, value);
            return this;
        }
        
        public void apply() {
            _transaction.apply();
        }
    }
    
    
    /**
     * Each call opens a fresh transaction through updateFields(), and its puts are committed only
     * when apply() is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
