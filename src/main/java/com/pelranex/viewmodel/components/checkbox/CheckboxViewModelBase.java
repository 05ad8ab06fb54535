/*
 * Concrete checkbox view model storing title, isChecked, tap, containsHtml, isEnabled and isHidden
 * in a SimpleViewModel delegate, keyed by CheckboxViewModelMeta constants. Instances are made
 * through Builder, which opens one transaction on a fresh instance, collects puts, fills missing
 * nonnull fields with defaults and applies everything in build(). Afterwards single setters use
 * updateField and startTransaction batches several puts, while observation, lifecycle and equality
 * go to the delegate, with an adapter relaying changes to Android data binding callbacks.
 */
package com.pelranex.viewmodel.components.checkbox;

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

public class CheckboxViewModelBase implements CheckboxViewModel {
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  /**
   * Must stay declared after simpleViewModelDelegate: Java runs field initializers top to bottom,
   * and observeAll() here reads the delegate, which would otherwise still be null.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());;

  /**
   * Package-private: outside this package, instances come from builder().
   */
  CheckboxViewModelBase() {
  }


  /**
   * Checks isChecked, containsHtml, isEnabled and isHidden in that order and throws once for all
   * null ones; with isChecked and isHidden unset the message is "Null nonnull fields: isChecked,
   * isHidden". Returns this when none is null.
   */
  public @Nonnull CheckboxViewModel validateNonnull() {
        List<String> nullFields = new ArrayList();
        if (this.isChecked() == null) {
            nullFields.add("isChecked");
        }
        if (this.containsHtml() == null) {
            nullFields.add("containsHtml");
        }
        if (this.isEnabled() == null) {
            nullFields.add("isEnabled");
        }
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
   * Returns a transaction from the delegate; Builder, applyDefaults and startTransaction collect
   * puts on it and finish with apply().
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
   * Accepts any CheckboxViewModelBase, including subclasses, and compares only the delegates.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CheckboxViewModelBase)) return false;
    CheckboxViewModelBase that = (CheckboxViewModelBase)o;
    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }
  
  /**
   * applyDefaults sets neither title nor tap; they hold only what a builder or setter puts.
   */
  public @Nullable String getTitle() {
      return getField(CheckboxViewModelMeta.title);
  }
  
  public @Nonnull Boolean isChecked() {
      return getField(CheckboxViewModelMeta.isChecked);
  }
  
  public @Nullable Action getTap() {
      return getField(CheckboxViewModelMeta.tap);
  }
  
  public @Nonnull Boolean containsHtml() {
      return getField(CheckboxViewModelMeta.containsHtml);
  }
  
  public @Nonnull Boolean isEnabled() {
      return getField(CheckboxViewModelMeta.isEnabled);
  }
  
  public @Nonnull Boolean isHidden() {
      return getField(CheckboxViewModelMeta.isHidden);
  }
  
  public void setTitle(@Nullable String title) {
      updateField(CheckboxViewModelMeta.title, title);
  }
  
  public void setIsChecked(@Nonnull Boolean isChecked) {
      updateField(CheckboxViewModelMeta.isChecked, isChecked);
  }
  
  public void setTap(@Nullable Action tap) {
      updateField(CheckboxViewModelMeta.tap, tap);
  }
  
  public void setContainsHtml(@Nonnull Boolean containsHtml) {
      updateField(CheckboxViewModelMeta.containsHtml, containsHtml);
  }
  
  public void setIsEnabled(@Nonnull Boolean isEnabled) {
      updateField(CheckboxViewModelMeta.isEnabled, isEnabled);
  }
  
  public void setIsHidden(@Nonnull Boolean isHidden) {
      updateField(CheckboxViewModelMeta.isHidden, isHidden);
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
   * Fills each nonnull field only when transaction.get returns null for it, using
   * SCRATCHDefaultProviderBoolean with a "value" map: false for isChecked, containsHtml and
   * isHidden, true for isEnabled. For example, a builder that set only isChecked(true) keeps true
   * there and receives the other three defaults.
   */
  public void applyDefaults(FieldsTransaction transaction){
      if (transaction.get(CheckboxViewModelMeta.isChecked) == null) {
              Map<String, Object> meta = SCRATCHMapBuilder.builder().and("value", false).build();
              transaction.put(CheckboxViewModelMeta.isChecked, new SCRATCHDefaultProviderBoolean() .provide(Boolean.class, meta));
          }
      if (transaction.get(CheckboxViewModelMeta.containsHtml) == null) {
              Map<String, Object> meta = SCRATCHMapBuilder.builder().and("value", false).build();
              transaction.put(CheckboxViewModelMeta.containsHtml, new SCRATCHDefaultProviderBoolean() .provide(Boolean.class, meta));
          }
      if (transaction.get(CheckboxViewModelMeta.isEnabled) == null) {
              Map<String, Object> meta = SCRATCHMapBuilder.builder().and("value", true).build();
              transaction.put(CheckboxViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean() .provide(Boolean.class, meta));
          }
      if (transaction.get(CheckboxViewModelMeta.isHidden) == null) {
              Map<String, Object> meta = SCRATCHMapBuilder.builder().and("value", false).build();
              transaction.put(CheckboxViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean() .provide(Boolean.class, meta));
          }
  }
  
  /**
   * Applies the defaults in a transaction of its own and returns this, so it can end a chain of
   * calls.
   */
  public CheckboxViewModelBase applyDefaults() {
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
    
      public TransactionBuilder title(@Nullable String title) {
          _transaction.put(CheckboxViewModelMeta.title, title);
          return this;
      }
      
      public TransactionBuilder isChecked(@Nonnull Boolean isChecked) {
          _transaction.put(CheckboxViewModelMeta.isChecked, isChecked);
          return this;
      }
      
      public TransactionBuilder tap(@Nullable Action tap) {
          _transaction.put(CheckboxViewModelMeta.tap, tap);
          return this;
      }
      
      public TransactionBuilder containsHtml(@Nonnull Boolean containsHtml) {
          _transaction.put(CheckboxViewModelMeta.containsHtml, containsHtml);
          return this;
      }
      
      public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
          _transaction.put(CheckboxViewModelMeta.isEnabled, isEnabled);
          return this;
      }
      
      public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
          _transaction.put(CheckboxViewModelMeta.isHidden, isHidden);
          return this;
      }
      

    public void apply() {
      _transaction.apply();
    }
  }

  /**
   * Entry point for new instances, since the constructors of both this class and Builder are
   * package-private.
   */
  @Nonnull
    public static CheckboxViewModelBase.Builder builder() {
        return new Builder();
    }

  /**
   * One builder makes one instance: the instance and its transaction are created along with the
   * builder, and every setter only puts into that transaction, so nothing is applied before
   * build().
   */
  @SCRATCHBuilderCheck({

  })
  public static class Builder {
    private final CheckboxViewModelBase _instance = new CheckboxViewModelBase();
    // Declared after _instance because its initializer opens the transaction on that instance;
    // field initializers run top to bottom.
    private final FieldsTransaction _transaction = _instance.updateFields();

    Builder() {
    }
    
      public Builder title(@Nullable String title) {
          _transaction.put(CheckboxViewModelMeta.title, title);
          return this;
      }
      
      public Builder isChecked(@Nonnull Boolean isChecked) {
          _transaction.put(CheckboxViewModelMeta.isChecked, isChecked);
          return this;
      }
      
      public Builder tap(@Nullable Action tap) {
          _transaction.put(CheckboxViewModelMeta.tap, tap);
          return this;
      }
      
      public Builder containsHtml(@Nonnull Boolean containsHtml) {
          _transaction.put(CheckboxViewModelMeta.containsHtml, containsHtml);
          return this;
      }
      
      public Builder isEnabled(@Nonnull Boolean isEnabled) {
          _transaction.put(CheckboxViewModelMeta.isEnabled, isEnabled);
          return this;
      }
      
      public Builder isHidden(@Nonnull Boolean isHidden) {
          _transaction.put(CheckboxViewModelMeta.isHidden, isHidden);
          return this;
      }
      
      @Nonnull
      public CheckboxViewModelBase build() {
          // Defaults go into the same transaction before it is applied, so explicit values and
          // defaults are applied together by the single apply() call.
          _instance.applyDefaults(_transaction);
          _transaction.apply();
          return _instance;
      }
  }
}
