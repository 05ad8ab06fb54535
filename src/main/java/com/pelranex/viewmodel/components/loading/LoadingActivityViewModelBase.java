package com.pelranex.viewmodel.components.loading;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@SuppressWarnings("unused")
public class LoadingActivityViewModelBase implements LoadingActivityViewModel
{
    @javax.annotation.Generated(value = "com.dralanor.scratch.processor.SCRATCHAnnotationProcessor")
    @SCRATCHBuilderCheck({})
    public static class Builder
    {
        private final LoadingActivityViewModelBase _instance = new LoadingActivityViewModelBase();
        private final com.dralanor.scratch.viewmodel.FieldsTransaction _transaction = _instance.updateFields();

        Builder()
        {
        }

        public com.pelranex.viewmodel.components.loading.LoadingActivityViewModelBase.Builder isHidden(@Nonnull Boolean isHidden)
        {
            _transaction.put(LoadingActivityViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public com.pelranex.viewmodel.components.loading.LoadingActivityViewModelBase build()
        {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    @javax.annotation.Generated(value = "com.dralanor.scratch.processor.SCRATCHAnnotationProcessor")
    public static class TransactionBuilder
    {
        private final com.dralanor.scratch.viewmodel.FieldsTransaction _transaction;

        TransactionBuilder(com.dralanor.scratch.viewmodel.FieldsTransaction transaction)
        {
            _transaction = transaction;
        }

        public com.pelranex.viewmodel.components.loading.LoadingActivityViewModelBase.TransactionBuilder isHidden(@Nonnull Boolean isHidden)
        {
            _transaction.put(LoadingActivityViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply()
        {
            _transaction.apply();
        }
    }

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    LoadingActivityViewModelBase()
    {
    }

    @Nonnull
    public LoadingActivityViewModel validateNonnull()
    {
        final List<String> fieldsWithNullValue = new ArrayList<>();
        if (isHidden() == null)
        {
            fieldsWithNullValue.add("isHidden");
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
        if (!(otherObject instanceof LoadingActivityViewModelBase))
        {
            return false;
        }

        final LoadingActivityViewModelBase otherModel = (LoadingActivityViewModelBase) otherObject;
        return this.simpleViewModelDelegate.equals(otherModel.simpleViewModelDelegate);
    }

    @Nonnull
    public Boolean isHidden()
    {
        return this.getField(LoadingActivityViewModelMeta.isHidden);
    }

    public void setIsHidden(@Nonnull Boolean isHidden)
    {
        updateField(LoadingActivityViewModelMeta.isHidden, isHidden);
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
        if (transaction.get(LoadingActivityViewModelMeta.isHidden) == null)
        {
            final Map<String, Object> input = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            transaction.put(LoadingActivityViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, input));
        }
    }

    public LoadingActivityViewModelBase applyDefaults()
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

    @Nonnull
    public static Builder builder()
    {
        return new Builder();
    }

}
