/*
 * Stores a button's seven fields in a SimpleViewModel delegate and exposes them through typed
 * getters, setters and two batching helpers. Reads go through getField and single writes through
 * updateField. Builder and TransactionBuilder stage several values in one FieldsTransaction and
 * publish them with apply. Builder.build and applyDefaults fill isSelected, isEnabled and isHidden
 * when they are absent, and validateNonnull checks those three afterwards. Every field change is
 * observed through observeAll and relayed to Android data binding callbacks by an adapter created
 * in the constructor.
 */
package com.dralanor.scratch.viewmodel.components.control.button;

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
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ButtonViewModelBase implements ButtonViewModel {

    /**
     * Holds all field values, subscriptions and attach state; equality, hashing and observation
     * all defer to it.
     */
    private final SimpleViewModel simpleViewModelDelegate;

    // Android
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so outside code gets instances through builder(). The delegate must exist
     * before observeAll() is called on the next step.
     */
    ButtonViewModelBase() {
        simpleViewModelDelegate  = new SimpleViewModel();

        // Forwards changes of all fields to Android data binding callbacks.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public ButtonViewModel validateNonnull() {
        // Names are collected first so one exception lists every null field, e.g. "Null nonnull
        // fields: isEnabled, isHidden" when both are missing.
        final List<String> nonnullNullFields = new ArrayList<String>();

    if (isSelected() == null) {
        nonnullNullFields.add("isSelected");
    }
    if (isEnabled() == null) {
        nonnullNullFields.add("isEnabled");
    }
    if (isHidden() == null) {
        nonnullNullFields.add("isHidden");
    }

        if (!nonnullNullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullFields, ", "));
        }

        // Returning this lets callers chain validation after build().
        return this;
    }

    // Delegate to SimpleViewModel

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only the delegates.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldKey) {
        return simpleViewModelDelegate.observeOne(fieldKey);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldKeys) {
        return simpleViewModelDelegate.observe(fieldKeys);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, as is cancel; the other delegating methods are not.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T t) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, t);
    }

    /**
     * Writes a single field directly, without staging it in a transaction; the typed setters below
     * use this.
     */
    public <T> void updateField(FieldInterface<T> fieldInterface, T t) {
        simpleViewModelDelegate.updateField(fieldInterface, t);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot change how attach and detach reach the delegate.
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
        // Uses instanceof rather than a class comparison, so a subclass instance can equal a base
        // instance when their delegates are equal.
        if (!(object instanceof ButtonViewModelBase)) {
            return false;
        }
        final ButtonViewModelBase other = (ButtonViewModelBase) object;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    // ButtonViewModel fields

    @Override
    @Nullable
    public String getTitle() {
        // Each getter reads through getField with the matching ButtonViewModelMeta key.
        return getField(ButtonViewModelMeta.title);
    }

    @Override
    @Nullable
    public ImageResource getImageResource() {
        return getField(ButtonViewModelMeta.imageResource);
    }

    @Override
    @Nullable
    public ImageResource getBackgroundImageResource() {
        return getField(ButtonViewModelMeta.backgroundImageResource);
    }

    @Override
    @Nonnull
    public Boolean isSelected() {
        // Marked non-null but returns the stored value as is. It is non-null only after defaults
        // were applied or a value was set, which validateNonnull checks.
        return getField(ButtonViewModelMeta.isSelected);
    }

    @Override
    @Nullable
    public Action getTap() {
        return getField(ButtonViewModelMeta.tap);
    }

    /**
     * Overrides a member that ButtonViewModel does not declare itself, so isEnabled and isHidden
     * come from ControlViewModel or one of its ancestors.
     */
    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(ButtonViewModelMeta.isEnabled);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(ButtonViewModelMeta.isHidden);
    }

    /**
     * Each setter publishes one field on its own through updateField; use startTransaction to
     * change several fields together.
     */
    public void setTitle(@Nullable String title) {
        updateField(ButtonViewModelMeta.title, title);
    }

    public void setImageResource(@Nullable ImageResource imageResource) {
        updateField(ButtonViewModelMeta.imageResource, imageResource);
    }

    public void setBackgroundImageResource(@Nullable ImageResource backgroundImageResource) {
        updateField(ButtonViewModelMeta.backgroundImageResource, backgroundImageResource);
    }

    public void setIsSelected(@Nonnull Boolean isSelected) {
        updateField(ButtonViewModelMeta.isSelected, isSelected);
    }

    public void setTap(@Nullable Action tap) {
        updateField(ButtonViewModelMeta.tap, tap);
    }

    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(ButtonViewModelMeta.isEnabled, isEnabled);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(ButtonViewModelMeta.isHidden, isHidden);
    }

    // Android Observable features

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Registration is handled by the adapter built in the constructor, which listens to
        // observeAll().
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only the three non-null flags, and only where the transaction reports no value:
     * isSelected false, isEnabled true, isHidden false. A value already staged, even false, is
     * kept; for example, a Builder given isEnabled(false) still ends with isEnabled false. Nothing
     * is published here; the caller must apply the transaction.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction) {
        if (fieldsTransaction.get(ButtonViewModelMeta.isSelected) == null) {
            // The default comes from SCRATCHDefaultProviderBoolean, given a parameter map whose
            // "value" entry holds the literal.
            final Map<String, Object> parameters = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            fieldsTransaction.put(ButtonViewModelMeta.isSelected, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
        if (fieldsTransaction.get(ButtonViewModelMeta.isEnabled) == null) {
            final Map<String, Object> parameters = SCRATCHMapBuilder.builder()
                    .and("value", true)
                    .build();
            fieldsTransaction.put(ButtonViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
        if (fieldsTransaction.get(ButtonViewModelMeta.isHidden) == null) {
            final Map<String, Object> parameters = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            fieldsTransaction.put(ButtonViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
    }

    /**
     * Opens its own transaction, fills the missing flags and applies it at once, then returns this
     * for chaining.
     */
    public ButtonViewModelBase applyDefaults() {
        final FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();

        return this;
    }

    /**
     * Changes made through the returned builder stay staged until its apply() is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each Builder owns one new ButtonViewModelBase and one transaction opened on it at creation;
     * the setters only stage values, and build() publishes them.
     */
    @SCRATCHBuilderCheck({})
    @SuppressWarnings("unchecked")
    public static class Builder {
        // Created before _transaction, which is opened on it; field initializers run in textual
        // order.
        private final ButtonViewModelBase _instance = new ButtonViewModelBase();
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        public Builder title(@Nullable String title) {
            _transaction.put(ButtonViewModelMeta.title, title);
            return this;
        }

        public Builder imageResource(@Nullable ImageResource imageResource) {
            _transaction.put(ButtonViewModelMeta.imageResource, imageResource);
            return this;
        }

        public Builder backgroundImageResource(@Nullable ImageResource backgroundImageResource) {
            _transaction.put(ButtonViewModelMeta.backgroundImageResource, backgroundImageResource);
            return this;
        }

        public Builder isSelected(@Nonnull Boolean isSelected) {
            _transaction.put(ButtonViewModelMeta.isSelected, isSelected);
            return this;
        }

        public Builder tap(@Nullable Action tap) {
            _transaction.put(ButtonViewModelMeta.tap, tap);
            return this;
        }

        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(ButtonViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ButtonViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public ButtonViewModelBase build() {
            // Defaults are staged before apply so the three non-null flags are published together
            // with the caller's values.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Stages changes on a transaction taken from startTransaction() on an existing instance;
     * unlike Builder, it applies no defaults before apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(ButtonViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder imageResource(@Nullable ImageResource imageResource) {
            _transaction.put(ButtonViewModelMeta.imageResource, imageResource);
            return this;
        }

        public TransactionBuilder backgroundImageResource(@Nullable ImageResource backgroundImageResource) {
            _transaction.put(ButtonViewModelMeta.backgroundImageResource, backgroundImageResource);
            return this;
        }

        public TransactionBuilder isSelected(@Nonnull Boolean isSelected) {
            _transaction.put(ButtonViewModelMeta.isSelected, isSelected);
            return this;
        }

        public TransactionBuilder tap(@Nullable Action tap) {
            _transaction.put(ButtonViewModelMeta.tap, tap);
            return this;
        }

        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(ButtonViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ButtonViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Ends the batch by applying the wrapped transaction; the setters above only call put on
         * it.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
