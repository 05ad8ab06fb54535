/*
 * Implements field storage, observation and lifecycle for the detail cell view model by forwarding
 * nearly every call to one private SimpleViewModel, so values, subscriptions and attach state all
 * live in that delegate. Typed getters and setters read and write the two fields declared in
 * DetailProductCellViewModelMeta. Writes go through updateField one at a time, or through a
 * TransactionBuilder that batches puts until apply(). Android data binding callbacks are served by
 * an adapter built over observeAll(), and equality and hashing both come from the delegate, so the
 * two stay consistent.
 */
package com.pelranex.viewmodel.product.cells;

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

public abstract class DetailProductCellViewModelBase extends DetailProductCellViewModel
{
    /**
     * Must stay declared before androidObservableAdapter: field initializers run in source order,
     * and the adapter's initializer calls observeAll(), which would otherwise reach a null
     * delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    @Override
    public int hashCode()
    {
        return simpleViewModelDelegate.hashCode();
    }

    /**
     * Collects the name of every nonnull field whose getter returns null and throws a single
     * SCRATCHModelNullFieldException that lists them joined with ", "; otherwise it returns this
     * for chaining. It goes through the getters, so an overriding getIdentifier is what gets
     * checked.
     */
    public @Nonnull DetailProductCellViewModel validateNonnull()
    {
        List<String> exceptions = new ArrayList<>();
        if (getProductCellViewModel() == null) exceptions.add("productCellViewModel");
        if (getIdentifier() == null) exceptions.add("identifier");

        if (!exceptions.isEmpty())
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(exceptions, ", "));

        return this;
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field)
    {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields)
    {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll()
    {
        return simpleViewModelDelegate.observeAll();
    }

    public synchronized FieldsTransaction updateFields()
    {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value)
    {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value)
    {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field)
    {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel()
    {
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach()
    {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach()
    {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable)
    {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable)
    {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager()
    {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Any DetailProductCellViewModelBase subclass can compare equal to another, because only the
     * delegates are compared; hashCode uses the same delegate, so equal objects get equal hashes.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object) return true;
        if (!(object instanceof DetailProductCellViewModelBase)) return false;
        DetailProductCellViewModelBase that = (DetailProductCellViewModelBase) object;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Nonnull
    public ProductCellViewModel getProductCellViewModel()
    {
        return getField(DetailProductCellViewModelMeta.productCellViewModel);
    }

    @Nonnull
    @Override
    public Object getIdentifier()
    {
        return getField(DetailProductCellViewModelMeta.identifier);
    }

    /**
     * Each setter writes one field through updateField; startTransaction lets both fields be put
     * and applied in one apply() call.
     */
    public void setProductCellViewModel(@Nonnull ProductCellViewModel productCellViewModel)
    {
        updateField(DetailProductCellViewModelMeta.productCellViewModel, productCellViewModel);
    }

    public void setIdentifier(@Nonnull Object identifier)
    {
        updateField(DetailProductCellViewModelMeta.identifier, identifier);
    }

    /** Android Data Binding */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    /**
     * Data binding callbacks are registered on the adapter, which was built from observeAll() and
     * so is fed by the observable over all fields.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /** Apply defaults (cancelable/overridable initializations) */
    public void applyDefaults(FieldsTransaction fields) {}

    /**
     * Opens a transaction, lets the applyDefaults(FieldsTransaction) hook put values into it, then
     * applies it in one step. The hook is empty here, so an overriding subclass decides the
     * defaults. Returns this for chaining.
     */
    public DetailProductCellViewModelBase applyDefaults()
    {
        FieldsTransaction fields = updateFields();
        applyDefaults(fields);
        fields.apply();
        return this;
    }

    /**
     * Typed wrapper over a FieldsTransaction: each method puts a value for one Meta field and
     * returns this, and nothing takes effect until apply(). The constructor is package-private, so
     * callers get instances from startTransaction().
     */
    public static class TransactionBuilder
    {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction)
        {
            _transaction = transaction;
        }

        public TransactionBuilder productCellViewModel(@Nonnull ProductCellViewModel productCellViewModel)
        {
            _transaction.put(DetailProductCellViewModelMeta.productCellViewModel, productCellViewModel);
            return this;
        }

        public TransactionBuilder identifier(@Nonnull Object identifier)
        {
            _transaction.put(DetailProductCellViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply()
        {
            _transaction.apply();
        }
    }

    public TransactionBuilder startTransaction()
    {
        return new TransactionBuilder(updateFields());
    }
}
