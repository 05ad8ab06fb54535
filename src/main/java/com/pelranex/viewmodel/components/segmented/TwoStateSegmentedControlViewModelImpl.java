/*
 * Field-backed view model for a two-state segmented control, built like the quantity picker base.
 * One private SimpleViewModel holds every field value, observation, transaction and attach/detach
 * lifecycle, and an Android data-binding adapter is built from its observeAll(). The constructor
 * is package-private, so code outside the package creates instances through builder(). The builder
 * puts the labels, the index and optionally isHidden into one transaction, fills the isHidden
 * default, then applies it. After that, fields change one at a time via setters or together via
 * startTransaction(), and validateNonnull reports whichever of the four non-null fields is still
 * null.
 */
package com.pelranex.viewmodel.components.segmented;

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

public class TwoStateSegmentedControlViewModelImpl implements TwoStateSegmentedControlViewModel {
    /**
     * Single store for all field values; equals and hashCode both compare through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
 /**
  * Must stay below simpleViewModelDelegate: initializers run in declaration order, and
  * observeAll() would otherwise dereference a null delegate during construction.
  */
 private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());    @Nonnull
    public TwoStateSegmentedControlViewModel validateNonnull() {
        // Checks all four @Nonnull getters in order and throws once, naming every null field. For
        // example, if only firstItemLabel and isHidden were set, the message names secondItemLabel
        // and selectedItemIndex.
        List<String> nullableFields = new ArrayList<>();    	if (getFirstItemLabel() == null) {
            nullableFields.add("firstItemLabel");
        }
        if (getSecondItemLabel() == null) {
            nullableFields.add("secondItemLabel");
        }
        if (getSelectedItemIndex() == null) {
            nullableFields.add("selectedItemIndex");
        }
        if (isHidden() == null) {
            nullableFields.add("isHidden");
        }
        // An empty list means every checked field is set, so the instance is returned for
        // chaining.
        if (!nullableFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullableFields, ", "));
        }
        return this;
    }
    @Override
    public int hashCode() {
        // Uses the same delegate as equals below, so the two stay consistent.
        return simpleViewModelDelegate.hashCode();
    }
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
     * Opens a transaction on the delegate; Builder, applyDefaults() and TransactionBuilder all
     * commit theirs with apply().
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }
    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
    }
    /**
     * Single-field write behind every setter below; each call is its own update.
     */
    public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.updateField(fieldInterface, value);
    }
    /**
     * Typed read behind every getter; the PropertyField's type parameter fixes the return type.
     */
    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }
    /**
     * Declared final, so subclasses cannot change attach and detach; extra work goes through the
     * runnables passed to the delegate.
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
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only this exact class or its subclasses pass; equality then rests on the delegates.
        if (!(object instanceof TwoStateSegmentedControlViewModelImpl)) {
            return false;
        }
        TwoStateSegmentedControlViewModelImpl other = (TwoStateSegmentedControlViewModelImpl) object;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }
    @Override
    @Nonnull
    public String getFirstItemLabel() {
        return getField(TwoStateSegmentedControlViewModelMeta.firstItemLabel);
    }
    @Override
    @Nonnull
    public String getSecondItemLabel() {
        return getField(TwoStateSegmentedControlViewModelMeta.secondItemLabel);
    }
    @Override
    @Nonnull
    public Integer getSelectedItemIndex() {
        return getField(TwoStateSegmentedControlViewModelMeta.selectedItemIndex);
    }
    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(TwoStateSegmentedControlViewModelMeta.isHidden);
    }
    public void setFirstItemLabel(@Nonnull String firstItemLabel) {
        updateField(TwoStateSegmentedControlViewModelMeta.firstItemLabel, firstItemLabel);
    }
    public void setSecondItemLabel(@Nonnull String secondItemLabel) {
        updateField(TwoStateSegmentedControlViewModelMeta.secondItemLabel, secondItemLabel);
    }
    /**
     * The only setter declared by TwoStateSegmentedControlViewModel; the label and isHidden
     * setters exist only on this class.
     */
    @Override
    public void setSelectedItemIndex(@Nonnull Integer selectedItemIndex) {
        updateField(TwoStateSegmentedControlViewModelMeta.selectedItemIndex, selectedItemIndex);
    }
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(TwoStateSegmentedControlViewModelMeta.isHidden, isHidden);
    }
    /**
     * Data-binding callback registration goes to the adapter, not the delegate.
     */
    @Override public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }
    @Override public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }public void applyDefaults(FieldsTransaction transaction) {
         // Only isHidden has a default, filled when the transaction reports it null. Labels and
         // selectedItemIndex are left as they are, so validateNonnull reports them if still unset.
         if (transaction.get(TwoStateSegmentedControlViewModelMeta.isHidden) == null) {
    				Map<String, Object> defaultInputDataMap = SCRATCHMapBuilder.builder().and("value", false).build();
    				transaction.put(TwoStateSegmentedControlViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultInputDataMap));
    			}
}
    /**
     * Opens, fills and applies its own transaction. build() instead fills the builder's
     * transaction, so defaults and builder values apply together.
     */
    public TwoStateSegmentedControlViewModelImpl applyDefaults() {
    	FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }public TransactionBuilder startTransaction() {
        // Each call wraps a fresh updateFields() transaction for changing several fields in one
        // apply().
        return new TransactionBuilder(updateFields());
    }
