/*
 * Mutable view model for a plain image component with two fields, an image resource and a hidden
 * flag. Every operation on them, such as reads, writes, observation, transactions and
 * attach/detach, is forwarded to one private SimpleViewModel. Typed accessors use the keys
 * declared in ImageViewModelMeta. Android data binding callbacks go to an adapter built over
 * observeAll(). builder() creates and fills a fresh instance in one transaction and supplies the
 * hidden default; startTransaction() batches later edits.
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

public class ImageViewModelBase implements ImageViewModel {

    /**
     * Sole store of field values and observers. equals and hashCode both rely on it, which keeps
     * them consistent.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Built in the constructor, after the delegate field initializer has run; it is not reassigned
     * afterwards.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private; outside this package, instances come from builder().
     */
    ImageViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public ImageViewModel validateNonnull() {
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
     * Synchronized together with cancel() on this instance, so the two never run concurrently on
     * the same model.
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


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof ImageViewModelBase) {
            ImageViewModelBase that = (ImageViewModelBase) o;
            return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
        }

        return false;
    }

    // Getters and setters for fields
    @Override
    @Nullable
    public ImageResource getImageResource() {
        return getField(ImageViewModelMeta.imageResource);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(ImageViewModelMeta.isHidden);
    }

    /**
     * Writes one field directly. Use startTransaction() when both fields must change together.
     */
    public void setImageResource(@Nullable ImageResource imageResource) {
        updateField(ImageViewModelMeta.imageResource, imageResource);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(ImageViewModelMeta.isHidden, isHidden);
    }

    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }


    /**
     * Fills isHidden only when the transaction holds null for it. builder().isHidden(true).build()
     * keeps true; builder().build() stores the provider's result for {value=false}.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(ImageViewModelMeta.isHidden) == null) {
            Map<String, Object> defaultProviderParameters = SCRATCHMapBuilder.<String, Object>builder().and("value", false).<String, Object>build();
            transaction.put(ImageViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultProviderParameters));
        }
    }

    /**
     * Applies the default in a transaction of its own, for instances not created through
     * Builder.build().
     */
    public ImageViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * No defaults are filled on this path, and nothing is committed until the returned builder's
     * apply().
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Chains puts into one transaction of an existing model until apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder imageResource(@Nullable ImageResource imageResource) {
            _transaction.put(ImageViewModelMeta.imageResource, imageResource);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ImageViewModelMeta.isHidden, isHidden);
            return this;
        }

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
        private final ImageViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            // The instance exists before any value is set, and its transaction is opened
            // immediately, so the setters below only record values until build().
            _instance = new ImageViewModelBase();
            _transaction = _instance.updateFields();
        }

        public Builder imageResource(@Nullable ImageResource imageResource) {
            _transaction.put(ImageViewModelMeta.imageResource, imageResource);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ImageViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public ImageViewModelBase build() {
            // Defaults go into the same transaction before it is applied, so the caller's values
            // and the isHidden default are committed together.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
}
