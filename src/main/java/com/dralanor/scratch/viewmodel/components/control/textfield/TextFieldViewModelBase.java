/*
 * Stores every text field property as a field in one SimpleViewModel delegate, keyed by the
 * PropertyField constants in TextFieldViewModelMeta. Getters read values with getField and setters
 * write them with updateField. Observation, attach and detach, cancelling, equality and hashing
 * are all passed on to the same delegate. Builder opens one transaction on a new instance,
 * collects its puts, fills the four required fields through applyDefaults and then applies
 * everything at once. TransactionBuilder batches changes to an existing instance until its apply
 * is called. Android data binding callbacks go through an adapter that listens to the observeAll
 * stream.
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

public class TextFieldViewModelBase implements TextFieldViewModel {
    /**
     * Holds all field values and subscriptions for this model, so equals and hashCode use it as
     * the model's whole state.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    @SuppressWarnings({"all"})
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * A bare instance holds no defaults; the Builder calls applyDefaults before the instance is
     * handed out.
     */
    TextFieldViewModelBase() {
    }

    @Nonnull
    public TextFieldViewModel validateNonnull() {
        // Collects every missing required field before throwing, so a single exception names all
        // of them; for example, with inputType and isHidden unset the message lists "inputType"
        // and "isHidden" joined with ", ".
        final List<String> nulls = new ArrayList<String>();
        if (getInputType() == null) {
            nulls.add("inputType");
        }
        if (getReturnKeyType() == null) {
            nulls.add("returnKeyType");
        }
        if (isEnabled() == null) {
            nulls.add("isEnabled");
        }
        if (isHidden() == null) {
            nulls.add("isHidden");
        }
        if (!nulls.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
        }
        // Returns this unchanged so the check can sit in a call chain.
        return this;
    }

    @Override
    public int hashCode() {
        // Uses the same delegate as equals, so two models that are equal also have equal hash
        // codes.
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
     * Synchronized on this instance, like cancel. Changes written to the returned transaction take
     * effect only when its apply is called.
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

    public void setAttachRunnable(Runnable r) {
        simpleViewModelDelegate.setAttachRunnable(r);
    }

    public void setDetachRunnable(Runnable r) {
        simpleViewModelDelegate.setDetachRunnable(r);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Any TextFieldViewModelBase, subclasses included, can be equal to this one; the result
        // then depends only on the two delegates.
        if (!(o instanceof TextFieldViewModelBase)) {
            return false;
        }

        TextFieldViewModelBase that = (TextFieldViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getText() {
        // Each getter returns the stored value for its field key and does no conversion or
        // defaulting of its own.
        return getField(TextFieldViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(TextFieldViewModelMeta.textColor);
    }

    @Override
    @Nullable
    public String getPlaceholderText() {
        return getField(TextFieldViewModelMeta.placeholderText);
    }

    @Override
    @Nullable
    public ImageResource getEndImage() {
        return getField(TextFieldViewModelMeta.endImage);
    }

    @Override
    @Nullable
    public ImageResource getStartImage() {
        return getField(TextFieldViewModelMeta.startImage);
    }

    @Override
    @Nullable
    public Integer getMaximumLength() {
        return getField(TextFieldViewModelMeta.maximumLength);
    }

    /**
     * The annotation is not enforced here: the method returns whatever getField gives back, and
     * validateNonnull is where a null is detected.
     */
    @Nonnull
    @Override
    public TextFieldInputType getInputType() {
        return getField(TextFieldViewModelMeta.inputType);
    }

    @Nonnull
    @Override
    public ReturnKeyType getReturnKeyType() {
        return getField(TextFieldViewModelMeta.returnKeyType);
    }

    @Override
    @Nullable
    public Action getReturnKeyTapped() {
        return getField(TextFieldViewModelMeta.returnKeyTapped);
    }

    @Override
    @Nullable
    public Action getFocusGained() {
        return getField(TextFieldViewModelMeta.focusGained);
    }

    @Override
    @Nullable
    public Action getFocusLost() {
        return getField(TextFieldViewModelMeta.focusLost);
    }

    @Nonnull
    @Override
    public Boolean isEnabled() {
        return getField(TextFieldViewModelMeta.isEnabled);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        return getField(TextFieldViewModelMeta.isHidden);
    }

    @Override
    public void setText(@Nullable String value) {
        // Each setter makes its own updateField call. To change several properties together, use
        // startTransaction, which gathers the puts into one transaction applied at once.
        updateField(TextFieldViewModelMeta.text, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setTextColor(@Nullable Color value) {
        updateField(TextFieldViewModelMeta.textColor, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setPlaceholderText(@Nullable String value) {
        updateField(TextFieldViewModelMeta.placeholderText, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setEndImage(@Nullable ImageResource value) {
        updateField(TextFieldViewModelMeta.endImage, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setStartImage(@Nullable ImageResource value) {
        updateField(TextFieldViewModelMeta.startImage, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setMaximumLength(@Nullable Integer value) {
        updateField(TextFieldViewModelMeta.maximumLength, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setInputType(@Nonnull TextFieldInputType value) {
        // The nonnull annotation is not checked here, so a null passes straight to updateField.
        updateField(TextFieldViewModelMeta.inputType, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setReturnKeyType(@Nonnull ReturnKeyType value) {
        updateField(TextFieldViewModelMeta.returnKeyType, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setReturnKeyTapped(@Nullable Action value) {
        updateField(TextFieldViewModelMeta.returnKeyTapped, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setFocusGained(@Nullable Action value) {
        updateField(TextFieldViewModelMeta.focusGained, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setFocusLost(@Nullable Action value) {
        updateField(TextFieldViewModelMeta.focusLost, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setIsEnabled(@Nonnull Boolean value) {
        updateField(TextFieldViewModelMeta.isEnabled, value);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setIsHidden(@Nonnull Boolean value) {
        updateField(TextFieldViewModelMeta.isHidden, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // The adapter receives changes from the observeAll stream it was built with, so registered
        // callbacks follow every field of this model.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @SuppressWarnings({"UnnecessarilyQualifiedInnerClassAccess", "unchecked", "PMD.CyclomaticComplexity", "PMD.NcssMethodCount", "PMD.ExcessiveMethodLength"})
    public void applyDefaults(FieldsTransaction fields) {
        if (fields.get(TextFieldViewModelMeta.inputType) == null) {
            // The map carries the default under the key "value"; for the two enum fields that
            // value is the name "DEFAULT", resolved against the enum class passed to the provider.
            final Map<String, Object> defaultValueAnnotationParameters = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", "DEFAULT")
                    .build();
            fields.put(TextFieldViewModelMeta.inputType, new SCRATCHDefaultProviderEnum().provide(TextFieldInputType.class, defaultValueAnnotationParameters));
        }
        if (fields.get(TextFieldViewModelMeta.returnKeyType) == null) {
            final Map<String, Object> defaultValueAnnotationParameters = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", "DEFAULT")
                    .build();
            fields.put(TextFieldViewModelMeta.returnKeyType, new SCRATCHDefaultProviderEnum().provide(ReturnKeyType.class, defaultValueAnnotationParameters));
        }
        if (fields.get(TextFieldViewModelMeta.isEnabled) == null) {
            // The parameter map for isEnabled carries true.
            final Map<String, Object> defaultValueAnnotationParameters = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", true)
                    .build();
            fields.put(TextFieldViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(java.lang.Boolean.class, defaultValueAnnotationParameters));
        }
        if (fields.get(TextFieldViewModelMeta.isHidden) == null) {
            // The parameter map for isHidden carries false.
            final Map<String, Object> defaultValueAnnotationParameters = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            fields.put(TextFieldViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(java.lang.Boolean.class, defaultValueAnnotationParameters));
        }
    }

    /**
     * Follows the same path as Builder.build but on an existing instance: open a transaction, fill
     * the missing required fields, then apply.
     */
    public TextFieldViewModelBase applyDefaults() {
        final FieldsTransaction fields = updateFields();
        applyDefaults(fields);
        fields.apply();
        return this;
    }

    /**
     * Start a transaction in update mode. The update will be applied at the call of the method apply on the builder.
     *
     * @return the builder to use to modify the values in a transaction.
     */
    public TransactionBuilder startTransaction() {
        // Each call opens a fresh transaction; nothing on the model changes until apply is called
        // on the returned builder.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Create a new builder to build a new TextFieldViewModel instance.
     *
     * @return the builder
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder to create TextFieldViewModel instances.
     * <p/>
     * To create a new builder, call {@link com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase#builder()}
     */
    @SuppressWarnings({"UnusedDeclaration", "PMD.TooManyMethods"})
    @SCRATCHBuilderCheck({})
    public static class Builder {
        // The instance is created together with the builder, and every put goes into the one
        // transaction opened on it.
        private final TextFieldViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new TextFieldViewModelBase();
            // Opening the transaction in the constructor means all later setter calls on this
            // builder are collected and committed together in build.
            _transaction = _instance.updateFields();
        }

        /**
         * Set the text value, can be null.
         *
         * @param value the text value
         * @return the builder.
         */
        public Builder text(@Nullable String value) {
            _transaction.put(TextFieldViewModelMeta.text, value);
            return this;
        }
        /**
         * Set the textColor value, can be null.
         *
         * @param value the textColor value
         * @return the builder.
         */
        public Builder textColor(@Nullable Color value) {
            _transaction.put(TextFieldViewModelMeta.textColor, value);
            return this;
        }
        /**
         * Set the placeholderText value, can be null.
         *
         * @param value the placeholderText value
         * @return the builder.
         */
        public Builder placeholderText(@Nullable String value) {
            _transaction.put(TextFieldViewModelMeta.placeholderText, value);
            return this;
        }
        /**
         * Set the endImage value, can be null.
         *
         * @param value the endImage value
         * @return the builder.
         */
        public Builder endImage(@Nullable ImageResource value) {
            _transaction.put(TextFieldViewModelMeta.endImage, value);
            return this;
        }
        /**
         * Set the startImage value, can be null.
         *
         * @param value the startImage value
         * @return the builder.
         */
        public Builder startImage(@Nullable ImageResource value) {
            _transaction.put(TextFieldViewModelMeta.startImage, value);
            return this;
        }
        /**
         * Set the maximumLength value, can be null.
         *
         * @param value the maximumLength value
         * @return the builder.
         */
        public Builder maximumLength(@Nullable Integer value) {
            _transaction.put(TextFieldViewModelMeta.maximumLength, value);
            return this;
        }
        /**
         * Set the inputType value, this cannot be null.
         *
         * @param value the inputType value
         * @return the builder.
         */
        public Builder inputType(@Nonnull TextFieldInputType value) {
            _transaction.put(TextFieldViewModelMeta.inputType, value);
            return this;
        }
        /**
         * Set the returnKeyType value, this cannot be null.
         *
         * @param value the returnKeyType value
         * @return the builder.
         */
        public Builder returnKeyType(@Nonnull ReturnKeyType value) {
            _transaction.put(TextFieldViewModelMeta.returnKeyType, value);
            return this;
        }
        /**
         * Set the returnKeyTapped value, can be null.
         *
         * @param value the returnKeyTapped value
         * @return the builder.
         */
        public Builder returnKeyTapped(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.returnKeyTapped, value);
            return this;
        }
        /**
         * Set the focusGained value, can be null.
         *
         * @param value the focusGained value
         * @return the builder.
         */
        public Builder focusGained(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.focusGained, value);
            return this;
        }
        /**
         * Set the focusLost value, can be null.
         *
         * @param value the focusLost value
         * @return the builder.
         */
        public Builder focusLost(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.focusLost, value);
            return this;
        }
        /**
         * Set the isEnabled value, this cannot be null.
         *
         * @param value the isEnabled value
         * @return the builder.
         */
        public Builder isEnabled(@Nonnull Boolean value) {
            _transaction.put(TextFieldViewModelMeta.isEnabled, value);
            return this;
        }
        /**
         * Set the isHidden value, this cannot be null.
         *
         * @param value the isHidden value
         * @return the builder.
         */
        public Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(TextFieldViewModelMeta.isHidden, value);
            return this;
        }

        /**
         * Build a new instance of the TextFieldViewModel.
         *
         * @return a build instance of TextFieldViewModel
         */
        @Nonnull
        public TextFieldViewModelBase build() {
            // Defaults go into the same transaction before apply, so explicit and default values
            // land in one commit, with explicit values kept because applyDefaults fills only
            // nulls.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    @SuppressWarnings({"UnusedDeclaration", "PMD.TooManyMethods"})
    public static class TransactionBuilder {
        // Never calls applyDefaults, so unlike Builder it does not replace a null put for a
        // required field such as inputType.
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder text(@Nullable String value) {
            _transaction.put(TextFieldViewModelMeta.text, value);
            return this;
        }
        public TransactionBuilder textColor(@Nullable Color value) {
            _transaction.put(TextFieldViewModelMeta.textColor, value);
            return this;
        }
        public TransactionBuilder placeholderText(@Nullable String value) {
            _transaction.put(TextFieldViewModelMeta.placeholderText, value);
            return this;
        }
        public TransactionBuilder endImage(@Nullable ImageResource value) {
            _transaction.put(TextFieldViewModelMeta.endImage, value);
            return this;
        }
        public TransactionBuilder startImage(@Nullable ImageResource value) {
            _transaction.put(TextFieldViewModelMeta.startImage, value);
            return this;
        }
        public TransactionBuilder maximumLength(@Nullable Integer value) {
            _transaction.put(TextFieldViewModelMeta.maximumLength, value);
            return this;
        }
        public TransactionBuilder inputType(@Nonnull TextFieldInputType value) {
            _transaction.put(TextFieldViewModelMeta.inputType, value);
            return this;
        }
        public TransactionBuilder returnKeyType(@Nonnull ReturnKeyType value) {
            _transaction.put(TextFieldViewModelMeta.returnKeyType, value);
            return this;
        }
        public TransactionBuilder returnKeyTapped(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.returnKeyTapped, value);
            return this;
        }
        public TransactionBuilder focusGained(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.focusGained, value);
            return this;
        }
        public TransactionBuilder focusLost(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.focusLost, value);
            return this;
        }
        public TransactionBuilder isEnabled(@Nonnull Boolean value) {
            _transaction.put(TextFieldViewModelMeta.isEnabled, value);
            return this;
        }
        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(TextFieldViewModelMeta.isHidden, value);
            return this;
        }

        // Commits every put made through this builder in one step.
        public void apply() {
            _transaction.apply();
        }
    }
}