/**
 * Package-private and empty: no defaults are applied here, so Builder.build() is the step that
 * supplies isHidden's default.
 */
TwoStateSegmentedControlViewModelImpl() {
  	}
/**
 * Fluent wrapper over one FieldsTransaction; each method only puts a value and returns this.
 */
public static class TransactionBuilder {
        private final FieldsTransaction _transaction;
/**
 * Package-private, so it is obtained only through startTransaction().
 */
TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }
        public TransactionBuilder firstItemLabel(@Nonnull String firstItemLabel) {
            this._transaction.put(TwoStateSegmentedControlViewModelMeta.firstItemLabel, firstItemLabel);
            return this;
        }
        public TransactionBuilder secondItemLabel(@Nonnull String secondItemLabel) {
            this._transaction.put(TwoStateSegmentedControlViewModelMeta.secondItemLabel, secondItemLabel);
            return this;
        }
        public TransactionBuilder selectedItemIndex(@Nonnull Integer selectedItemIndex) {
            this._transaction.put(TwoStateSegmentedControlViewModelMeta.selectedItemIndex, selectedItemIndex);
            return this;
        }
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(TwoStateSegmentedControlViewModelMeta.isHidden, isHidden);
            return this;
        }
        /**
         * Commits the wrapped transaction; unlike Builder.build(), it adds no defaults.
         */
        public void apply() {
            this._transaction.apply();
        }
    }
@Nonnull
public static Builder builder() {
        // Each call returns a builder around its own new instance.
        return new Builder();
    }
/**
 * The annotation lists the three fields without a default; isHidden, which build() defaults, is
 * not among them.
 */
@SCRATCHBuilderCheck(value = { "firstItemLabel", "secondItemLabel", "selectedItemIndex" })
    public static class Builder {
        // Created in the constructor and returned by build(), so one Builder yields one instance.
        private final TwoStateSegmentedControlViewModelImpl _instance;
        // Opened on _instance at construction; every builder method puts into it, and build()
        // applies it.
        private final FieldsTransaction _transaction;
Builder() {
            // Calls the package-private constructor, which this nested class can reach.
            this._instance = new TwoStateSegmentedControlViewModelImpl();
            // Must follow the line above, since the transaction is opened on that instance.
            this._transaction = _instance.updateFields();
        }
// Like the other builder methods, only puts the value; nothing is committed before build().
public Builder firstItemLabel(@Nonnull String firstItemLabel) {
            this._transaction.put(TwoStateSegmentedControlViewModelMeta.firstItemLabel, firstItemLabel);
            return this;
        }
public Builder secondItemLabel(@Nonnull String secondItemLabel) {
            this._transaction.put(TwoStateSegmentedControlViewModelMeta.secondItemLabel, secondItemLabel);
            return this;
        }
public Builder selectedItemIndex(@Nonnull Integer selectedItemIndex) {
            this._transaction.put(TwoStateSegmentedControlViewModelMeta.selectedItemIndex, selectedItemIndex);
            return this;
        }
public Builder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(TwoStateSegmentedControlViewModelMeta.isHidden, isHidden);
            return this;
        }
@Nonnull
        public TwoStateSegmentedControlViewModelImpl build() {
          	// Defaults go into the same transaction, and only where the builder left a field null,
          	// so a builder that set isHidden(true) keeps true.
          	_instance.applyDefaults(_transaction);
            // One apply commits builder values and defaults together.
            this._transaction.apply();
            return _instance;
        }
    }
}
