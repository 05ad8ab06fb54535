/*
 * Holds a radio button's six properties in a private SimpleViewModel and exposes typed getters,
 * setters, observation and Android binding callbacks over it. Instances come from builder(). The
 * Builder opens one transaction on a new instance, records the values supplied, fills in defaults
 * for the four Boolean fields left null, and applies everything at once. Later changes go through
 * the setters, one field per updateField call, or through startTransaction() for several fields
 * together. The group view model reads isChecked and calls setIsChecked on these instances to keep
 * only one button checked.
 */
package com.pelranex.viewmodel.components.checkbox;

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
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("all")
public class RadioButtonViewModelBase implements RadioButtonViewModel {

    /**
     * Each setter puts a value into one pending transaction and returns the builder for chaining;
     * nothing is committed until build().
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {

        private final RadioButtonViewModelBase _instance;
        private final FieldsTransaction _transaction;

        // The instance and its transaction are created together, so every builder call writes into
        // that single transaction.
        Builder() {
            _instance = new RadioButtonViewModelBase();
            _transaction = _instance.updateFields();
        }

        public Builder title(@Nullable String title) {
            _transaction.put(RadioButtonViewModelMeta.title, title);
            return this;
        }

        public Builder isChecked(@Nonnull Boolean isChecked) {
            _transaction.put(RadioButtonViewModelMeta.isChecked, isChecked);
            return this;
        }

        public Builder tap(@Nullable Action tap) {
            _transaction.put(RadioButtonViewModelMeta.tap, tap);
            return this;
        }

        public Builder containsHtml(@Nonnull Boolean containsHtml) {
            _transaction.put(RadioButtonViewModelMeta.containsHtml, containsHtml);
            return this;
        }

        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(RadioButtonViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(RadioButtonViewModelMeta.isHidden, isHidden);
            return this;
        }

        // Defaults are applied only to fields still null in the transaction, so explicit values
        // win. For example, builder().isChecked(true).build() yields isChecked true, containsHtml
        // false, isEnabled true and isHidden false, while title and tap stay unset.
        @Nonnull
        public RadioButtonViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Checks the four Boolean fields in declaration order and reports every null one. For example,
     * if only isEnabled and isHidden are null, the message is "Null nonnull fields: isEnabled,
     * isHidden".
     */
    @Nonnull
    public RadioButtonViewModel validateNonnull() {
        List<String> nullFieldList = new ArrayList<>();
        if (this.isChecked() == null) {nullFieldList.add("isChecked");}
        if (this.containsHtml() == null) {nullFieldList.add("containsHtml");}
        if (this.isEnabled() == null) {nullFieldList.add("isEnabled");}
        if (this.isHidden() == null) {nullFieldList.add("isHidden");}
        if (!nullFieldList.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldList, ", "));
        }
        return this;
    }

    /**
     * Must stay declared above androidObservableAdapter, whose initializer calls observeAll() on
     * this delegate during construction.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }
    
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> property) {
        return simpleViewModelDelegate.observeOne(property);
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
     * Synchronized on this button, so transactions opened on the same instance are started one at
     * a time.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> property, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(property, value);
    }

    public <T> void updateField(FieldInterface<T> property, T value) {
        simpleViewModelDelegate.updateField(property, value);
    }

    public <T> T getField(FieldInterface<T> property) {
        return simpleViewModelDelegate.getField(property);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Will be called during the attach of the view model
     * You cannot override this method, you should call {@link this#setAttachRunnable(Runnable)}
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    /**
     * Will be called during the detach of the view model
     * You cannot override this method - {@link this#setDetachRunnable(Runnable)}
     */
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
     * Package-private, so code outside this package obtains instances through builder(), which
     * also applies the defaults.
     */
    RadioButtonViewModelBase() {
    }

    /**
     * Compares only the delegates, which matches hashCode, so buttons whose delegates are equal
     * are equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (!(o instanceof RadioButtonViewModelBase)) return false;
        final RadioButtonViewModelBase other = (RadioButtonViewModelBase) o;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Nullable
    public String getTitle() {
        return getField(RadioButtonViewModelMeta.title);
    }

    /**
     * Callers in the group use this value directly in boolean conditions, where a null would throw
     * NullPointerException on unboxing; the Builder's defaults keep it non-null.
     */
    @Nonnull
    public Boolean isChecked() {
        return getField(RadioButtonViewModelMeta.isChecked);
    }

    @Nullable
    public Action getTap() {
        return getField(RadioButtonViewModelMeta.tap);
    }

    @Nonnull
    public Boolean containsHtml() {
        return getField(RadioButtonViewModelMeta.containsHtml);
    }

    @Nonnull
    public Boolean isEnabled() {
        return getField(RadioButtonViewModelMeta.isEnabled);
    }

    @Nonnull
    public Boolean isHidden() {
        return getField(RadioButtonViewModelMeta.isHidden);
    }

    public void setTitle(@Nullable String title) {
        updateField(RadioButtonViewModelMeta.title, title);
    }

    /**
     * The write goes through updateField, so subscribers to isChecked, such as the group's
     * exclusive-selection callback, can observe it.
     */
    public void setIsChecked(@Nonnull Boolean isChecked) {
        updateField(RadioButtonViewModelMeta.isChecked, isChecked);
    }

    public void setTap(@Nullable Action tap) {
        updateField(RadioButtonViewModelMeta.tap, tap);
    }

    public void setContainsHtml(@Nonnull Boolean containsHtml) {
        updateField(RadioButtonViewModelMeta.containsHtml, containsHtml);
    }

    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(RadioButtonViewModelMeta.isEnabled, isEnabled);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(RadioButtonViewModelMeta.isHidden, isHidden);
    }

    /**
     * Adapts the observeAll() stream to Android data binding callbacks, which the two methods
     * below forward to.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills each of the four Boolean fields only when the transaction returns null for it, using
     * SCRATCHDefaultProviderBoolean with a "value" parameter. The values are false for isChecked,
     * containsHtml and isHidden, and true for isEnabled, so a default button is enabled, visible
     * and unchecked. Title and tap get no default.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(RadioButtonViewModelMeta.isChecked) == null) {
            final Map<String, Object> defaultParams = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(RadioButtonViewModelMeta.isChecked, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultParams));
        }
        if (transaction.get(RadioButtonViewModelMeta.containsHtml) == null) {
            final Map<String, Object> defaultParams = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(RadioButtonViewModelMeta.containsHtml, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultParams));
        }
        if (transaction.get(RadioButtonViewModelMeta.isEnabled) == null) {
            final Map<String, Object> defaultParams = SCRATCHMapBuilder.builder().and("value", true).build();
            transaction.put(RadioButtonViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultParams));
        }
        if (transaction.get(RadioButtonViewModelMeta.isHidden) == null) {
            final Map<String, Object> defaultParams = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(RadioButtonViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultParams));
        }
    }

    /**
     * Opens a transaction, fills the missing defaults, and applies it, returning this for
     * chaining.
     */
    public RadioButtonViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Batches changes to several fields on an existing button into one transaction that is
     * committed by apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(RadioButtonViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder isChecked(@Nonnull Boolean isChecked) {
            _transaction.put(RadioButtonViewModelMeta.isChecked, isChecked);
            return this;
        }

        public TransactionBuilder tap(@Nullable Action tap) {
            _transaction.put(RadioButtonViewModelMeta.tap, tap);
            return this;
        }

        public TransactionBuilder containsHtml(@Nonnull Boolean containsHtml) {
            _transaction.put(RadioButtonViewModelMeta.containsHtml, containsHtml);
            return this;
        }

        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(RadioButtonViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(RadioButtonViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
    /**
     * Each call returns a fresh Builder, which owns a newly constructed button.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
}
