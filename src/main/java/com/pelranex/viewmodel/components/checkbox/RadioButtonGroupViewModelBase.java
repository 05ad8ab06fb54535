/*
 * Implements the group's property storage by delegating observation, field reads and writes,
 * transactions, cancellation, attach and detach to one private SimpleViewModel. The radioButtons
 * and selectedIndex accessors read and write through the meta field descriptors, so each setter
 * goes through updateField and can be observed with observeOne or observeAll. Android data binding
 * callbacks are served by an adapter built over observeAll(). Batched changes are made with
 * startTransaction(), which wraps updateFields(), while applyDefaults() opens a transaction, lets
 * the hook fill it, and then applies it.
 */
package com.pelranex.viewmodel.components.checkbox;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("all")
public abstract class RadioButtonGroupViewModelBase extends RadioButtonGroupViewModel {

    /**
     * Collects every null nonnull field before throwing, so the message names all of them at once;
     * radioButtons is the only field checked, which gives "Null nonnull fields: radioButtons".
     */
    @Nonnull
    public RadioButtonGroupViewModel validateNonnull() {
        List<String> nullFieldList = new ArrayList<>();
        if (this.getRadioButtons() == null) {nullFieldList.add("radioButtons");}
        if (!nullFieldList.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldList, ", "));
        }
        return this;
    }

    /**
     * Holds all of the group's field values and subscriptions. Its declaration must stay above
     * androidObservableAdapter, because that field's initializer calls observeAll() and Java runs
     * field initializers in textual order.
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
     * Synchronized on this instance, which is the same monitor the subclass uses when it updates
     * its selection, so opening a transaction cannot interleave with that update.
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
     * Equality and hashCode both depend only on the delegates, which keeps them consistent: two
     * groups are equal when their SimpleViewModel delegates are equal, whatever their concrete
     * subclass.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (!(o instanceof RadioButtonGroupViewModelBase)) return false;
        final RadioButtonGroupViewModelBase other = (RadioButtonGroupViewModelBase) o;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Nonnull
    public List<RadioButtonViewModel> getRadioButtons() {
        return getField(RadioButtonGroupViewModelMeta.radioButtons);
    }

    /**
     * The Integer from getField is unboxed into int, so a null stored value would throw
     * NullPointerException here.
     */
    public int getSelectedIndex() {
        return getField(RadioButtonGroupViewModelMeta.selectedIndex);
    }

    public void setRadioButtons(@Nonnull List<RadioButtonViewModel> radioButtons) {
        updateField(RadioButtonGroupViewModelMeta.radioButtons, radioButtons);
    }

    public void setSelectedIndex(int selectedIndex) {
        updateField(RadioButtonGroupViewModelMeta.selectedIndex, selectedIndex);
    }

    /**
     * Bridges the observeAll() stream to Android Observable callbacks; both callback methods below
     * forward to this adapter.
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
     * An empty hook: the group defines no default values, so subclasses override it to put
     * defaults into the transaction before it is applied.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Returns this so that calls can be chained after defaults are applied.
     */
    public RadioButtonGroupViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Records each call as a put on a single FieldsTransaction and commits them together in
     * apply(); each setter returns the builder so calls can chain.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder radioButtons(@Nonnull List<RadioButtonViewModel> radioButtons) {
            _transaction.put(RadioButtonGroupViewModelMeta.radioButtons, radioButtons);
            return this;
        }

        public TransactionBuilder selectedIndex(int selectedIndex) {
            _transaction.put(RadioButtonGroupViewModelMeta.selectedIndex, selectedIndex);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
