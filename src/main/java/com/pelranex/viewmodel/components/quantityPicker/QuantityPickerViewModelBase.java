/*
 * Field-backed implementation of the quantity picker contract that forwards storage, observation,
 * transactions and attach/detach lifecycle to one private SimpleViewModel. Every getter and setter
 * reads or writes a PropertyField declared in QuantityPickerViewModelMeta. An Android data-binding
 * adapter is built from observeAll() of that same delegate and handles property-change callback
 * registration. Fields change one at a time through the setters, or several together through a
 * FieldsTransaction from updateFields() or wrapped by startTransaction(). applyDefaults fills the
 * three fields that have defaults when they are unset, and validateNonnull checks the one non-null
 * field.
 */
package com.pelranex.viewmodel.components.quantityPicker;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.InputAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class QuantityPickerViewModelBase extends QuantityPickerViewModel {
    /**
     * Holds all field values and subscriptions; equals and hashCode both go through it, so two
     * view models compare equal exactly when their delegates do.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
 /**
  * Must stay below simpleViewModelDelegate because field initializers run in declaration order.
  * observeAll() dereferences the delegate, so moving this field above it would throw a
  * NullPointerException during construction.
  */
 private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());    @Nonnull
    public QuantityPickerViewModel validateNonnull() {
        // Collects the name of each null field marked non-null (here only isHidden) and throws
        // once with the names joined, for example "Null nonnull fields: isHidden"; otherwise
        // returns this for chaining.
        List<String> nullableFields = new ArrayList<>();    	if (isHidden() == null) {
            nullableFields.add("isHidden");
        }
        if (!nullableFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullableFields, ", "));
        }
        return this;
    }
    @Override
    public int hashCode() {
        // Hashes the delegate so the result stays consistent with equals below.
        return simpleViewModelDelegate.hashCode();
    }
    /**
     * All the observe methods hand out observables from the shared delegate; observeAll() also
     * feeds the Android adapter built above.
     */
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }
    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }
    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }
    /**
     * Opens a transaction on the delegate; values put on it are committed by its apply(), which
     * applyDefaults() and TransactionBuilder call.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }
    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
    }
    /**
     * Single-field write used by every setter below; each call is a separate update on the
     * delegate, not part of a batch.
     */
    public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.updateField(fieldInterface, value);
    }
    /**
     * Typed read used by every getter; the PropertyField's type parameter fixes the return type,
     * so no cast is needed.
     */
    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }
    /**
     * QuantityPickerViewModelImpl overrides this to clear its navigation delegate before this
     * runs.
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }
    /**
     * Declared final, so subclasses cannot change attach and detach; extra work goes through the
     * runnables passed to the delegate below.
     */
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
    /**
     * The check is instanceof rather than a class comparison, so instances of different subclasses
     * are equal when their delegates are.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QuantityPickerViewModelBase)) {
            return false;
        }
        QuantityPickerViewModelBase other = (QuantityPickerViewModelBase) object;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }
    /**
     * Getters read the matching QuantityPickerViewModelMeta field. quantityAction has no default
     * in applyDefaults, so it stays null until set.
     */
    @Override
    @Nullable
    public InputAction<Integer> getQuantityAction() {
        return getField(QuantityPickerViewModelMeta.quantityAction);
    }
    @Override
    public Boolean isShoppingCart() {
        return getField(QuantityPickerViewModelMeta.isShoppingCart);
    }
    @Override
    public Integer getQuantity() {
        return getField(QuantityPickerViewModelMeta.quantity);
    }
    /**
     * This is the field validateNonnull checks.
     */
    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(QuantityPickerViewModelMeta.isHidden);
    }
    /**
     * Each setter writes one field through updateField; use startTransaction() to change several
     * in one transaction.
     */
    public void setQuantityAction(@Nullable InputAction<Integer> quantityAction) {
        updateField(QuantityPickerViewModelMeta.quantityAction, quantityAction);
    }
    public void setIsShoppingCart(Boolean isShoppingCart) {
        updateField(QuantityPickerViewModelMeta.isShoppingCart, isShoppingCart);
    }
    public void setQuantity(Integer quantity) {
        updateField(QuantityPickerViewModelMeta.quantity, quantity);
    }
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(QuantityPickerViewModelMeta.isHidden, isHidden);
    }
    /**
     * Data-binding callback registration goes to the adapter, not to the delegate.
     */
    @Override public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }
    @Override public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }public void applyDefaults(FieldsTransaction transaction) {
         // Fills only fields that the given transaction still reports as null, so values a caller
         // already put are kept. For example, a transaction holding quantity 5 ends with quantity
         // 5, isShoppingCart false and isHidden false. Each default comes from a default provider,
         // given a map whose "value" entry is the literal shown.
         if (transaction.get(QuantityPickerViewModelMeta.isShoppingCart) == null) {
    				Map<String, Object> defaultInputDataMap = SCRATCHMapBuilder.builder().and("value", false).build();
    				transaction.put(QuantityPickerViewModelMeta.isShoppingCart, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultInputDataMap));
    			}
         // The integer provider receives a "value" entry of 0.
         if (transaction.get(QuantityPickerViewModelMeta.quantity) == null) {
    				Map<String, Object> defaultInputDataMap = SCRATCHMapBuilder.builder().and("value", 0).build();
    				transaction.put(QuantityPickerViewModelMeta.quantity, new SCRATCHDefaultProviderInteger().provide(Integer.class, defaultInputDataMap));
    			}
         if (transaction.get(QuantityPickerViewModelMeta.isHidden) == null) {
    				Map<String, Object> defaultInputDataMap = SCRATCHMapBuilder.builder().and("value", false).build();
    				transaction.put(QuantityPickerViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultInputDataMap));
    			}
}
    /**
     * Opens its own transaction, fills the defaults, applies it and returns this;
     * QuantityPickerViewModelImpl calls it from its constructor.
     */
    public QuantityPickerViewModelBase applyDefaults() {
    	FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }public TransactionBuilder startTransaction() {
        // Each call wraps a fresh updateFields() transaction. Chain the setters and finish with
        // apply() to commit them together, as animateOpen in QuantityPickerViewModelImpl does.
        return new TransactionBuilder(updateFields());
    }
/**
 * Fluent wrapper over one FieldsTransaction: each method only puts a value into it and returns
 * this.
 */
public static class TransactionBuilder {
        private final FieldsTransaction _transaction;
/**
 * Package-private, so code outside the package gets one only through startTransaction().
 */
TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }
        public TransactionBuilder quantityAction(@Nullable InputAction<Integer> quantityAction) {
            this._transaction.put(QuantityPickerViewModelMeta.quantityAction, quantityAction);
            return this;
        }
        public TransactionBuilder isShoppingCart(Boolean isShoppingCart) {
            this._transaction.put(QuantityPickerViewModelMeta.isShoppingCart, isShoppingCart);
            return this;
        }
        public TransactionBuilder quantity(Integer quantity) {
            this._transaction.put(QuantityPickerViewModelMeta.quantity, quantity);
            return this;
        }
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(QuantityPickerViewModelMeta.isHidden, isHidden);
            return this;
        }
        /**
         * Forwards to the wrapped transaction's apply(), committing every value put through this
         * builder at once.
         */
        public void apply() {
            this._transaction.apply();
        }
    }
}
