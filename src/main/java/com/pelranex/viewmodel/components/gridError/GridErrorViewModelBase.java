/*
 * Keeps the state of a grid error view model (an image, a text label and a hidden flag) in a
 * SimpleViewModel delegate keyed by the GridErrorViewModelMeta fields. Getters, setters, observers
 * and lifecycle calls are forwarded to that delegate, and an Android data-binding adapter over
 * observeAll() relays property callbacks. Updates go through single-field setters, or through a
 * FieldsTransaction filled by Builder or TransactionBuilder and committed by apply(). Only
 * isHidden has a default, so the caller must supply image and text for validateNonnull() to pass.
 */
package com.pelranex.viewmodel.components.gridError;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GridErrorViewModelBase extends GridErrorViewModel {
    /**
     * Sole store for the three field values; equals and hashCode both defer to it.
     */
    private final SimpleViewModel simpleViewModelDelegate;
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public GridErrorViewModelBase() {
        simpleViewModelDelegate = new SimpleViewModel();
        // Needs the delegate assigned above, because observeAll() reads it.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * All three fields are required here, but applyDefaults fills only isHidden, so a model built
     * with builder().build() and nothing else fails with "Null nonnull fields: image, text".
     */
    @Nonnull
    public GridErrorViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getImage() == null) {
            nullFields.add("image");
        }
        if (getText() == null) {
            nullFields.add("text");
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
     * Synchronized on this instance like cancel(); the transaction takes effect only through its
     * apply().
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
     * Only another GridErrorViewModelBase can be equal, and the two delegates decide the result.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridErrorViewModelBase)) {
            return false;
        }

        GridErrorViewModelBase model = (GridErrorViewModelBase) other;
        return simpleViewModelDelegate.equals(model.simpleViewModelDelegate);
    }

    @Nonnull
    @Override
    public ImageViewModel getImage() {
        return getField(GridErrorViewModelMeta.image);
    }

    @Nonnull
    @Override
    public LabelViewModel getText() {
        return getField(GridErrorViewModelMeta.text);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        return getField(GridErrorViewModelMeta.isHidden);
    }

    /**
     * Each setter is a separate single-field update; startTransaction() groups several updates
     * into one apply().
     */
    public void setImage(@Nonnull ImageViewModel value) {
        updateField(GridErrorViewModelMeta.image, value);
    }

    public void setText(@Nonnull LabelViewModel value) {
        updateField(GridErrorViewModelMeta.text, value);
    }

    public void setIsHidden(@Nonnull Boolean value) {
        updateField(GridErrorViewModelMeta.isHidden, value);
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
     * Only isHidden is defaulted, and only when the transaction holds null for it; the provider
     * receives a map with "value" set to false. Image and text are left as they are.
     */
    public void applyDefaults(FieldsTransaction fields) {
        if (fields.get(GridErrorViewModelMeta.isHidden) == null) {
            java.util.Map<String, Object> properties = SCRATCHMapBuilder.<String, Object>builder()
                .and("value", false)
                .build();
            fields.put(GridErrorViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties));
        }
    }

    /**
     * <p>
     * See startTransaction() for a more flexible solution that does not call applyDefaults().
     * </p>
     *
     * @return this instance
     */
    public GridErrorViewModelBase applyDefaults() {
        // Commits the default in its own transaction and returns this for chaining.
        FieldsTransaction fields = updateFields();
        applyDefaults(fields);
        fields.apply();
        return this;
    }

    /**
     * No defaults are filled here; the caller's apply() commits only the values put on the
     * builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Names image and text, the two fields that applyDefaults never fills.
     */
    @SCRATCHBuilderCheck(value = {
        "image",
        "text"
    })
    public static class Builder {
        // Created together with its transaction in the constructor; the puts stay in the
        // transaction until build() applies it.
        private final GridErrorViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            this._instance = new GridErrorViewModelBase();
            this._transaction = _instance.updateFields();
        }

        public Builder image(@Nonnull ImageViewModel value) {
            _transaction.put(GridErrorViewModelMeta.image, value);
            return this;
        }

        public Builder text(@Nonnull LabelViewModel value) {
            _transaction.put(GridErrorViewModelMeta.text, value);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(GridErrorViewModelMeta.isHidden, value);
            return this;
        }

        @Nonnull
        public GridErrorViewModelBase build() {
            // Defaults come first, so a build without isHidden still commits a flag provided from
            // value false, together with the given image and text.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Use it to combine multiple data update into a single transaction
     *
     * E.g. You create an existing object via the builder and you want to apply other changes in a single transaction
     */
    public static class TransactionBuilder {
        /**
         * Holds a transaction obtained from updateFields() on an existing instance.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder image(@Nonnull ImageViewModel value) {
            _transaction.put(GridErrorViewModelMeta.image, value);
            return this;
        }

        public TransactionBuilder text(@Nonnull LabelViewModel value) {
            _transaction.put(GridErrorViewModelMeta.text, value);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(GridErrorViewModelMeta.isHidden, value);
            return this;
        }

        /**
         * Commits only the puts made on this builder, with no defaults.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
