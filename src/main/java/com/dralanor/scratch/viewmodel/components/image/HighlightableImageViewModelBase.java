/*
 * Mutable view model holding three fields: a highlighted image, a main image and a hidden flag.
 * Storage, change notification, transactions and the attach/detach life cycle are all forwarded to
 * one private SimpleViewModel. Typed getters and setters read and write through the field keys
 * declared in HighlightableImageViewModelMeta, so the values are held by the delegate rather than
 * by fields of this class. Android data binding listeners are served by an adapter built over the
 * delegate's observeAll stream. Instances come from builder(), which opens a transaction on a
 * fresh model, fills the hidden flag with a default if it was never set, and applies it; later
 * batched edits go through startTransaction().
 */
package com.dralanor.scratch.viewmodel.components.image;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HighlightableImageViewModelBase implements HighlightableImageViewModel {

    /**
     * Holds every field value and observer. equals and hashCode both go through it, so the two
     * stay consistent with each other.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Assigned only in the constructor. The field initializer above has already run by then, so
     * observeAll() can reach the delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so code outside this package obtains instances through builder(). The
     * adapter is handed the change stream covering all fields of this model.
     */
    HighlightableImageViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public HighlightableImageViewModel validateNonnull() {
        List<String> emptyList = new ArrayList<String>();
        if (isHidden() == null) {
            emptyList.add("isHidden");
        }

        if (!emptyList.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(emptyList, ", "));
        }

        return this;
    }

    // Model implementation delegated to SimpleViewModel

    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> ob) {
        return simpleViewModelDelegate.observeOne(ob);
    }

    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> observedFields) {
        return simpleViewModelDelegate.observe(observedFields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this model, as is cancel(), so opening a transaction and cancelling cannot
     * run at the same time on one instance.
     */
    synchronized public FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T newValue) {
        simpleViewModelDelegate.cancelAndReplaceField(field, newValue);
    }

    public <T> void updateField(FieldInterface<T> field, T newValue) {
        simpleViewModelDelegate.updateField(field, newValue);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    synchronized public void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    final public void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    final public void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(final Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(final Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }


    /**
     * Equality is decided only by the delegates. An object that is not a
     * HighlightableImageViewModelBase or a subclass of it is never equal, even when its field
     * values match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof HighlightableImageViewModelBase) {
            HighlightableImageViewModelBase that = (HighlightableImageViewModelBase) o;
            return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
        }

        return false;
    }

    // Getters and setters for fields
    @Override
    @Nullable
    public ImageResource getHighlightedImageResource() {
        return getField(HighlightableImageViewModelMeta.highlightedImageResource);
    }

    @Override
    @Nullable
    public ImageResource getImageResource() {
        return getField(HighlightableImageViewModelMeta.imageResource);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(HighlightableImageViewModelMeta.isHidden);
    }

    /**
     * Each setter writes one field straight to the delegate. To change several fields together,
     * use startTransaction() instead.
     */
    public void setHighlightedImageResource(@Nullable ImageResource highlightedImageResource) {
        updateField(HighlightableImageViewModelMeta.highlightedImageResource, highlightedImageResource);
    }

    public void setImageResource(@Nullable ImageResource imageResource) {
        updateField(HighlightableImageViewModelMeta.imageResource, imageResource);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(HighlightableImageViewModelMeta.isHidden, isHidden);
    }

    /**
     * Listeners are held by the adapter, which was built from observeAll(), so changes to any of
     * the three fields can reach them.
     */
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }


    /**
     * Fills only isHidden, and only when the transaction holds null for it, so a value already put
     * through Builder.isHidden(...) is kept. For example, builder().isHidden(true).build() keeps
     * true, while builder().build() stores whatever the Boolean provider returns for the parameter
     * map {value=false}.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(HighlightableImageViewModelMeta.isHidden) == null) {
            Map<String, Object> defaultProviderParameters = SCRATCHMapBuilder.<String, Object>builder().and("value", false).<String, Object>build();
            transaction.put(HighlightableImageViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultProviderParameters));
        }
    }

    /**
     * Opens its own transaction, fills the default into it and applies it at once. This is for
     * models that did not go through Builder.build().
     */
    public HighlightableImageViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Unlike Builder, nothing here fills defaults. The values put through the returned builder are
     * only committed by its apply().
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper around one transaction on an existing model. Each call returns the same
     * builder, so calls can be chained before apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder highlightedImageResource(@Nullable ImageResource highlightedImageResource) {
            _transaction.put(HighlightableImageViewModelMeta.highlightedImageResource, highlightedImageResource);
            return this;
        }

        public TransactionBuilder imageResource(@Nullable ImageResource imageResource) {
            _transaction.put(HighlightableImageViewModelMeta.imageResource, imageResource);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(HighlightableImageViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Commits the values put since startTransaction() in one step.
         */
        public void apply() {
            _transaction.apply();
        }
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder collecting field values in a transaction; defaults are applied on build.
     **/
    @SCRATCHBuilderCheck(value = {})
    public static class Builder {
        // The model under construction. It exists from the moment the Builder is created, before
        // any value is set.
        private final HighlightableImageViewModelBase _instance;
        private final FieldsTransaction _transaction;

        // Opens the transaction on the new instance right away, so each setter below only records
        // its value into it until build().
        Builder() {
            _instance = new HighlightableImageViewModelBase();
            _transaction = _instance.updateFields();
        }

        public Builder highlightedImageResource(@Nullable ImageResource highlightedImageResource) {
            _transaction.put(HighlightableImageViewModelMeta.highlightedImageResource, highlightedImageResource);
            return this;
        }

        public Builder imageResource(@Nullable ImageResource imageResource) {
            _transaction.put(HighlightableImageViewModelMeta.imageResource, imageResource);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(HighlightableImageViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public HighlightableImageViewModelBase build() {
            // Defaults are filled before apply(), so a missing isHidden is committed in the same
            // transaction as the caller's values.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
}
