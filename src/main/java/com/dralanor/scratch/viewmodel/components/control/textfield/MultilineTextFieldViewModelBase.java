/*
 * Holds a multiline text field's state as thirteen typed fields stored in a SimpleViewModel
 * delegate, with one getter and setter per field, each keyed by a MultilineTextFieldViewModelMeta
 * constant. Observation, equality, hashing, attach/detach and transactions are all passed through
 * to that delegate. Android data-binding listeners subscribe through an adapter fed by the
 * delegate's observeAll stream. New instances come from builder(), which collects values in one
 * transaction and fills the four required fields with defaults before committing. Later batched
 * changes go through startTransaction() and must end with apply().
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MultilineTextFieldViewModelBase implements MultilineTextFieldViewModel {
    /**
     * Every field value lives in this delegate. It must stay declared above
     * androidObservableAdapter: Java runs field initializers in source order, and the adapter's
     * initializer calls observeAll(), which reads this field and would hit null if the order were
     * swapped.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Bridges the delegate's all-fields stream to androidx.databinding callbacks, so views bound
     * through data binding see changes made by any setter or transaction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so code outside this package gets instances through builder(), which also
     * applies defaults.
     */
    MultilineTextFieldViewModelBase() {
    }

    @Nonnull
    public MultilineTextFieldViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getInputType() == null) {
            nullFields.add("inputType");
        }
        if (getReturnKeyType() == null) {
            nullFields.add("returnKeyType");
        }
        if (isEnabled() == null) {
            nullFields.add("isEnabled");
        }
        if (isHidden() == null) {
            nullFields.add("isHidden");
        }
        // Throws only after every check has run, so an empty list means all four required fields
        // hold values.
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Hash and equality both come from the delegate, so two instances holding equal field state
     * behave as equal keys in hash-based collections.
     */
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
     * Synchronized on this instance, like cancel(), so opening a transaction and cancelling cannot
     * interleave through this object. Builder, applyDefaults() and startTransaction() all open
     * their transactions here.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Writes one field straight through the delegate. Each public setter below uses this, one call
     * per field, instead of a transaction.
     */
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
     * Final, so subclasses cannot skip the delegate's attach. Behaviour on attach is supplied
     * through setAttachRunnable instead.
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
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also accepts subclasses; the comparison then rests entirely on the
        // two delegates.
        if (!(o instanceof MultilineTextFieldViewModelBase)) {
            return false;
        }

        MultilineTextFieldViewModelBase other = (MultilineTextFieldViewModelBase)o;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    /**
     * Each getter reads its value from the delegate by the matching Meta field key. A field that
     * was never set reads as whatever the delegate returns for it.
     */
    @Override
    @Nullable
    public String getText() {
        return getField(MultilineTextFieldViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(MultilineTextFieldViewModelMeta.textColor);
    }

    @Override
    @Nullable
    public String getPlaceholderText() {
        return getField(MultilineTextFieldViewModelMeta.placeholderText);
    }

    @Override
    @Nullable
    public ImageResource getEndImage() {
        return getField(MultilineTextFieldViewModelMeta.endImage);
    }

    @Override
    @Nullable
    public ImageResource getStartImage() {
        return getField(MultilineTextFieldViewModelMeta.startImage);
    }

    @Override
    @Nullable
    public Integer getMaximumLength() {
        return getField(MultilineTextFieldViewModelMeta.maximumLength);
    }

    @Nonnull
    @Override
    public TextFieldInputType getInputType() {
        return getField(MultilineTextFieldViewModelMeta.inputType);
    }

    @Nonnull
    @Override
    public ReturnKeyType getReturnKeyType() {
        return getField(MultilineTextFieldViewModelMeta.returnKeyType);
    }

    @Override
    @Nullable
    public Action getReturnKeyTapped() {
        return getField(MultilineTextFieldViewModelMeta.returnKeyTapped);
    }

    @Override
    @Nullable
    public Action getFocusGained() {
        return getField(MultilineTextFieldViewModelMeta.focusGained);
    }

    @Override
    @Nullable
    public Action getFocusLost() {
        return getField(MultilineTextFieldViewModelMeta.focusLost);
    }

    @Nonnull
    @Override
    public Boolean isEnabled() {
        return getField(MultilineTextFieldViewModelMeta.isEnabled);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        return getField(MultilineTextFieldViewModelMeta.isHidden);
    }


    @Override
    public void setText(@Nullable String text) {
        updateField(MultilineTextFieldViewModelMeta.text, text);
    }

    public void setTextColor(@Nullable Color textColor) {
        updateField(MultilineTextFieldViewModelMeta.textColor, textColor);
    }

    public void setPlaceholderText(@Nullable String placeholderText) {
        updateField(MultilineTextFieldViewModelMeta.placeholderText, placeholderText);
    }

    public void setEndImage(@Nullable ImageResource endImage) {
        updateField(MultilineTextFieldViewModelMeta.endImage, endImage);
    }

    public void setStartImage(@Nullable ImageResource startImage) {
        updateField(MultilineTextFieldViewModelMeta.startImage, startImage);
    }

    public void setMaximumLength(@Nullable Integer maximumLength) {
        updateField(MultilineTextFieldViewModelMeta.maximumLength, maximumLength);
    }

    public void setInputType(@Nonnull TextFieldInputType inputType) {
        updateField(MultilineTextFieldViewModelMeta.inputType, inputType);
    }

    public void setReturnKeyType(@Nonnull ReturnKeyType returnKeyType) {
        updateField(MultilineTextFieldViewModelMeta.returnKeyType, returnKeyType);
    }

    public void setReturnKeyTapped(@Nullable Action returnKeyTapped) {
        updateField(MultilineTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
    }

    public void setFocusGained(@Nullable Action focusGained) {
        updateField(MultilineTextFieldViewModelMeta.focusGained, focusGained);
    }

    public void setFocusLost(@Nullable Action focusLost) {
        updateField(MultilineTextFieldViewModelMeta.focusLost, focusLost);
    }

    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(MultilineTextFieldViewModelMeta.isEnabled, isEnabled);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(MultilineTextFieldViewModelMeta.isHidden, isHidden);
    }


    /**
     * Listeners go to the adapter rather than the delegate, because the adapter is what translates
     * field changes into data-binding callbacks.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.addOnPropertyChangedCallback(listener);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.removeOnPropertyChangedCallback(listener);
    }

    /**
     * Fills only the four required fields, and only where the transaction currently holds null, so
     * values already put in the transaction are kept. Builder.build() relies on this by calling it
     * just before applying.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(MultilineTextFieldViewModelMeta.inputType) == null) {
            // Each default is requested from a provider with a map holding a single "value" entry.
            // The two enums receive the name "DEFAULT" for their enum class; isEnabled gets true
            // and isHidden gets false.
            Map arguments = SCRATCHMapBuilder.builder().and("value", "DEFAULT").build();
            transaction.put(MultilineTextFieldViewModelMeta.inputType, new SCRATCHDefaultProviderEnum().provide(TextFieldInputType.class, arguments));
        }
        if (transaction.get(MultilineTextFieldViewModelMeta.returnKeyType) == null) {
            Map arguments = SCRATCHMapBuilder.builder().and("value", "DEFAULT").build();
            transaction.put(MultilineTextFieldViewModelMeta.returnKeyType, new SCRATCHDefaultProviderEnum().provide(ReturnKeyType.class, arguments));
        }
        if (transaction.get(MultilineTextFieldViewModelMeta.isEnabled) == null) {
            Map arguments = SCRATCHMapBuilder.builder().and("value", true).build();
            transaction.put(MultilineTextFieldViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, arguments));
        }
        if (transaction.get(MultilineTextFieldViewModelMeta.isHidden) == null) {
            Map arguments = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(MultilineTextFieldViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, arguments));
        }
    }

    /**
     * Opens its own transaction, fills any missing required fields and commits them together, then
     * returns this so it can be chained.
     */
    public MultilineTextFieldViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * The returned builder wraps a new transaction from updateFields(). Nothing is committed until
     * its apply() is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the instance and opens its transaction up front. Every setter only puts a value into
     * that transaction, so nothing reaches the model until build().
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final MultilineTextFieldViewModelBase _instance;
        private final FieldsTransaction _transaction;

        // The instance must exist first, because the transaction is opened from the instance's own
        // delegate.
        Builder() {
            _instance = new MultilineTextFieldViewModelBase();
            _transaction = _instance.updateFields();
        }

        // Each setter stores its value for later commit and returns this so calls can be chained.
        // Calling the same setter twice puts the same key twice in the transaction.
        public Builder text(@Nullable String text) {
            _transaction.put(MultilineTextFieldViewModelMeta.text, text);
            return this;
        }

        public Builder textColor(@Nullable Color textColor) {
            _transaction.put(MultilineTextFieldViewModelMeta.textColor, textColor);
            return this;
        }

        public Builder placeholderText(@Nullable String placeholderText) {
            _transaction.put(MultilineTextFieldViewModelMeta.placeholderText, placeholderText);
            return this;
        }

        public Builder endImage(@Nullable ImageResource endImage) {
            _transaction.put(MultilineTextFieldViewModelMeta.endImage, endImage);
            return this;
        }

        public Builder startImage(@Nullable ImageResource startImage) {
            _transaction.put(MultilineTextFieldViewModelMeta.startImage, startImage);
            return this;
        }

        public Builder maximumLength(@Nullable Integer maximumLength) {
            _transaction.put(MultilineTextFieldViewModelMeta.maximumLength, maximumLength);
            return this;
        }

        public Builder inputType(@Nonnull TextFieldInputType inputType) {
            _transaction.put(MultilineTextFieldViewModelMeta.inputType, inputType);
            return this;
        }

        public Builder returnKeyType(@Nonnull ReturnKeyType returnKeyType) {
            _transaction.put(MultilineTextFieldViewModelMeta.returnKeyType, returnKeyType);
            return this;
        }

        public Builder returnKeyTapped(@Nullable Action returnKeyTapped) {
            _transaction.put(MultilineTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
            return this;
        }

        public Builder focusGained(@Nullable Action focusGained) {
            _transaction.put(MultilineTextFieldViewModelMeta.focusGained, focusGained);
            return this;
        }

        public Builder focusLost(@Nullable Action focusLost) {
            _transaction.put(MultilineTextFieldViewModelMeta.focusLost, focusLost);
            return this;
        }

        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(MultilineTextFieldViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(MultilineTextFieldViewModelMeta.isHidden, isHidden);
            return this;
        }

        // Defaults are filled before apply so that only fields the caller left unset receive them.
        // After this, the four getters validateNonnull checks have been given values.
        @Nonnull
        public MultilineTextFieldViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Same chained setters as Builder, but it wraps a transaction on an existing instance and
     * applies no defaults.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder text(@Nullable String text) {
            _transaction.put(MultilineTextFieldViewModelMeta.text, text);
            return this;
        }

        public TransactionBuilder textColor(@Nullable Color textColor) {
            _transaction.put(MultilineTextFieldViewModelMeta.textColor, textColor);
            return this;
        }

        public TransactionBuilder placeholderText(@Nullable String placeholderText) {
            _transaction.put(MultilineTextFieldViewModelMeta.placeholderText, placeholderText);
            return this;
        }

        public TransactionBuilder endImage(@Nullable ImageResource endImage) {
            _transaction.put(MultilineTextFieldViewModelMeta.endImage, endImage);
            return this;
        }

        public TransactionBuilder startImage(@Nullable ImageResource startImage) {
            _transaction.put(MultilineTextFieldViewModelMeta.startImage, startImage);
            return this;
        }

        public TransactionBuilder maximumLength(@Nullable Integer maximumLength) {
            _transaction.put(MultilineTextFieldViewModelMeta.maximumLength, maximumLength);
            return this;
        }

        public TransactionBuilder inputType(@Nonnull TextFieldInputType inputType) {
            _transaction.put(MultilineTextFieldViewModelMeta.inputType, inputType);
            return this;
        }

        public TransactionBuilder returnKeyType(@Nonnull ReturnKeyType returnKeyType) {
            _transaction.put(MultilineTextFieldViewModelMeta.returnKeyType, returnKeyType);
            return this;
        }

        public TransactionBuilder returnKeyTapped(@Nullable Action returnKeyTapped) {
            _transaction.put(MultilineTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
            return this;
        }

        public TransactionBuilder focusGained(@Nullable Action focusGained) {
            _transaction.put(MultilineTextFieldViewModelMeta.focusGained, focusGained);
            return this;
        }

        public TransactionBuilder focusLost(@Nullable Action focusLost) {
            _transaction.put(MultilineTextFieldViewModelMeta.focusLost, focusLost);
            return this;
        }

        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(MultilineTextFieldViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(MultilineTextFieldViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Commits every value put through this builder by applying the wrapped transaction.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
