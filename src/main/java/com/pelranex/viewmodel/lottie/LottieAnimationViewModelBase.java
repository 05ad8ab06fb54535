/*
 * Concrete field-backed implementation of the Lottie animation view model. Every getter and setter
 * maps to a key in LottieAnimationViewModelMeta and goes through a SimpleViewModel delegate, which
 * also supplies observation, transactions, attach/detach and equality. A
 * SCRATCHAndroidGenericObservableAdapter is wired at construction to the delegate's observeAll
 * stream, so Android data-binding callbacks can be registered. Values are written one at a time
 * through the setters, or batched through Builder (for a new instance) or TransactionBuilder (for
 * an existing one), which stage puts in a FieldsTransaction and commit them on apply. isHidden is
 * the only field given a default, through applyDefaults.
 */
package com.pelranex.viewmodel.lottie;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class LottieAnimationViewModelBase extends LottieAnimationViewModel {
    /**
     * Holds all field values and subscriptions. Every state method here forwards to it, and equals
     * and hashCode both defer to it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Bridges the delegate's change stream to androidx.databinding Observable callbacks; it is
     * assigned once, in the constructor.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public LottieAnimationViewModelBase() {
        // observeAll() is called while the constructor runs. This works because
        // simpleViewModelDelegate is assigned by its field initializer, which Java runs before the
        // constructor body; moving that assignment into the body after this line would make this
        // call throw a NullPointerException.
        this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * @throws SCRATCHModelNullFieldException All nonnull field must be not null
     */
    @Nonnull
    public LottieAnimationViewModel validateNonnull() {
        // Collects every missing required field before failing, so the exception names all of them
        // at once. For example, a model created with new and given only setAutoPlay(true) reports
        // loop, repeatMode, repeatCount, maxProgress, minProgress, useHardwareAcceleration and
        // isHidden.
        List<String> nullFields = new ArrayList<>();
        if (autoPlay() == null) {
            nullFields.add("autoPlay");
        }
        if (loop() == null) {
            nullFields.add("loop");
        }
        if (repeatMode() == null) {
            nullFields.add("repeatMode");
        }
        if (repeatCount() == null) {
            nullFields.add("repeatCount");
        }
        if (maxProgress() == null) {
            nullFields.add("maxProgress");
        }
        if (minProgress() == null) {
            nullFields.add("minProgress");
        }
        if (useHardwareAcceleration() == null) {
            nullFields.add("useHardwareAcceleration");
        }
        // isHidden is required here even though the Builder check annotation omits it; build() and
        // applyDefaults() are what fill it.
        if (isHidden() == null) {
            nullFields.add("isHidden");
        }
        if (!nullFields.isEmpty()) {
            // Names are joined with ", ", giving a message such as "Null nonnull fields: loop,
            // repeatCount".
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        // Returns this instance typed as the abstract view model, so callers can chain after
        // validation.
        return this;
    }

    public int hashCode() {
        return this.simpleViewModelDelegate.hashCode();
    }

    /**
     * Each observation method returns a stream from the delegate; observeAll is the stream already
     * handed to the data-binding adapter.
     */
    @Nonnull
    public <T> SCRATCHObservable<T> observeOne(@Nonnull FieldInterface<T> field) {
        return this.simpleViewModelDelegate.observeOne(field);
    }

    @Nonnull
    public SCRATCHObservable<Fields> observe(@Nonnull List<? extends FieldInterface> fields) {
        return this.simpleViewModelDelegate.observe(fields);
    }

    @Nonnull
    public SCRATCHObservable<Fields> observeAll() {
        return this.simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, so concurrent callers open transactions one at a time. The
     * returned transaction is committed later by apply(), as applyDefaults(), Builder and
     * TransactionBuilder do.
     */
    @Nonnull
    public synchronized FieldsTransaction updateFields() {
        return this.simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(@Nonnull FieldInterface<T> field, @Nullable T value) {
        this.simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Single-field write path used by every setter below.
     */
    public <T> void updateField(@Nonnull FieldInterface<T> field, @Nullable T value) {
        this.simpleViewModelDelegate.updateField(field, value);
    }

    @Nullable
    public <T> T getField(@Nonnull FieldInterface<T> field) {
        return this.simpleViewModelDelegate.getField(field);
    }

    /**
     * Synchronized like updateFields, so cancel() cannot run while another thread is opening a
     * transaction on this instance.
     */
    public synchronized void cancel() {
        this.simpleViewModelDelegate.cancel();
    }

    /**
     * Declared final, as is detach(): subclasses cannot override either, and both always go
     * straight to the delegate.
     */
    public final void attach() {
        this.simpleViewModelDelegate.attach();
    }

    public final void detach() {
        this.simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(@Nullable Runnable runnable) {
        this.simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    public void setDetachRunnable(@Nullable Runnable runnable) {
        this.simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    @Nonnull
    public SCRATCHSubscriptionManager subscriptionManager() {
        return this.simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Equality ignores the data-binding adapter and compares only the delegates. Any subclass
     * instance passes the instanceof check, so a LottieAnimationViewModelImpl can equal a plain
     * base instance.
     */
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }

        if (!(another instanceof LottieAnimationViewModelBase)) {
            return false;
        }

        LottieAnimationViewModelBase newInstance = (LottieAnimationViewModelBase) another;
        return  simpleViewModelDelegate.equals(newInstance.simpleViewModelDelegate);
    }

    @Nonnull
    public Boolean autoPlay() {
        return this.getField(LottieAnimationViewModelMeta.autoPlay);
    }

    @Nonnull
    public Boolean loop() {
        return this.getField(LottieAnimationViewModelMeta.loop);
    }

    @Nullable
    public String animationResource() {
        return this.getField(LottieAnimationViewModelMeta.animationResource);
    }

    @Nonnull
    public LottieRepeatMode repeatMode() {
        return this.getField(LottieAnimationViewModelMeta.repeatMode);
    }

    @Nonnull
    public Integer repeatCount() {
        return this.getField(LottieAnimationViewModelMeta.repeatCount);
    }

    @Nonnull
    public Float maxProgress() {
        return this.getField(LottieAnimationViewModelMeta.maxProgress);
    }

    @Nonnull
    public Float minProgress() {
        return this.getField(LottieAnimationViewModelMeta.minProgress);
    }

    @Nullable
    public Action animationEndAction() {
        return this.getField(LottieAnimationViewModelMeta.animationEndAction);
    }

    @Nullable
    public Action animationStartAction() {
        return this.getField(LottieAnimationViewModelMeta.animationStartAction);
    }

    @Nullable
    public Action animationStopAction() {
        return this.getField(LottieAnimationViewModelMeta.animationStopAction);
    }

    @Nullable
    public Action animationRepeatAction() {
        return this.getField(LottieAnimationViewModelMeta.animationRepeatAction);
    }

    @Nonnull
    public Boolean useHardwareAcceleration() {
        return this.getField(LottieAnimationViewModelMeta.useHardwareAcceleration);
    }

    @Nullable
    public AnimationCallback animationCallback() {
        return this.getField(LottieAnimationViewModelMeta.animationCallback);
    }

    /**
     * Default: false
     */
    @Nonnull
    public Boolean isHidden() {
        // Reads the stored value; the false default from the Javadoc exists only after
        // applyDefaults or Builder.build() has run.
        return this.getField(LottieAnimationViewModelMeta.isHidden);
    }

    /**
     * Each setter writes one field immediately through updateField. Several setters in a row make
     * several separate updates, whereas TransactionBuilder stages them and commits them with one
     * apply().
     */
    public void setAutoPlay(@Nonnull Boolean autoPlay) {
        this.updateField(LottieAnimationViewModelMeta.autoPlay, autoPlay);
    }

    public void setLoop(@Nonnull Boolean loop) {
        this.updateField(LottieAnimationViewModelMeta.loop, loop);
    }

    /**
     * Nullable, unlike most fields: validateNonnull does not check animationResource or any Action
     * or callback field.
     */
    public void setAnimationResource(@Nullable String animationResource) {
        this.updateField(LottieAnimationViewModelMeta.animationResource, animationResource);
    }

    public void setRepeatMode(@Nonnull LottieRepeatMode repeatMode) {
        this.updateField(LottieAnimationViewModelMeta.repeatMode, repeatMode);
    }

    public void setRepeatCount(@Nonnull Integer repeatCount) {
        this.updateField(LottieAnimationViewModelMeta.repeatCount, repeatCount);
    }

    public void setMaxProgress(@Nonnull Float maxProgress) {
        this.updateField(LottieAnimationViewModelMeta.maxProgress, maxProgress);
    }

    public void setMinProgress(@Nonnull Float minProgress) {
        this.updateField(LottieAnimationViewModelMeta.minProgress, minProgress);
    }

    public void setAnimationEndAction(@Nullable Action animationEndAction) {
        this.updateField(LottieAnimationViewModelMeta.animationEndAction, animationEndAction);
    }

    public void setAnimationStartAction(@Nullable Action animationStartAction) {
        this.updateField(LottieAnimationViewModelMeta.animationStartAction, animationStartAction);
    }

    public void setAnimationStopAction(@Nullable Action animationStopAction) {
        this.updateField(LottieAnimationViewModelMeta.animationStopAction, animationStopAction);
    }

    public void setAnimationRepeatAction(@Nullable Action animationRepeatAction) {
        this.updateField(LottieAnimationViewModelMeta.animationRepeatAction, animationRepeatAction);
    }

    public void setUseHardwareAcceleration(@Nonnull Boolean useHardwareAcceleration) {
        this.updateField(LottieAnimationViewModelMeta.useHardwareAcceleration, useHardwareAcceleration);
    }

    public void setAnimationCallback(@Nullable AnimationCallback animationCallback) {
        this.updateField(LottieAnimationViewModelMeta.animationCallback, animationCallback);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        this.updateField(LottieAnimationViewModelMeta.isHidden, isHidden);
    }

    /**
     * Data-binding listeners are kept by the adapter, which is driven by the observeAll stream
     * captured in the constructor.
     */
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills defaults into a transaction without overwriting what it already holds. isHidden is set
     * only when transaction.get returns null, so Builder.isHidden(true) followed by build() keeps
     * true, while a Builder that never sets it gets false.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(LottieAnimationViewModelMeta.isHidden) == null) {
            // Raw Map used as the initializer context; it carries false under "value" for the
            // Boolean default provider.
            Map modelInitializerContext = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            transaction.put(LottieAnimationViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, modelInitializerContext));
        }
    }

    /**
     * Convenience form for an existing instance: it opens its own transaction, fills defaults,
     * commits and returns this for chaining.
     */
    public LottieAnimationViewModelBase applyDefaults() {
        FieldsTransaction transaction = this.updateFields();
        this.applyDefaults(transaction);
        // apply() is what commits the staged default, matching Builder.build().
        transaction.apply();
        return this;
    }

    /**
     * Starts a batched edit on this instance; the staged values are committed by calling apply()
     * on the returned builder.
     */
    @Nonnull
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(this.updateFields());
    }

    /**
     * The only way to get a Builder from outside this package, since the Builder constructor is
     * package-private.
     */
    @Nonnull
    public static LottieAnimationViewModelBase.Builder builder() {
        return new LottieAnimationViewModelBase.Builder();
    }

    /**
     * The annotation lists the seven required fields that build() does not default; isHidden and
     * the nullable fields are left out.
     */
    @SCRATCHBuilderCheck({"autoPlay", "loop", "repeatMode", "repeatCount", "maxProgress", "minProgress", "useHardwareAcceleration"})
    public static class Builder {
        // The instance under construction; build() returns this same object.
        private final LottieAnimationViewModelBase _instance;

        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new LottieAnimationViewModelBase();
            // All builder setters write into this one transaction rather than into the model, so
            // values are staged here until build() applies them.
            _transaction = _instance.updateFields();
        }

        // Each builder method stages one value and returns this for chaining.
        public LottieAnimationViewModelBase.Builder autoPlay(@Nonnull Boolean autoPlay) {
            _transaction.put(LottieAnimationViewModelMeta.autoPlay, autoPlay);
            return this;
        }

        public LottieAnimationViewModelBase.Builder loop(@Nonnull Boolean loop) {
            _transaction.put(LottieAnimationViewModelMeta.loop, loop);
            return this;
        }

        public LottieAnimationViewModelBase.Builder animationResource(@Nullable String animationResource) {
            _transaction.put(LottieAnimationViewModelMeta.animationResource, animationResource);
            return this;
        }

        public LottieAnimationViewModelBase.Builder repeatMode(@Nonnull LottieRepeatMode repeatMode) {
            _transaction.put(LottieAnimationViewModelMeta.repeatMode, repeatMode);
            return this;
        }

        public LottieAnimationViewModelBase.Builder repeatCount(@Nonnull Integer repeatCount) {
            _transaction.put(LottieAnimationViewModelMeta.repeatCount, repeatCount);
            return this;
        }

        public LottieAnimationViewModelBase.Builder maxProgress(@Nonnull Float maxProgress) {
            _transaction.put(LottieAnimationViewModelMeta.maxProgress, maxProgress);
            return this;
        }

        public LottieAnimationViewModelBase.Builder minProgress(@Nonnull Float minProgress) {
            _transaction.put(LottieAnimationViewModelMeta.minProgress, minProgress);
            return this;
        }

        public LottieAnimationViewModelBase.Builder animationEndAction(@Nullable Action animationEndAction) {
            _transaction.put(LottieAnimationViewModelMeta.animationEndAction, animationEndAction);
            return this;
        }

        public LottieAnimationViewModelBase.Builder animationStartAction(@Nullable Action animationStartAction) {
            _transaction.put(LottieAnimationViewModelMeta.animationStartAction, animationStartAction);
            return this;
        }

        public LottieAnimationViewModelBase.Builder animationStopAction(@Nullable Action animationStopAction) {
            _transaction.put(LottieAnimationViewModelMeta.animationStopAction, animationStopAction);
            return this;
        }

        public LottieAnimationViewModelBase.Builder animationRepeatAction(@Nullable Action animationRepeatAction) {
            _transaction.put(LottieAnimationViewModelMeta.animationRepeatAction, animationRepeatAction);
            return this;
        }

        public LottieAnimationViewModelBase.Builder useHardwareAcceleration(@Nonnull Boolean useHardwareAcceleration) {
            _transaction.put(LottieAnimationViewModelMeta.useHardwareAcceleration, useHardwareAcceleration);
            return this;
        }

        public LottieAnimationViewModelBase.Builder animationCallback(@Nullable AnimationCallback animationCallback) {
            _transaction.put(LottieAnimationViewModelMeta.animationCallback, animationCallback);
            return this;
        }

        public LottieAnimationViewModelBase.Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(LottieAnimationViewModelMeta.isHidden, isHidden);
            return this;
        }

        // Order matters: defaults go into the same transaction before apply(), so the instance is
        // committed with isHidden already filled. build() does not call validateNonnull(), so a
        // missing required field is not reported here.
        @Nonnull
        public LottieAnimationViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }

    }

    /**
     * Batched editor for an existing model, created by startTransaction(). It stages puts in the
     * transaction from updateFields() and, unlike Builder.build(), applies no defaults.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private: obtain one through startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
         * For example, model.startTransaction().loop(false).repeatCount(3).apply() stages both
         * values and commits them with a single apply().
         */
        public LottieAnimationViewModelBase.TransactionBuilder autoPlay(@Nonnull Boolean autoPlay) {
            _transaction.put(LottieAnimationViewModelMeta.autoPlay, autoPlay);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder loop(@Nonnull Boolean loop) {
            _transaction.put(LottieAnimationViewModelMeta.loop, loop);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder animationResource(@Nullable String animationResource) {
            _transaction.put(LottieAnimationViewModelMeta.animationResource, animationResource);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder repeatMode(@Nonnull LottieRepeatMode repeatMode) {
            _transaction.put(LottieAnimationViewModelMeta.repeatMode, repeatMode);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder repeatCount(@Nonnull Integer repeatCount) {
            _transaction.put(LottieAnimationViewModelMeta.repeatCount, repeatCount);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder maxProgress(@Nonnull Float maxProgress) {
            _transaction.put(LottieAnimationViewModelMeta.maxProgress, maxProgress);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder minProgress(@Nonnull Float minProgress) {
            _transaction.put(LottieAnimationViewModelMeta.minProgress, minProgress);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder animationEndAction(@Nullable Action animationEndAction) {
            _transaction.put(LottieAnimationViewModelMeta.animationEndAction, animationEndAction);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder animationStartAction(@Nullable Action animationStartAction) {
            _transaction.put(LottieAnimationViewModelMeta.animationStartAction, animationStartAction);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder animationStopAction(@Nullable Action animationStopAction) {
            _transaction.put(LottieAnimationViewModelMeta.animationStopAction, animationStopAction);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder animationRepeatAction(@Nullable Action animationRepeatAction) {
            _transaction.put(LottieAnimationViewModelMeta.animationRepeatAction, animationRepeatAction);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder useHardwareAcceleration(@Nonnull Boolean useHardwareAcceleration) {
            _transaction.put(LottieAnimationViewModelMeta.useHardwareAcceleration, useHardwareAcceleration);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder animationCallback(@Nullable AnimationCallback animationCallback) {
            _transaction.put(LottieAnimationViewModelMeta.animationCallback, animationCallback);
            return this;
        }

        public LottieAnimationViewModelBase.TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(LottieAnimationViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Commits the staged values; the builder holds no other state, so nothing is committed if
         * this is never called.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
