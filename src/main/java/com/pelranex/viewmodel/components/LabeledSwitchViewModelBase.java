/*
 * Stores the title, switchControl and isHidden fields of a labeled switch in a SimpleViewModel
 * delegate, keyed by the PropertyField constants of LabeledSwitchViewModelMeta. Getters read with
 * getField, setters write one field at a time with updateField, and startTransaction groups
 * several puts that are applied together. Observation, lifecycle and equality are forwarded to the
 * same delegate, and an adapter built from observeAll() relays changes to Android data binding
 * callbacks. Changing the switch's on and enabled states is left abstract for a subclass to
 * provide.
 */
package com.pelranex.viewmodel.components;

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
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class LabeledSwitchViewModelBase implements LabeledSwitchViewModel {
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  /**
   * Must stay declared after simpleViewModelDelegate: Java runs field initializers top to bottom,
   * and observeAll() here reads the delegate, which would otherwise still be null.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());;

  /**
   * Collects the name of each null field that is declared nonnull, here only isHidden, and throws
   * one exception listing them joined by ", ", for example "Null nonnull fields: isHidden";
   * otherwise returns this for chaining.
   */
  public @Nonnull LabeledSwitchViewModel validateNonnull() {
        List<String> nullFields = new ArrayList();
        if (this.isHidden() == null) {
            nullFields.add("isHidden");
        }
    
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }


  /**
   * Hashes the same delegate that equals compares, so both depend on the same state.
   */
  @Override
  public int hashCode() {
    return simpleViewModelDelegate.hashCode();
  }
  @Override
  public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
    return simpleViewModelDelegate.observeOne(fieldInterface);
  }
  @Override
  public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> observedFields) {
    return simpleViewModelDelegate.observe(observedFields);
  }
  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }
  /**
   * Returns a transaction from the delegate; callers here collect puts on it and finish with
   * apply().
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }
  public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T fieldValue) {
    simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, fieldValue);
  }
  public <T> void updateField(FieldInterface<T> fieldInterface, T fieldValue) {
    simpleViewModelDelegate.updateField(fieldInterface, fieldValue);
  }
  public <T> T getField(FieldInterface<T> fieldInterface) {
    return simpleViewModelDelegate.getField(fieldInterface);
  }
  @Override
  public synchronized void cancel() {
    simpleViewModelDelegate.cancel();
  }
  /**
   * Final, so subclasses cannot override attach or detach; code that must run at those points is
   * handed to the delegate through setAttachRunnable and setDetachRunnable.
   */
  @Override
  public final void attach() {
    simpleViewModelDelegate.attach();
  }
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
   * Accepts any LabeledSwitchViewModelBase, including other subclasses, and compares only the
   * delegates.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LabeledSwitchViewModelBase)) return false;
    LabeledSwitchViewModelBase that = (LabeledSwitchViewModelBase)o;
    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }
  
  public HtmlLabelViewModel getTitle() {
      return getField(LabeledSwitchViewModelMeta.title);
  }
  
  public SwitchViewModel getSwitchControl() {
      return getField(LabeledSwitchViewModelMeta.switchControl);
  }
  
  public @Nonnull Boolean isHidden() {
      return getField(LabeledSwitchViewModelMeta.isHidden);
  }
  
  public void setTitle(HtmlLabelViewModel title) {
      updateField(LabeledSwitchViewModelMeta.title, title);
  }
  
  public void setSwitchControl(SwitchViewModel switchControl) {
      updateField(LabeledSwitchViewModelMeta.switchControl, switchControl);
  }
  
  public void setIsHidden(@Nonnull Boolean isHidden) {
      updateField(LabeledSwitchViewModelMeta.isHidden, isHidden);
  }
    
  
  /**
   * Data binding registers its callbacks on the adapter, which was built from observeAll() over
   * this view model.
   */
  public void addOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }
  
  public void removeOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Puts into isHidden the value SCRATCHDefaultProviderBoolean provides from a map whose "value"
   * is false, only when transaction.get returns null for it, so a value already put is kept.
   */
  public void applyDefaults(FieldsTransaction transaction){
      if (transaction.get(LabeledSwitchViewModelMeta.isHidden) == null) {
              Map<String, Object> meta = SCRATCHMapBuilder.builder().and("value", false).build();
              transaction.put(LabeledSwitchViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean() .provide(Boolean.class, meta));
          }
  }
  
  /**
   * Applies the defaults in a transaction of its own and returns this, so it can end a chain of
   * calls.
   */
  public LabeledSwitchViewModelBase applyDefaults() {
      FieldsTransaction transaction = updateFields();
      applyDefaults(transaction);
      transaction.apply();
  
      return this;
  }
  


  /**
   * Wraps a new transaction from updateFields in a builder whose setters only put into it; the
   * builder's apply() applies it.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Package-private constructor, so instances come from startTransaction; each setter returns this
   * for chaining.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      _transaction = transaction;
    }
    
      public TransactionBuilder title(HtmlLabelViewModel title) {
          _transaction.put(LabeledSwitchViewModelMeta.title, title);
          return this;
      }
      
      public TransactionBuilder switchControl(SwitchViewModel switchControl) {
          _transaction.put(LabeledSwitchViewModelMeta.switchControl, switchControl);
          return this;
      }
      
      public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
          _transaction.put(LabeledSwitchViewModelMeta.isHidden, isHidden);
          return this;
      }
      

    public void apply() {
      _transaction.apply();
    }
  }
}
