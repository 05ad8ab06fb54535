/*
 * Holds the six parts of one meal-planner onboarding slide as fields of a SimpleViewModel: an
 * image, title and subtitle labels, yes and no buttons, and an identifier. Every storage,
 * observation, lifecycle and equality call is forwarded to that delegate. Getters and setters
 * reach the fields through the keys declared in MealPlannerOnboardingSlideViewModelMeta. Android
 * data binding callbacks are served by an adapter that listens to the delegate's observeAll
 * stream. Instances are usually assembled with Builder, which stages values in one
 * FieldsTransaction, runs applyDefaults on it and then applies it. Instances made directly need
 * applyDefaults() instead, and validateNonnull afterwards reports any of the six fields still
 * null.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MealPlannerOnboardingSlideViewModelBase extends MealPlannerOnboardingSlideViewModel {
    
    /**
     * Owns every field value and subscription of this view model, so equals and hashCode below are
     * decided by this delegate alone.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Field initializers run in textual order, so this must stay below the delegate: observeAll()
     * reads the delegate, and moving this line up would call it on a null field.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(MealPlannerOnboardingSlideViewModelBase.this, observeAll());

    @Nonnull
    public MealPlannerOnboardingSlideViewModel validateNonnull() {
        // Collects every null field rather than stopping at the first, so one exception names them
        // all; with image and noButton unset the message reads "Null nonnull fields: image,
        // noButton".
        List<String> nullFieldList = new ArrayList<>();
        if (getImage() == null) {
            nullFieldList.add("image");
        }
        if (getTitleLabel() == null) {
            nullFieldList.add("titleLabel");
        }
        if (getSubtitleLabel() == null) {
            nullFieldList.add("subtitleLabel");
        }
        if (getYesButton() == null) {
            nullFieldList.add("yesButton");
        }
        if (getNoButton() == null) {
            nullFieldList.add("noButton");
        }
        if (getIdentifier() == null) {
            nullFieldList.add("identifier");
        }
        // Throws only when at least one name was collected; otherwise the instance itself is
        // returned so the check can be chained after build().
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
     * Synchronized, so concurrent callers obtain their transactions one at a time; Builder,
     * TransactionBuilder and applyDefaults() each put values into such a transaction and then call
     * its apply().
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Writes a single field through the delegate; each setter below uses this, while several
     * fields at once go through startTransaction().
     */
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
     * Final, so subclasses cannot override it; to add work on attach, pass a Runnable to
     * setAttachRunnable, which hands it to the delegate.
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
     * The instanceof test also admits subclasses, and the result depends only on the two
     * delegates, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MealPlannerOnboardingSlideViewModelBase)) return false;

        MealPlannerOnboardingSlideViewModelBase that = (MealPlannerOnboardingSlideViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    
    
    @Nonnull@Override
    public ImageViewModel getImage() {
        return getField(MealPlannerOnboardingSlideViewModelMeta.image);
    }
    
    
    
    @Nonnull@Override
    public LabelViewModel getTitleLabel() {
        return getField(MealPlannerOnboardingSlideViewModelMeta.titleLabel);
    }
    
    
    
    @Nonnull@Override
    public LabelViewModel getSubtitleLabel() {
        return getField(MealPlannerOnboardingSlideViewModelMeta.subtitleLabel);
    }
    
    
    
    @Nonnull@Override
    public ButtonViewModel getYesButton() {
        return getField(MealPlannerOnboardingSlideViewModelMeta.yesButton);
    }
    
    
    
    @Nonnull@Override
    public ButtonViewModel getNoButton() {
        return getField(MealPlannerOnboardingSlideViewModelMeta.noButton);
    }
    
    
    
    @Nonnull@Override
    public Object getIdentifier() {
        return getField(MealPlannerOnboardingSlideViewModelMeta.identifier);
    }
    
    
    
    /**
     * Setters write one field at a time through updateField; to change several fields in one step
     * use startTransaction().
     */
    public void setImage(@Nonnull ImageViewModel image) {
        updateField(MealPlannerOnboardingSlideViewModelMeta.image, image);
    }
    
    
    
    public void setTitleLabel(@Nonnull LabelViewModel titleLabel) {
        updateField(MealPlannerOnboardingSlideViewModelMeta.titleLabel, titleLabel);
    }
    
    
    
    public void setSubtitleLabel(@Nonnull LabelViewModel subtitleLabel) {
        updateField(MealPlannerOnboardingSlideViewModelMeta.subtitleLabel, subtitleLabel);
    }
    
    
    
    public void setYesButton(@Nonnull ButtonViewModel yesButton) {
        updateField(MealPlannerOnboardingSlideViewModelMeta.yesButton, yesButton);
    }
    
    
    
    public void setNoButton(@Nonnull ButtonViewModel noButton) {
        updateField(MealPlannerOnboardingSlideViewModelMeta.noButton, noButton);
    }
    
    
    
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(MealPlannerOnboardingSlideViewModelMeta.identifier, identifier);
    }
    

    
    /**
     * Callbacks are held by the adapter built from observeAll(), not by the delegate.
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
     * Applies the default values
     * Note: Must be called when creating a ViewModel without using the builder 
     * @return An instance of the view model
     */
    public MealPlannerOnboardingSlideViewModelBase applyDefaults() {
        // Stages the defaults in one transaction and commits them with a single apply(); the hook
        // below adds nothing here, so this only has effect when a subclass overrides
        // applyDefaults(FieldsTransaction).
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * @return A transaction builder with methods returning the instance to facilitate chaining
     */
    public TransactionBuilder startTransaction() {
        // The returned builder only puts values into the transaction from updateFields(); its
        // apply() commits them.
        return new TransactionBuilder(updateFields());
    }
    
    /**
     * Chains puts on an existing instance's transaction; unlike Builder, it does not run
     * applyDefaults before apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private; callers get one from startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder image(@Nonnull ImageViewModel image) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.image, image);
            return this;
        }
        
        public TransactionBuilder titleLabel(@Nonnull LabelViewModel titleLabel) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.titleLabel, titleLabel);
            return this;
        }
        
        public TransactionBuilder subtitleLabel(@Nonnull LabelViewModel subtitleLabel) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.subtitleLabel, subtitleLabel);
            return this;
        }
        
        public TransactionBuilder yesButton(@Nonnull ButtonViewModel yesButton) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.yesButton, yesButton);
            return this;
        }
        
        public TransactionBuilder noButton(@Nonnull ButtonViewModel noButton) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.noButton, noButton);
            return this;
        }
        
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.identifier, identifier);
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
        
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Lists the same six field names that validateNonnull checks.
     */
    @SCRATCHBuilderCheck({"image", "titleLabel", "subtitleLabel", "yesButton", "noButton", "identifier"})
    public static class Builder {

        // The instance is created and its transaction opened as soon as a Builder exists, so each
        // setter below only stages a value in that transaction.
        private final MealPlannerOnboardingSlideViewModelBase _instance = new MealPlannerOnboardingSlideViewModelBase();
        private final FieldsTransaction _transaction =  _instance.updateFields();

        // Package-private, so outside code starts from builder().
        Builder() {}

        public Builder image(@Nonnull ImageViewModel image) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.image, image);
            return this;
        }
        
        public Builder titleLabel(@Nonnull LabelViewModel titleLabel) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.titleLabel, titleLabel);
            return this;
        }
        
        public Builder subtitleLabel(@Nonnull LabelViewModel subtitleLabel) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.subtitleLabel, subtitleLabel);
            return this;
        }
        
        public Builder yesButton(@Nonnull ButtonViewModel yesButton) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.yesButton, yesButton);
            return this;
        }
        
        public Builder noButton(@Nonnull ButtonViewModel noButton) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.noButton, noButton);
            return this;
        }
        
        public Builder identifier(@Nonnull Object identifier) {
            _transaction.put(MealPlannerOnboardingSlideViewModelMeta.identifier, identifier);
            return this;
        }
        

        @Nonnull
        public MealPlannerOnboardingSlideViewModelBase build() {
            // Defaults run on the same transaction before it is applied, so they can read the
            // values already staged and are committed together with them in one apply().
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
    
}
