/*
 * Stores the state of the onboarding slides screen as fields of a SimpleViewModel: a grid, an
 * optional error view, an optional empty-grid placeholder, an optional title and two loading
 * flags. Every storage, observation, lifecycle and equality call is forwarded to that delegate.
 * Getters and setters go through keys in MealPlannerOnboardingSlidesViewModelMeta, and an adapter
 * fed by observeAll() serves Android data binding callbacks. The class is abstract and has no
 * Builder, so a subclass instance calls applyDefaults(). That fills the grid and both flags in one
 * transaction wherever they are still null. validateNonnull checks only those three fields.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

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
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.pelranex.defaults.DefaultEmptyGridViewModelValue;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class MealPlannerOnboardingSlidesViewModelBase extends MealPlannerOnboardingSlidesViewModel {
    
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must stay below the delegate: field initializers run in textual order and observeAll() reads
     * the delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(MealPlannerOnboardingSlidesViewModelBase.this, observeAll());

    @Nonnull
    public MealPlannerOnboardingSlidesViewModel validateNonnull() {
        // Only the three @Nonnull fields are listed; with both flags unset the message reads "Null
        // nonnull fields: isLoading, isBlockingLoading", while gridErrorView,
        // emptyGridPlaceholderView and title may stay null.
        List<String> nullFieldList = new ArrayList<>();
        if (getGrid() == null) {
            nullFieldList.add("grid");
        }
        if (isLoading() == null) {
            nullFieldList.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            nullFieldList.add("isBlockingLoading");
        }
        if (!nullFieldList.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldList, ", "));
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
     * applyDefaults() and startTransaction() both obtain their transaction here.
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

    /**
     * Unlike the single-slide view model, these two override members declared higher up the
     * hierarchy, so runnables set through the base type also reach the delegate.
     */
    @Override
    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    @Override
    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * The instanceof test also admits subclasses, and the result depends only on the two
     * delegates, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MealPlannerOnboardingSlidesViewModelBase)) return false;

        MealPlannerOnboardingSlidesViewModelBase that = (MealPlannerOnboardingSlidesViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    
    
    @Nonnull@Override
    public GridViewModel getGrid() {
        return getField(MealPlannerOnboardingSlidesViewModelMeta.grid);
    }
    
    
    
    /**
     * May return null: applyDefaults gives this field no default, so it stays null until set.
     */
    @Nullable@Override
    public GridErrorViewModel getGridErrorView() {
        return getField(MealPlannerOnboardingSlidesViewModelMeta.gridErrorView);
    }
    
    
    
    @Nullable@Override
    public ComponentViewModel getEmptyGridPlaceholderView() {
        return getField(MealPlannerOnboardingSlidesViewModelMeta.emptyGridPlaceholderView);
    }
    
    
    
    @Nullable@Override
    public String getTitle() {
        return getField(MealPlannerOnboardingSlidesViewModelMeta.title);
    }
    
    
    /**
     * Boxed Boolean, so an unset field shows as null to validateNonnull; unboxing it before
     * applyDefaults() has run throws a NullPointerException.
     */
    @Nonnull@Override
    public Boolean isLoading() {
        return getField(MealPlannerOnboardingSlidesViewModelMeta.isLoading);
    }
    
    
    
    @Nonnull@Override
    public Boolean isBlockingLoading() {
        return getField(MealPlannerOnboardingSlidesViewModelMeta.isBlockingLoading);
    }
    
    
    
    public void setGrid(@Nonnull GridViewModel grid) {
        updateField(MealPlannerOnboardingSlidesViewModelMeta.grid, grid);
    }
    
    
    
    public void setGridErrorView(@Nullable GridErrorViewModel gridErrorView) {
        updateField(MealPlannerOnboardingSlidesViewModelMeta.gridErrorView, gridErrorView);
    }
    
    
    
    public void setEmptyGridPlaceholderView(@Nullable ComponentViewModel emptyGridPlaceholderView) {
        updateField(MealPlannerOnboardingSlidesViewModelMeta.emptyGridPlaceholderView, emptyGridPlaceholderView);
    }
    
    
    
    public void setTitle(@Nullable String title) {
        updateField(MealPlannerOnboardingSlidesViewModelMeta.title, title);
    }
    

    /**
     * Overrides a setter declared higher up, so code holding the base type can switch the loading
     * flag.
     */
    @Override
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(MealPlannerOnboardingSlidesViewModelMeta.isLoading, isLoading);
    }
    
    
    
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(MealPlannerOnboardingSlidesViewModelMeta.isBlockingLoading, isBlockingLoading);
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
     * Applies the default values
     * Note: Must be called when creating a ViewModel without using the builder 
     * @return An instance of the view model
     */
    public MealPlannerOnboardingSlidesViewModelBase applyDefaults() {
        // Stages the grid and flag defaults in one transaction and commits them with a single
        // apply().
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * @return A transaction builder with methods returning the instance to facilitate chaining
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
    
    /**
     * Stages puts on the instance's transaction, accepting null for the three nullable fields;
     * apply() commits them without running applyDefaults.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder grid(@Nonnull GridViewModel grid) {
            _transaction.put(MealPlannerOnboardingSlidesViewModelMeta.grid, grid);
            return this;
        }
        
        public TransactionBuilder gridErrorView(@Nullable GridErrorViewModel gridErrorView) {
            _transaction.put(MealPlannerOnboardingSlidesViewModelMeta.gridErrorView, gridErrorView);
            return this;
        }
        
        public TransactionBuilder emptyGridPlaceholderView(@Nullable ComponentViewModel emptyGridPlaceholderView) {
            _transaction.put(MealPlannerOnboardingSlidesViewModelMeta.emptyGridPlaceholderView, emptyGridPlaceholderView);
            return this;
        }
        
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(MealPlannerOnboardingSlidesViewModelMeta.title, title);
            return this;
        }
        

        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(MealPlannerOnboardingSlidesViewModelMeta.isLoading, isLoading);
            return this;
        }
        
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(MealPlannerOnboardingSlidesViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }
        

        public void apply() {
            _transaction.apply();
        }
    }


    
    /**
     * Apply the default values
     * Ensure you call super.applyDefaults(transaction) if you override this method.
     * @param transaction The transaction used when applying the defaults
     */
    public void applyDefaults(FieldsTransaction transaction) {
        // Each default is filled only when transaction.get returns null for its key, so a non-null
        // value it returns is kept; for example, isLoading put as true stays true.
        if (transaction.get(MealPlannerOnboardingSlidesViewModelMeta.grid) == null) {
            // The grid provider receives an empty argument map.
            Map<String, Object> defaultArguments =  SCRATCHMapBuilder.<String, Object> builder()
                .build();
            transaction.put(MealPlannerOnboardingSlidesViewModelMeta.grid, new DefaultEmptyGridViewModelValue().provide(GridViewModel.class, defaultArguments));
        }
        if (transaction.get(MealPlannerOnboardingSlidesViewModelMeta.isLoading) == null) {
            // The boolean provider receives one argument, "value" mapped to false;
            // isBlockingLoading below gets the same map.
            Map<String, Object> defaultArguments =  SCRATCHMapBuilder.<String, Object> builder()
            	.and("value", false)
                .build();
            transaction.put(MealPlannerOnboardingSlidesViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultArguments));
        }
        if (transaction.get(MealPlannerOnboardingSlidesViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> defaultArguments =  SCRATCHMapBuilder.<String, Object> builder()
            	.and("value", false)
                .build();
            transaction.put(MealPlannerOnboardingSlidesViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultArguments));
        }
    }
    
}
