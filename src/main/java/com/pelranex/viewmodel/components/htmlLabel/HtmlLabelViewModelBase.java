/*
 * Holds a label's text, text colour and hidden flag as fields stored in a SimpleViewModel
 * delegate. Every observation, transaction, lifecycle and equality call is forwarded to that
 * delegate. The field keys come from HtmlLabelViewModelMeta, so each getter and setter is a
 * single-field read or write on the delegate. Instances are made through builder(), which stages
 * values in one transaction and, in build(), fills the hidden flag when it is unset before
 * applying. Later batched edits go through startTransaction(), and the adapter built over
 * observeAll() lets Android data binding register property-change callbacks.
 */
package com.pelranex.viewmodel.components.htmlLabel;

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
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HtmlLabelViewModelBase implements HtmlLabelViewModel {
    /**
     * Owns all field values and subscriptions; equals and hashCode depend on it alone.
     */
    private final SimpleViewModel simpleViewModelDelegate;

    /**
     * Created once in the constructor over this instance's observeAll() stream; the two callback
     * methods below only forward to it.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so code outside this package obtains instances through builder(). The
     * delegate must be assigned first because observeAll() reads it; swapping the two lines would
     * throw a NullPointerException.
     */
    HtmlLabelViewModelBase() {
        this.simpleViewModelDelegate = new SimpleViewModel();
        this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public HtmlLabelViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (isHidden() == null) {
            nullFields.add("isHidden");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Hashes the delegate only, matching equals, so instances with equal delegates hash alike.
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
     * Returns a transaction from the delegate. applyDefaults() and both builders put values into
     * it and then call apply(). Synchronized on this instance, like cancel().
     */
    public synchronized FieldsTransaction updateFields() {
      return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * The single-field write behind every setter; each setter call is a separate update, unlike a
     * batch made with startTransaction().
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    /**
     * Shares the instance monitor with updateFields(), so the two never run at the same time on
     * one object.
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * attach and detach are final, so subclasses cannot alter them; per-instance behaviour goes
     * through setAttachRunnable and setDetachRunnable, which hand the runnables to the delegate.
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
     * Identity short-circuits first. Otherwise the other object must be an HtmlLabelViewModelBase
     * (or a subclass) with an equal delegate.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HtmlLabelViewModelBase)) {
            return false;
        }
        final HtmlLabelViewModelBase rhs = (HtmlLabelViewModelBase) obj;
        return simpleViewModelDelegate.equals(rhs.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(HtmlLabelViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(HtmlLabelViewModelMeta.textColor);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(HtmlLabelViewModelMeta.isHidden);
    }

    public void setText(@Nullable String text) {
        updateField(HtmlLabelViewModelMeta.text, text);
    }

    public void setTextColor(@Nullable Color textColor) {
        updateField(HtmlLabelViewModelMeta.textColor, textColor);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(HtmlLabelViewModelMeta.isHidden, isHidden);
    }

    /**
     * Both callback methods forward to the adapter built over observeAll(), so data-binding code
     * can add and remove property-change callbacks on this model.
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
     * Only the hidden flag has a default, and it is written only when the transaction's get
     * returns null. A value already put, such as builder().isHidden(true), is therefore kept. The
     * default comes from SCRATCHDefaultProviderBoolean, given a map with "value" set to false.
     * This method does not apply the transaction; its caller does.
     */
    public void applyDefaults(@Nonnull FieldsTransaction transaction) {
        if (transaction.get(HtmlLabelViewModelMeta.isHidden) == null) {
            Map isHiddenDefaults = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(HtmlLabelViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, isHiddenDefaults));
        }
    }

    /**
     * Opens a transaction, fills the defaults into it, applies it, and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    public HtmlLabelViewModelBase applyDefaults() {
        FieldsTransaction t = updateFields();
        applyDefaults(t);
        t.apply();
        return this;
    }

    /**
     * Wraps a new transaction from updateFields(); TransactionBuilder.apply() is the only place
     * the wrapped transaction is applied.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Opens one transaction on a fresh instance at construction, and every setter puts into that
     * transaction. Values are applied together in build().
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final HtmlLabelViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new HtmlLabelViewModelBase();
            _transaction = _instance.updateFields();
        }

        public Builder text(@Nullable String text) {
            _transaction.put(HtmlLabelViewModelMeta.text, text);
            return this;
        }
        public Builder textColor(@Nullable Color textColor) {
            _transaction.put(HtmlLabelViewModelMeta.textColor, textColor);
            return this;
        }
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(HtmlLabelViewModelMeta.isHidden, isHidden);
            return this;
        }

        // Defaults must be filled before apply() because they go into the same transaction. The
        // returned object is the instance created in the constructor.
        @Nonnull
        public HtmlLabelViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * A fluent wrapper over a transaction from startTransaction(). Each method puts one field and
     * returns this, and apply() commits the batch.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder text(@Nullable String text) {
            _transaction.put(HtmlLabelViewModelMeta.text, text);
            return this;
        }

        public TransactionBuilder textColor(@Nullable Color textColor) {
            _transaction.put(HtmlLabelViewModelMeta.textColor, textColor);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(HtmlLabelViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
