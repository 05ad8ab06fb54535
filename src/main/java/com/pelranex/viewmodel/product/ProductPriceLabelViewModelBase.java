/*
 * Observable price label model whose five values (price, weighted flag, text, text color, hidden
 * flag) live in a delegated SimpleViewModel, keyed by the PropertyField constants in
 * ProductPriceLabelViewModelMeta. Getters read those fields and setters write them one at a time,
 * while Builder and TransactionBuilder put several values on a FieldsTransaction that takes effect
 * on apply. The weighted and hidden flags are the mandatory ones: applyDefaults fills them when
 * they are still null, and validateNonnull throws if either is missing. Android data binding
 * callbacks go to an adapter fed by the delegate's observeAll stream.
 */
package com.pelranex.viewmodel.product;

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
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductPriceLabelViewModelBase implements ProductPriceLabelViewModel {
  /**
   * Holds the field values, subscriptions and attach state; almost every public method forwards
   * here, and equals and hashCode compare only this delegate.
   */
  private final SimpleViewModel simpleViewModelDelegate;

  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

  /**
   * Package-private, so outside code gets instances through builder().
   */
  ProductPriceLabelViewModelBase() {
    simpleViewModelDelegate = new SimpleViewModel();
    // Must follow the delegate assignment, because observeAll reads the delegate and would throw a
    // NullPointerException while it is still null.
    androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
  }

  /**
   * Checks only the two mandatory Boolean fields and reports every missing name in one exception.
   * For example, when neither was set the message is "Null nonnull fields: isWeighted, isHidden".
   * Price, text and text color may be null. Returns this so it can follow a builder chain.
   */
  @Nonnull
  public ProductPriceLabelViewModel validateNonnull() {
    final List<String> nullFields = new ArrayList<>();

    if (isWeighted() == null) {
      nullFields.add("isWeighted");
    }

    if (isHidden() == null) {
      nullFields.add("isHidden");
    }

    if (!nullFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }

    return this;
  }

  @Override
  public int hashCode() {
    // Uses the inner model so that it stays consistent with equals below.
    return simpleViewModelDelegate.hashCode();
  }

  @Override
  public <Type> SCRATCHObservable<Type> observeOne(FieldInterface<Type> field) {
    return simpleViewModelDelegate.observeOne(field);
  }

  @Override
  public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldFields) {
    return simpleViewModelDelegate.observe(fieldFields);
  }

  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  public synchronized FieldsTransaction updateFields() {
    // Opens a transaction on the delegate; the builders and applyDefaults() use it to set several
    // fields before a single apply.
    return simpleViewModelDelegate.updateFields();
  }

  public <Type> void cancelAndReplaceField(FieldInterface<Type> field, Type value) {
    simpleViewModelDelegate.cancelAndReplaceField(field, value);
  }

  public <Type> void updateField(FieldInterface<Type> field, Type value) {
    simpleViewModelDelegate.updateField(field, value);
  }

  public <Type> Type getField(FieldInterface<Type> field) {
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

  public void setAttachRunnable(Runnable attachRunnable) {
    simpleViewModelDelegate.setAttachRunnable(attachRunnable);
  }

  public void setDetachRunnable(Runnable detachRunnable) {
    simpleViewModelDelegate.setDetachRunnable(detachRunnable);
  }

  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    // Equality depends on the delegate, not on object identity, so two distinct instances are
    // equal whenever their delegates are.
    if (!(o instanceof ProductPriceLabelViewModelBase)) return false;

    final ProductPriceLabelViewModelBase other = (ProductPriceLabelViewModelBase) o;

    return this.simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
  }

  @Override
  @Nullable
  public String getPrice() {
    return getField(ProductPriceLabelViewModelMeta.price);
  }

  @Override
  @Nonnull
  public Boolean isWeighted() {
    // Declared non-null, yet it returns whatever the field holds, which validateNonnull treats as
    // possibly null.
    return getField(ProductPriceLabelViewModelMeta.isWeighted);
  }

  @Override
  @Nullable
  public String getText() {
    return getField(ProductPriceLabelViewModelMeta.text);
  }

  @Override
  @Nullable
  public Color getTextColor() {
    return getField(ProductPriceLabelViewModelMeta.textColor);
  }

  @Override
  @Nonnull
  public Boolean isHidden() {
    return getField(ProductPriceLabelViewModelMeta.isHidden);
  }

  public void setPrice(@Nullable final String price) {
    updateField(ProductPriceLabelViewModelMeta.price, price);
  }

  public void setIsWeighted(@Nonnull final Boolean isWeighted) {
    updateField(ProductPriceLabelViewModelMeta.isWeighted, isWeighted);
  }

  public void setText(@Nullable final String text) {
    updateField(ProductPriceLabelViewModelMeta.text, text);
  }

  public void setTextColor(@Nullable final Color textColor) {
    updateField(ProductPriceLabelViewModelMeta.textColor, textColor);
  }

  public void setIsHidden(@Nonnull final Boolean isHidden) {
    updateField(ProductPriceLabelViewModelMeta.isHidden, isHidden);
  }

  @Override
  public void addOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback callback) {
    // Data binding listeners are registered on the adapter built in the constructor, not through
    // the delegate's subscription manager.
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(
      Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Puts the default value into every mandatory field that is still null in the transaction,
   * to make the model consistent.
   */
  public void applyDefaults(final FieldsTransaction _transaction) {
    // Only a null entry is replaced, so a value put earlier in the same transaction wins. The
    // default is asked from SCRATCHDefaultProviderBoolean with a "value" entry of false.
    if (_transaction.get(ProductPriceLabelViewModelMeta.isWeighted) == null) {
      _transaction.put(ProductPriceLabelViewModelMeta.isWeighted, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.<String, Object>builder().and("value", false).build()));
    }

    // Same rule for the hidden flag.
    if (_transaction.get(ProductPriceLabelViewModelMeta.isHidden) == null) {
      _transaction.put(ProductPriceLabelViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.<String, Object>builder().and("value", false).build()));
    }
  }

  public ProductPriceLabelViewModelBase applyDefaults() {
    // Wraps the transaction form in a transaction of its own and applies it at once, returning
    // this for chaining.
    final FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  public ProductPriceLabelViewModelBase.TransactionBuilder startTransaction() {
    // Values set through the returned builder go onto a fresh transaction; call apply() on that
    // builder to apply them.
    return new ProductPriceLabelViewModelBase.TransactionBuilder(updateFields());
  }

  /**
   * Build a new instance of ProductPriceLabelViewModel without the need to have a reference to the concrete class.
   */
  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @SCRATCHBuilderCheck({
  })
  public static class Builder {
    // The builder owns its instance and a transaction opened on it at construction; its setters
    // only put values on that transaction.
    private final ProductPriceLabelViewModelBase _instance;

    private final FieldsTransaction _transaction;

    Builder() {
      _instance = new ProductPriceLabelViewModelBase();
      _transaction = _instance.updateFields();
    }

    public Builder price(@Nullable final String price) {
      _transaction.put(ProductPriceLabelViewModelMeta.price, price);
      return this;
    }

    public Builder isWeighted(@Nonnull final Boolean isWeighted) {
      _transaction.put(ProductPriceLabelViewModelMeta.isWeighted, isWeighted);
      return this;
    }

    public Builder text(@Nullable final String text) {
      _transaction.put(ProductPriceLabelViewModelMeta.text, text);
      return this;
    }

    public Builder textColor(@Nullable final Color textColor) {
      _transaction.put(ProductPriceLabelViewModelMeta.textColor, textColor);
      return this;
    }

    public Builder isHidden(@Nonnull final Boolean isHidden) {
      _transaction.put(ProductPriceLabelViewModelMeta.isHidden, isHidden);
      return this;
    }

    /**
     * Build an instance of ProductPriceLabelViewModelBase with this builder.
     */
    @Nonnull
    public ProductPriceLabelViewModelBase build() {
      // Defaults are filled in before apply, so the first applied state already has both mandatory
      // flags even when the caller set neither.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  @SuppressWarnings("unused")
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(final FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    public ProductPriceLabelViewModelBase.TransactionBuilder price(@Nullable final String price) {
      _transaction.put(ProductPriceLabelViewModelMeta.price, price);
      return this;
    }

    public ProductPriceLabelViewModelBase.TransactionBuilder isWeighted(
        @Nonnull final Boolean isWeighted) {
      _transaction.put(ProductPriceLabelViewModelMeta.isWeighted, isWeighted);
      return this;
    }

    public ProductPriceLabelViewModelBase.TransactionBuilder text(@Nullable final String text) {
      _transaction.put(ProductPriceLabelViewModelMeta.text, text);
      return this;
    }

    public ProductPriceLabelViewModelBase.TransactionBuilder textColor(
        @Nullable final Color textColor) {
      _transaction.put(ProductPriceLabelViewModelMeta.textColor, textColor);
      return this;
    }

    public ProductPriceLabelViewModelBase.TransactionBuilder isHidden(
        @Nonnull final Boolean isHidden) {
      _transaction.put(ProductPriceLabelViewModelMeta.isHidden, isHidden);
      return this;
    }

    public void apply() {
      // No applyDefaults step runs here, so a null put on a mandatory flag is applied as it is.
      _transaction.apply();
    }
  }
}
