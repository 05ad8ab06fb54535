/*
 * Backs a screen view model whose four values (bottom action button, title, loading flag,
 * blocking-loading flag) are stored in a SimpleViewModel delegate, keyed by the field constants of
 * ScreenWithFooterActionViewModelMeta. Getters and setters read and write through getField and
 * updateField. Observation, lifecycle, equality and hashing all forward to that same delegate.
 * Android data-binding callbacks go through an adapter fed by observeAll, so changes made on the
 * delegate reach bound views. Batched writes go through a FieldsTransaction, from
 * startTransaction's builder or from applyDefaults, and take effect only when applied;
 * validateNonnull then checks the three required values.
 */
package com.pelranex.viewmodel;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ScreenWithFooterActionViewModelImpl implements ScreenWithFooterActionViewModel{

    /**
     * Declared before the adapter field because field initializers run in textual order. The
     * adapter's initializer calls observeAll, which reads this delegate, so swapping the two lines
     * would make that call hit a null reference during construction.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Wraps this instance and a stream of every field change. The add and remove callback methods
     * below delegate to it, which lets data-binding observe the delegate's fields.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    ScreenWithFooterActionViewModelImpl(){
    }

    /**
     * Collects every missing name before throwing, so one exception reports them all. For example,
     * a null button and a null isLoading give "Null nonnull fields: bottomActionButton,
     * isLoading". Title is nullable and is not checked. Returns this so it can be chained after
     * applyDefaults().
     */
    @Nonnull
    public ScreenWithFooterActionViewModel validateNonnull() {
        List<String> errors = new ArrayList<>();
        if(getBottomActionButton() == null) {
            errors.add("bottomActionButton");
        }

        if(isLoading() == null) {
            errors.add("isLoading");
        }

        if(isBlockingLoading() == null) {
            errors.add("isBlockingLoading");
        }


        if(!errors.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
        }

        return this;
    }

    
    /**
     * Kept consistent with equals, since both defer to the delegate alone.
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
     * Synchronized on this instance, as cancel is, so opening a transaction and cancelling never
     * run at the same time on one model.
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
     * Final, so subclasses cannot replace the lifecycle calls. Custom work hooks in through
     * setAttachRunnable and setDetachRunnable instead.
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }


        // instanceof admits subclasses. Equality then rests only on the two delegates, not on the
        // concrete class.
        if (!(object instanceof ScreenWithFooterActionViewModelImpl)) {
            return false;
        }

        ScreenWithFooterActionViewModelImpl model = (ScreenWithFooterActionViewModelImpl) object;

        return simpleViewModelDelegate.equals(model.simpleViewModelDelegate);
    }


    @Override
    @Nonnull
    public ButtonViewModel getBottomActionButton() {
        return getField(ScreenWithFooterActionViewModelMeta.bottomActionButton);
    }


    @Override
    @Nullable
    public String getTitle() {
        return getField(ScreenWithFooterActionViewModelMeta.title);
    }


    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(ScreenWithFooterActionViewModelMeta.isLoading);
    }


    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(ScreenWithFooterActionViewModelMeta.isBlockingLoading);
    }

    /**
     * Each setter writes a single field straight away through updateField, outside any transaction
     * the caller may hold open.
     */
    public void setBottomActionButton(@Nonnull ButtonViewModel bottomActionButton) {
        updateField(ScreenWithFooterActionViewModelMeta.bottomActionButton, bottomActionButton);
    }

    public void setTitle(@Nullable String title) {
        updateField(ScreenWithFooterActionViewModelMeta.title, title);
    }

    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(ScreenWithFooterActionViewModelMeta.isLoading, isLoading);
    }

    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(ScreenWithFooterActionViewModelMeta.isBlockingLoading, isBlockingLoading);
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
     * Fills only isLoading and isBlockingLoading, and only when the transaction currently holds
     * null for them. Each gets whatever the boolean provider returns for the parameters {"value":
     * false}. Values already put are kept, so calling this twice changes nothing the second time.
     * The button and title get no default.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if(transaction.get(ScreenWithFooterActionViewModelMeta.isLoading) == null) {
            Map<String, Object> parameters = SCRATCHMapBuilder.builder().and("value", Boolean.valueOf(false)).build();
            SCRATCHDefaultProviderBoolean provider = new SCRATCHDefaultProviderBoolean();
            transaction.put(ScreenWithFooterActionViewModelMeta.isLoading, provider.provide(Boolean.class, parameters));
        }
        if(transaction.get(ScreenWithFooterActionViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> parameters = SCRATCHMapBuilder.builder().and("value", Boolean.valueOf(false)).build();
            SCRATCHDefaultProviderBoolean provider = new SCRATCHDefaultProviderBoolean();
            transaction.put(ScreenWithFooterActionViewModelMeta.isBlockingLoading, provider.provide(Boolean.class, parameters));
        }
    }

    /**
     * Opens its own transaction, fills defaults and applies it immediately. The bottom action
     * button still has to be set before validateNonnull passes.
     */
    public ScreenWithFooterActionViewModelImpl applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * Every call wraps a fresh transaction; none of the builder's puts are visible until its apply
     * is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent writer over one transaction, e.g.
     * startTransaction().title("Cart").isLoading(true).apply() commits both values together.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;            
        }

        public TransactionBuilder bottomActionButton(@Nonnull ButtonViewModel bottomActionButton) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.bottomActionButton, bottomActionButton);
            return this;
        }

        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.isLoading, isLoading);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }


        /**
         * Commits every value put through this builder in one step.
         */
        public void apply() {
            _transaction.apply();
        }
    }
    
}
