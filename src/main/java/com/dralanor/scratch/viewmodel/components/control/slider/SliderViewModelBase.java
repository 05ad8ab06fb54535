/*
 * Slider view model that keeps its five fields (value, bounds, enabled, hidden) in a
 * SimpleViewModel delegate and forwards storage, observation, transactions and attach/detach to
 * it. Instances come from Builder, which stages values into a transaction from updateFields, fills
 * any still-null field through applyDefaults and then applies it. Later edits go through the
 * single-field setters or a TransactionBuilder from startTransaction. Android data binding
 * callbacks are routed to an adapter built over observeAll, so binding sees the same field changes
 * as SCRATCH observers.
 */
package com.dralanor.scratch.viewmodel.components.control.slider;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class SliderViewModelBase implements SliderViewModel {
    // Field storage and change tracking are delegated to a SimpleViewModel
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    // Bridges field changes to Android data binding callbacks
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this,
            observeAll());

    /**
     * Package-private, so code outside this package gets instances through builder() rather than
     * by constructing them directly.
     */
    SliderViewModelBase() {
    }

    // Throws if any field declared as nonnull currently holds null
    @Nonnull
    public SliderViewModel validateNonnull() {
        // Every null field is gathered before anything is thrown, so one failure names all of
        // them, joined with ", ", for example "Null nonnull fields: value, isHidden".
        List<String> nullFields = new ArrayList<>();
        if (getValue() == null) {
            nullFields.add("value");
        }
        if (getMinimumValue() == null) {
            nullFields.add("minimumValue");
        }
        if (getMaximumValue() == null) {
            nullFields.add("maximumValue");
        }
        if (isEnabled() == null) {
            nullFields.add("isEnabled");
        }
        if (isHidden() == null) {
            nullFields.add("isHidden");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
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
     * Both Builder and startTransaction get their transaction here, so any batch of field writes
     * on this model starts from this call.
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

    /**
     * Final, so subclasses cannot change how attach reaches the delegate; hooks are passed in
     * through setAttachRunnable and setDetachRunnable, which go to the same delegate.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    public void setDetachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Equality rests only on the delegates, which matches hashCode; any subclass instance counts
     * as equal when its delegate is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SliderViewModelBase)) {
            return false;
        }
        SliderViewModelBase other = (SliderViewModelBase) o;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Nonnull
    @Override
    public Integer getValue() {
        return getField(SliderViewModelMeta.value);
    }

    @Nonnull
    @Override
    public Integer getMinimumValue() {
        return getField(SliderViewModelMeta.minimumValue);
    }

    @Nonnull
    @Override
    public Integer getMaximumValue() {
        return getField(SliderViewModelMeta.maximumValue);
    }

    @Nonnull
    @Override
    public Boolean isEnabled() {
        return getField(SliderViewModelMeta.isEnabled);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        return getField(SliderViewModelMeta.isHidden);
    }

    /**
     * Stores the value as given; nothing here compares it with minimumValue or maximumValue.
     */
    @Override
    public void setValue(@Nonnull Integer value) {
        updateField(SliderViewModelMeta.value, value);
    }

    /**
     * Not part of SliderViewModel, so only callers holding the base type can change the bounds,
     * enabled or hidden fields one at a time.
     */
    public void setMinimumValue(@Nonnull Integer minimumValue) {
        updateField(SliderViewModelMeta.minimumValue, minimumValue);
    }

    public void setMaximumValue(@Nonnull Integer maximumValue) {
        updateField(SliderViewModelMeta.maximumValue, maximumValue);
    }

    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(SliderViewModelMeta.isEnabled, isEnabled);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(SliderViewModelMeta.isHidden, isHidden);
    }

    /**
     * The adapter was built over observeAll, so a callback registered here is tied to changes in
     * all five fields.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills only fields the transaction reports as null and leaves applying to the caller, so
     * values put earlier win. For example, after Builder.value(50) the value field is kept while
     * the minimum, maximum, enabled and hidden fields get providers fed 0, 100, true and false.
     * Each default map passes its literal under the key "value".
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if(transaction.get(SliderViewModelMeta.value) == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", 0).build();
            transaction.put(SliderViewModelMeta.value, new SCRATCHDefaultProviderInteger().provide(Integer.class, map));
        }
        if(transaction.get(SliderViewModelMeta.minimumValue) == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", 0).build();
            transaction.put(SliderViewModelMeta.minimumValue, new SCRATCHDefaultProviderInteger().provide(Integer.class, map));
        }
        if(transaction.get(SliderViewModelMeta.maximumValue) == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", 100).build();
            transaction.put(SliderViewModelMeta.maximumValue, new SCRATCHDefaultProviderInteger().provide(Integer.class, map));
        }
        if(transaction.get(SliderViewModelMeta.isEnabled) == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", true).build();
            transaction.put(SliderViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, map));
        }
        if(transaction.get(SliderViewModelMeta.isHidden) == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(SliderViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, map));
        }
    }

    /**
     * Opens a transaction, fills the null fields and applies them together, then returns this so
     * the call can be chained.
     */
    public SliderViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Unlike Builder, the returned TransactionBuilder does not call applyDefaults, so only the
     * fields the caller sets are written when apply is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each Builder owns one fresh model and one transaction opened on it at creation; the setters
     * below only stage values, and nothing reaches the model until build.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final SliderViewModelBase _instance = new SliderViewModelBase();
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        public Builder value(@Nonnull Integer value) {
            _transaction.put(SliderViewModelMeta.value, value);
            return this;
        }

        public Builder minimumValue(@Nonnull Integer minimumValue) {
            _transaction.put(SliderViewModelMeta.minimumValue, minimumValue);
            return this;
        }

        public Builder maximumValue(@Nonnull Integer maximumValue) {
            _transaction.put(SliderViewModelMeta.maximumValue, maximumValue);
            return this;
        }

        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(SliderViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(SliderViewModelMeta.isHidden, isHidden);
            return this;
        }

        // Fills unset fields with defaults, then commits the transaction
        @Nonnull
        public SliderViewModelBase build() {
            // Defaults are added before apply so that the model is committed with all five fields
            // filled in one step.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Stages a partial update on an existing model; the chained setters only put into the wrapped
     * transaction.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder value(@Nonnull Integer value) {
            _transaction.put(SliderViewModelMeta.value, value);
            return this;
        }

        public TransactionBuilder minimumValue(@Nonnull Integer minimumValue) {
            _transaction.put(SliderViewModelMeta.minimumValue, minimumValue);
            return this;
        }

        public TransactionBuilder maximumValue(@Nonnull Integer maximumValue) {
            _transaction.put(SliderViewModelMeta.maximumValue, maximumValue);
            return this;
        }

        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(SliderViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(SliderViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Nothing staged through this builder takes effect until this call.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
