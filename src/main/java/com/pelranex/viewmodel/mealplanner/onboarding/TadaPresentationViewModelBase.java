/*
 * Gives the presentation view model its field storage by delegating to a SimpleViewModel. Getters
 * and setters read and write fields keyed by the meta descriptors, and equality, attach and
 * detach, subscriptions and transactions all go to that same delegate. Android data binding
 * callbacks are served by an adapter that listens to every field change. Defaults fill the two
 * loading flags with false. The TransactionBuilder lets callers set several fields and commit them
 * together.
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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * ViewModel for Meal Planner: Tada presentation screen.
 */
public abstract class TadaPresentationViewModelBase extends TadaPresentationViewModel {
    /**
     * Every field value, subscription and attach state of this view model lives in this one
     * delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * This initializer calls observeAll(), which reads simpleViewModelDelegate, so the delegate
     * field has to stay declared and set above this one.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Nonnull
    public TadaPresentationViewModel validateNonnull() {
        // Every missing field is collected before throwing, so one exception names all of them;
        // with tadaLogo and skipButton unset the message reads "Null nonnull fields: tadaLogo,
        // skipButton".
        List<String> nullNonnullFields = new ArrayList<>();
        if (getPresentingLabel() == null) {
            nullNonnullFields.add("presentingLabel"); //$NON-NLS-1$
        }
        if (getTadaLogo() == null) {
            nullNonnullFields.add("tadaLogo"); //$NON-NLS-1$
        }
        if (getSubtitleLabel() == null) {
            nullNonnullFields.add("subtitleLabel"); //$NON-NLS-1$
        }
        if (getLearnMoreButton() == null) {
            nullNonnullFields.add("learnMoreButton"); //$NON-NLS-1$
        }
        if (getSkipButton() == null) {
            nullNonnullFields.add("skipButton"); //$NON-NLS-1$
        }
        // The loading flags count as set only after defaults or a setter have filled them; title
        // is nullable and is not checked.
        if (isLoading() == null) {
            nullNonnullFields.add("isLoading"); //$NON-NLS-1$
        }
        if (isBlockingLoading() == null) {
            nullNonnullFields.add("isBlockingLoading"); //$NON-NLS-1$
        }
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", ")); //$NON-NLS-1$
        }
        return this;
    }

    /**
     * Hash and equality both come from the delegate, so two instances of this class compare by
     * their field state, not by identity.
     */
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Each transaction is opened under this object's lock, and cancel below takes the same lock.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T newValue) {
        simpleViewModelDelegate.cancelAndReplaceField(field, newValue);
    }

    public <T> void updateField(FieldInterface<T> field, T newValue) {
        simpleViewModelDelegate.updateField(field, newValue);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Attach and detach are final so that subclasses cannot change the delegate's lifecycle; they
     * hook in with the runnables below.
     */
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any subclass instance passes this check, so objects of different subclasses can be equal
        // when their delegates are.
        if (!(obj instanceof TadaPresentationViewModelBase)) {
            return false;
        }
        final TadaPresentationViewModelBase other = (TadaPresentationViewModelBase)obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Nonnull
    @Override
    public LabelViewModel getPresentingLabel() {
        // Getters return whatever the delegate holds; the Nonnull annotation is not checked here,
        // and validateNonnull is the check that reports unset fields.
        return getField(TadaPresentationViewModelMeta.presentingLabel);
    }

    @Nonnull
    @Override
    public ImageViewModel getTadaLogo() {
        return getField(TadaPresentationViewModelMeta.tadaLogo);
    }

    @Nonnull
    @Override
    public LabelViewModel getSubtitleLabel() {
        return getField(TadaPresentationViewModelMeta.subtitleLabel);
    }

    @Nonnull
    @Override
    public ButtonViewModel getLearnMoreButton() {
        return getField(TadaPresentationViewModelMeta.learnMoreButton);
    }

    @Nonnull
    @Override
    public ButtonViewModel getSkipButton() {
        return getField(TadaPresentationViewModelMeta.skipButton);
    }

    @Nullable
    @Override
    public String getTitle() {
        return getField(TadaPresentationViewModelMeta.title);
    }

    @Nonnull
    @Override
    public Boolean isLoading() {
        return getField(TadaPresentationViewModelMeta.isLoading);
    }

    @Nonnull
    @Override
    public Boolean isBlockingLoading() {
        return getField(TadaPresentationViewModelMeta.isBlockingLoading);
    }

    public void setPresentingLabel(@Nonnull LabelViewModel presentingLabel) {
        // Each setter updates one field on its own; use startTransaction to change several fields
        // in one commit.
        updateField(TadaPresentationViewModelMeta.presentingLabel, presentingLabel);
    }

    public void setTadaLogo(@Nonnull ImageViewModel tadaLogo) {
        updateField(TadaPresentationViewModelMeta.tadaLogo, tadaLogo);
    }

    public void setSubtitleLabel(@Nonnull LabelViewModel subtitleLabel) {
        updateField(TadaPresentationViewModelMeta.subtitleLabel, subtitleLabel);
    }

    public void setLearnMoreButton(@Nonnull ButtonViewModel learnMoreButton) {
        updateField(TadaPresentationViewModelMeta.learnMoreButton, learnMoreButton);
    }

    public void setSkipButton(@Nonnull ButtonViewModel skipButton) {
        updateField(TadaPresentationViewModelMeta.skipButton, skipButton);
    }

    public void setTitle(@Nullable String title) {
        updateField(TadaPresentationViewModelMeta.title, title);
    }

    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(TadaPresentationViewModelMeta.isLoading, isLoading);
    }

    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(TadaPresentationViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Data binding callbacks go through the adapter, which was built on observeAll(), so a
        // change to any field reaches the registered callbacks.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    public void applyDefaults(FieldsTransaction transaction) {
        // A flag is filled only if the transaction holds no value for it, so a value already put
        // into the same transaction wins; the provider is given "value" false.
        if (transaction.get(TadaPresentationViewModelMeta.isLoading) == null) {
            Map parameters = SCRATCHMapBuilder.builder()
                    .and("value", false) //$NON-NLS-1$
                    .build();
            transaction.put(TadaPresentationViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
        if (transaction.get(TadaPresentationViewModelMeta.isBlockingLoading) == null) {
            Map parameters = SCRATCHMapBuilder.builder()
                    .and("value", false) //$NON-NLS-1$
                    .build();
            transaction.put(TadaPresentationViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
    }

    public TadaPresentationViewModelBase applyDefaults() {
        // Opens a transaction, adds the defaults to it and commits it straight away.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call opens a new transaction from the delegate; its changes are committed only when
        // apply is called on the builder.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Chained setters write into one transaction, and apply commits them together.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so builders come only from startTransaction.
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder presentingLabel(@Nonnull LabelViewModel presentingLabel) {
            _transaction.put(TadaPresentationViewModelMeta.presentingLabel, presentingLabel);
            return this;
        }

        public TransactionBuilder tadaLogo(@Nonnull ImageViewModel tadaLogo) {
            _transaction.put(TadaPresentationViewModelMeta.tadaLogo, tadaLogo);
            return this;
        }

        public TransactionBuilder subtitleLabel(@Nonnull LabelViewModel subtitleLabel) {
            _transaction.put(TadaPresentationViewModelMeta.subtitleLabel, subtitleLabel);
            return this;
        }

        public TransactionBuilder learnMoreButton(@Nonnull ButtonViewModel learnMoreButton) {
            _transaction.put(TadaPresentationViewModelMeta.learnMoreButton, learnMoreButton);
            return this;
        }

        public TransactionBuilder skipButton(@Nonnull ButtonViewModel skipButton) {
            _transaction.put(TadaPresentationViewModelMeta.skipButton, skipButton);
            return this;
        }

        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(TadaPresentationViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(TadaPresentationViewModelMeta.isLoading, isLoading);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(TadaPresentationViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        public void apply() {
            // Commits every value put through this builder at once.
            _transaction.apply();
        }
    }
}
