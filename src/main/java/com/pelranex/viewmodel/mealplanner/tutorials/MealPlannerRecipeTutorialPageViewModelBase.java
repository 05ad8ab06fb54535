/*
 * Holds the tutorial page's state in field slots, each keyed by an entry of the page's meta class,
 * and delegates all storage, observation, lifecycle and equality to one SimpleViewModel. Getters
 * read slots with getField and setters write them one at a time with updateField.
 * startTransaction's builder gathers several writes and applies them together. Android
 * data-binding callbacks go through an adapter built over the stream of all field changes.
 * applyDefaults sets both loading flags to false when they are unset, and validateNonnull then
 * reports any required field still null.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.lottie.LottieAnimationViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings({"unchecked", "WeakerAccess", "UnusedDeclaration"})
public abstract class MealPlannerRecipeTutorialPageViewModelBase extends MealPlannerRecipeTutorialPageViewModel {
    // Single store of all field values; every read, write, observer and lifecycle call below is
    // routed to it.
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    // Declared after the delegate on purpose: field initializers run in order, and observeAll()
    // reads simpleViewModelDelegate, which would still be null if this line came first.
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    // Checks only icon, isLoading and isBlockingLoading, and collects every missing name before
    // throwing once, for example "Null nonnull fields: isLoading, isBlockingLoading" when only the
    // icon is set. Calling applyDefaults first guarantees the two flags pass.
    @Nonnull
    public MealPlannerRecipeTutorialPageViewModel validateNonnull() {
        List<String> missingFields = new ArrayList<>();
        if (getIcon() == null) {
            missingFields.add("icon");
        }
        if (isLoading() == null) {
            missingFields.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            missingFields.add("isBlockingLoading");
        }
        if (!missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }

        return this;
    }

    // Hash and equality both depend only on the delegate, so the two stay consistent with each
    // other.
    @Override
    public int hashCode() {
		return simpleViewModelDelegate.hashCode();
	}

	@Override
	public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> metaField) {
		return simpleViewModelDelegate.observeOne(metaField);
	}

	@Override
	public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> metaFields) {
		return simpleViewModelDelegate.observe(metaFields);
	}

	@Override
	public SCRATCHObservable<Fields> observeAll() {
		return simpleViewModelDelegate.observeAll();
	}

	// Opens a transaction on the delegate; writes made on it are only applied by its apply call.
	public synchronized FieldsTransaction updateFields() {
		return simpleViewModelDelegate.updateFields();
	}

	// Replaces the value through the delegate's cancel-and-replace path, unlike updateField below.
	public <T> void cancelAndReplaceField(FieldInterface<T> metaField, T value) {
		simpleViewModelDelegate.cancelAndReplaceField(metaField, value);
	}

	public <T> void updateField(FieldInterface<T> metaField, T value) {
		simpleViewModelDelegate.updateField(metaField, value);
	}

	public <T> T getField(FieldInterface<T> metaField) {
		return simpleViewModelDelegate.getField(metaField);
	}

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    // Final so subclasses cannot skip the delegate's attach and detach; they can hook in through
    // setAttachRunnable and setDetachRunnable instead.
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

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

	@Override
	public boolean equals(Object obj) {
		// Two bases are equal when their delegates are equal, and this does not depend on the
		// concrete subclass.
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof MealPlannerRecipeTutorialPageViewModelBase)) {
			return false;
		}

		MealPlannerRecipeTutorialPageViewModelBase that = (MealPlannerRecipeTutorialPageViewModelBase) obj;

		return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
	}

    @Override
    public ButtonViewModel getDoneButton() {
        return getField(MealPlannerRecipeTutorialPageViewModelMeta.doneButton);
    }

    @Override
    public LabelViewModel getMainTitle() {
        return getField(MealPlannerRecipeTutorialPageViewModelMeta.mainTitle);
    }

    @Override
    public LabelViewModel getDescriptionLabel() {
        return getField(MealPlannerRecipeTutorialPageViewModelMeta.descriptionLabel);
    }

    @Override
    public LottieAnimationViewModel getLottieSwipeTutorialAnimation() {
        return getField(MealPlannerRecipeTutorialPageViewModelMeta.lottieSwipeTutorialAnimation);
    }

    @Nonnull
    @Override
    public ImageViewModel getIcon() {
        return getField(MealPlannerRecipeTutorialPageViewModelMeta.icon);
    }

    // The only nullable slot; a page may leave its title unset.
    @Nullable
    @Override
    public String getTitle() {
        return getField(MealPlannerRecipeTutorialPageViewModelMeta.title);
    }

    @Nonnull
    @Override
    public Boolean isLoading() {
        return getField(MealPlannerRecipeTutorialPageViewModelMeta.isLoading);
    }

    @Nonnull
    @Override
    public Boolean isBlockingLoading() {
        return getField(MealPlannerRecipeTutorialPageViewModelMeta.isBlockingLoading);
    }

    // Each setter writes one slot through its own update; use startTransaction to change several
    // slots in one apply.
    public void setDoneButton(ButtonViewModel doneButton) {
        updateField(MealPlannerRecipeTutorialPageViewModelMeta.doneButton, doneButton);
    }

    public void setMainTitle(LabelViewModel mainTitle) {
        updateField(MealPlannerRecipeTutorialPageViewModelMeta.mainTitle, mainTitle);
    }

    public void setDescriptionLabel(LabelViewModel descriptionLabel) {
        updateField(MealPlannerRecipeTutorialPageViewModelMeta.descriptionLabel, descriptionLabel);
    }

    public void setLottieSwipeTutorialAnimation(LottieAnimationViewModel lottieSwipeTutorialAnimation) {
        updateField(MealPlannerRecipeTutorialPageViewModelMeta.lottieSwipeTutorialAnimation, lottieSwipeTutorialAnimation);
    }

    public void setIcon(@Nonnull ImageViewModel icon) {
        updateField(MealPlannerRecipeTutorialPageViewModelMeta.icon, icon);
    }

    public void setTitle(@Nullable String title) {
        updateField(MealPlannerRecipeTutorialPageViewModelMeta.title, title);
    }

    @Override
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(MealPlannerRecipeTutorialPageViewModelMeta.isLoading, isLoading);
    }

    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(MealPlannerRecipeTutorialPageViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    // Callbacks are registered on the adapter, which is fed by observeAll, so any field change can
    // reach data binding.
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    // Fills each loading flag only when the transaction reports null for it, so a value already
    // set is never overwritten. The value comes from the default Boolean provider with the map
    // entry "value" -> false.
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(MealPlannerRecipeTutorialPageViewModelMeta.isLoading) == null) {
            Map<String, Object> data = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, data));
        }
        if (transaction.get(MealPlannerRecipeTutorialPageViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> data = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, data));
        }
    }

    // Opens a transaction, fills missing defaults and applies it at once, returning this so a call
    // to validateNonnull can follow.
    public MealPlannerRecipeTutorialPageViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    // Collects puts on one transaction; none of them take effect until apply. The constructor is
    // package-private, so callers get a builder from startTransaction.
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder doneButton(ButtonViewModel doneButton) {
            _transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.doneButton, doneButton);
            return this;
        }

        public TransactionBuilder mainTitle(LabelViewModel mainTitle) {
            _transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.mainTitle, mainTitle);
            return this;
        }

        public TransactionBuilder descriptionLabel(LabelViewModel descriptionLabel) {
            _transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.descriptionLabel, descriptionLabel);
            return this;
        }

        public TransactionBuilder lottieSwipeTutorialAnimation(LottieAnimationViewModel lottieSwipeTutorialAnimation) {
            _transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.lottieSwipeTutorialAnimation, lottieSwipeTutorialAnimation);
            return this;
        }

        public TransactionBuilder icon(@Nonnull ImageViewModel icon) {
            _transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.icon, icon);
            return this;
        }

        /**
         * Accepts null, matching the nullable title slot.
         */
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.isLoading, isLoading);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(MealPlannerRecipeTutorialPageViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        /**
         * Commits every value put through this builder; calls made after apply go to the same
         * transaction object.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
