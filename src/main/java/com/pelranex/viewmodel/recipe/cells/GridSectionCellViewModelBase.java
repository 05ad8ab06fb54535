/*
 * Backs every GridSectionCellViewModel property with a SimpleViewModel delegate. Getters and
 * setters read and write fields declared in GridSectionCellViewModelMeta, while observation,
 * attach/detach and cancellation are forwarded to the delegate. An adapter turns the delegate's
 * change stream into Android data-binding callbacks. Subclasses set several fields at once through
 * startTransaction, whose builder fills one FieldsTransaction that apply() commits. equals and
 * hashCode both defer to the delegate, keeping the two consistent.
 */
package com.pelranex.viewmodel.recipe.cells;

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
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings({"all","nullable","ConstantConditions"})
public abstract class GridSectionCellViewModelBase extends GridSectionCellViewModel {
    // Holds all field values and subscriptions; every property accessor below goes through it.
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    // Must stay declared after the delegate: field initializers run in order, and observeAll()
    // reads simpleViewModelDelegate, which would still be null if this line came first.
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Nonnull
    public GridSectionCellViewModel validateNonnull() {
        final List<String> nullNonnullFields = new ArrayList<>();

        if (getIdentifier() == null) {
            nullNonnullFields.add("identifier");
        }

        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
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

    // Synchronized on this instance, as cancel is, so opening a transaction and cancelling never
    // run at the same time on one object.
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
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

    // attach and detach are final, so subclasses hook in through setAttachRunnable and
    // setDetachRunnable.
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

    // Compares only the delegates, so a subclass's own fields, such as
    // GridSectionCellViewModelImpl's identifier, play no part; hashCode likewise uses only the
    // delegate.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GridSectionCellViewModelBase)) return false;
        final GridSectionCellViewModelBase comparableObject = (GridSectionCellViewModelBase) o;
        return simpleViewModelDelegate.equals(comparableObject.simpleViewModelDelegate);
    }

    @Override
    public LabelViewModel getTitle() {
        return getField(GridSectionCellViewModelMeta.title);
    }

    @Override
    public LabelViewModel getSubtitle() {
        return getField(GridSectionCellViewModelMeta.subtitle);
    }

    @Override
    public ButtonViewModel getSeeMoreButton() {
        return getField(GridSectionCellViewModelMeta.seeMoreButton);
    }

    @Override
    public ComponentViewModel getSeparator() {
        return getField(GridSectionCellViewModelMeta.separator);
    }

    // Reads the identifier field from the delegate; subclasses may override it, and
    // validateNonnull then checks the override.
    @Nonnull
    @Override
    public Object getIdentifier() {
        return getField(GridSectionCellViewModelMeta.identifier);
    }

    public void setTitle(final LabelViewModel title) {
        updateField(GridSectionCellViewModelMeta.title, title);
    }

    public void setSubtitle(final LabelViewModel subtitle) {
        updateField(GridSectionCellViewModelMeta.subtitle, subtitle);
    }

    public void setSeeMoreButton(final ButtonViewModel seeMoreButton) {
        updateField(GridSectionCellViewModelMeta.seeMoreButton, seeMoreButton);
    }

    public void setSeparator(final ComponentViewModel separator) {
        updateField(GridSectionCellViewModelMeta.separator, separator);
    }

    // Writes only the delegate's field; an override of getIdentifier that reads elsewhere will not
    // see this value.
    public void setIdentifier(@Nonnull final Object identifier) {
        updateField(GridSectionCellViewModelMeta.identifier, identifier);
    }

    // Callbacks are registered on the adapter, which was built over observeAll() at construction.
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    // Opens a transaction, lets applyDefaults(trx) fill it, commits it in one apply and returns
    // this; without an override nothing is put, so the commit is empty.
    public GridSectionCellViewModelBase applyDefaults() {
        FieldsTransaction trx = updateFields();
        applyDefaults(trx);
        trx.apply();
        return this;
    }

    // Each call opens its own FieldsTransaction, and the builder's apply() commits what was put
    // into it.
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    // Hook for subclasses to put default values into the given transaction; empty here.
    public void applyDefaults(FieldsTransaction __trx) {
    }

    // Fluent wrapper that puts each value under its Meta field in one shared transaction and
    // returns itself for chaining.
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so builders are obtained through startTransaction.
         */
        TransactionBuilder(final FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder title(final LabelViewModel title) {
            _transaction.put(GridSectionCellViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder subtitle(final LabelViewModel subtitle) {
            _transaction.put(GridSectionCellViewModelMeta.subtitle, subtitle);
            return this;
        }

        public TransactionBuilder seeMoreButton(final ButtonViewModel seeMoreButton) {
            _transaction.put(GridSectionCellViewModelMeta.seeMoreButton, seeMoreButton);
            return this;
        }

        public TransactionBuilder separator(final ComponentViewModel separator) {
            _transaction.put(GridSectionCellViewModelMeta.separator, separator);
            return this;
        }

        public TransactionBuilder identifier(@Nonnull final Object identifier) {
            _transaction.put(GridSectionCellViewModelMeta.identifier, identifier);
            return this;
        }

        /**
         * Commits every value put so far through the wrapped transaction.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
