package com.pelranex.viewmodel.components.pager;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@SuppressWarnings("unused")
public abstract class PagerViewModelBase extends PagerViewModel
{
    @javax.annotation.Generated(value = "com.dralanor.scratch.processor.SCRATCHAnnotationProcessor")
    public static class TransactionBuilder
    {
        private final com.dralanor.scratch.viewmodel.FieldsTransaction _transaction;

        TransactionBuilder(com.dralanor.scratch.viewmodel.FieldsTransaction transaction)
        {
            _transaction = transaction;
        }

        public com.pelranex.viewmodel.components.pager.PagerViewModelBase.TransactionBuilder pages(@Nonnull List<ViewModel> pages)
        {
            _transaction.put(PagerViewModelMeta.pages, pages);
            return this;
        }

        public com.pelranex.viewmodel.components.pager.PagerViewModelBase.TransactionBuilder currentPosition(Integer currentPosition)
        {
            _transaction.put(PagerViewModelMeta.currentPosition, currentPosition);
            return this;
        }

        public com.pelranex.viewmodel.components.pager.PagerViewModelBase.TransactionBuilder identifier(@Nonnull Object identifier)
        {
            _transaction.put(PagerViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply()
        {
            _transaction.apply();
        }
    }

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    @Nonnull
    public PagerViewModel validateNonnull()
    {
        final List<String> fieldsWithNullValue = new ArrayList<>();
        if (getPages() == null)
        {
            fieldsWithNullValue.add("pages");
        }
        if (getIdentifier() == null)
        {
            fieldsWithNullValue.add("identifier");
        }
        if (!fieldsWithNullValue.isEmpty())
        {
            throw new com.dralanor.scratch.model.SCRATCHModelNullFieldException("Null nonnull fields: " + com.dralanor.scratch.core.SCRATCHStringUtils.join(fieldsWithNullValue, ", "));
        }
        return this;
    }

    public int hashCode()
    {
        return this.simpleViewModelDelegate.hashCode();
    }

    public <T> com.dralanor.scratch.core.event.SCRATCHObservable<T> observeOne(com.dralanor.scratch.viewmodel.FieldInterface<T> field)
    {
        return this.simpleViewModelDelegate.observeOne(field);
    }

    public com.dralanor.scratch.core.event.SCRATCHObservable<com.dralanor.scratch.viewmodel.Fields> observe(List<? extends com.dralanor.scratch.viewmodel.FieldInterface> fields)
    {
        return this.simpleViewModelDelegate.observe(fields);
    }

    public com.dralanor.scratch.core.event.SCRATCHObservable<com.dralanor.scratch.viewmodel.Fields> observeAll()
    {
        return this.simpleViewModelDelegate.observeAll();
    }

    public synchronized com.dralanor.scratch.viewmodel.FieldsTransaction updateFields()
    {
        return this.simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(com.dralanor.scratch.viewmodel.FieldInterface<T> field, T value)
    {
        this.simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(com.dralanor.scratch.viewmodel.FieldInterface<T> field, T value)
    {
        this.simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(com.dralanor.scratch.viewmodel.FieldInterface<T> field)
    {
        return this.simpleViewModelDelegate.getField(field);
    }

    public synchronized void cancel()
    {
        this.simpleViewModelDelegate.cancel();
    }

    public final void attach()
    {
        this.simpleViewModelDelegate.attach();
    }

    public final void detach()
    {
        this.simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable)
    {
        this.simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable)
    {
        this.simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public com.dralanor.scratch.core.event.SCRATCHSubscriptionManager subscriptionManager()
    {
        return this.simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(java.lang.Object otherObject)
    {
        if (this == otherObject)
        {
            return true;
        }
        if (!(otherObject instanceof PagerViewModelBase))
        {
            return false;
        }

        final PagerViewModelBase otherModel = (PagerViewModelBase) otherObject;
        return this.simpleViewModelDelegate.equals(otherModel.simpleViewModelDelegate);
    }

    @Nonnull
    public List<ViewModel> getPages()
    {
        return this.getField(PagerViewModelMeta.pages);
    }

    public Integer getCurrentPosition()
    {
        return this.getField(PagerViewModelMeta.currentPosition);
    }

    @Nonnull
    public Object getIdentifier()
    {
        return this.getField(PagerViewModelMeta.identifier);
    }

    public void setPages(@Nonnull List<ViewModel> pages)
    {
        updateField(PagerViewModelMeta.pages, pages);
    }

    public void setCurrentPosition(Integer currentPosition)
    {
        updateField(PagerViewModelMeta.currentPosition, currentPosition);
    }

    public void setIdentifier(@Nonnull Object identifier)
    {
        updateField(PagerViewModelMeta.identifier, identifier);
    }

    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback)
    {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback)
    {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void applyDefaults(FieldsTransaction transaction)
    {
        if (transaction.get(PagerViewModelMeta.pages) == null)
        {
            final Map<String, Object> input = SCRATCHMapBuilder.<String, Object>builder().build();
            transaction.put(PagerViewModelMeta.pages, new SCRATCHDefaultProviderEmptyList().provide(List.class, input));
        }
        if (transaction.get(PagerViewModelMeta.currentPosition) == null)
        {
            final Map<String, Object> input = SCRATCHMapBuilder.<String, Object>builder().and("value", 0).build();
            transaction.put(PagerViewModelMeta.currentPosition, new SCRATCHDefaultProviderInteger().provide(Integer.class, input));
        }
    }

    public PagerViewModelBase applyDefaults()
    {
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction()
    {
        return new TransactionBuilder(updateFields());
    }
}
