/*
 * Implements the ingredient group view model by storing its title, checkbox list and label list as
 * fields in a SimpleViewModel delegate, which also handles observation, attach/detach and
 * subscriptions. Getters and setters read and write those fields through the
 * RecipeIngredientGroupViewModelMeta descriptors. An Android data-binding adapter built on
 * observeAll relays property-change callbacks. Values arrive through Builder, which fills one
 * transaction on a fresh instance and applies it in build, or through startTransaction for batched
 * updates to a live instance. validateNonnull checks afterwards that all three nonnull fields hold
 * values.
 */
package com.pelranex.viewmodel.recipe.details.components;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeIngredientGroupViewModelBase implements RecipeIngredientGroupViewModel {
  /**
   * All state lives in this delegate, and equals and hashCode compare only it.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  /**
   * Field initializers run in textual order, so the delegate already exists when observeAll is
   * called here; declaring this field before the delegate would call observeAll on a null
   * delegate.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  /**
   * Package-private, so code outside this package obtains instances through builder().
   */
  RecipeIngredientGroupViewModelBase() {
  }

  @Nonnull
  public RecipeIngredientGroupViewModel validateNonnull() {
    // Collects the name of every nonnull field whose getter returns null, so a single exception
    // reports them all; with only the checkbox list set, the message is "Null nonnull fields:
    // title, ingredientLabels".
    List<String> nullNonnullFields = new ArrayList<String>();
    if(getTitle() == null) {
      nullNonnullFields.add("title");
    }

    if(getIngredientCheckboxes() == null) {
      nullNonnullFields.add("ingredientCheckboxes");
    }

    if(getIngredientLabels() == null) {
      nullNonnullFields.add("ingredientLabels");
    }

    if(!nullNonnullFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
    };

    // Returns itself typed as the interface, so the call can end a builder chain.
    return this;
  }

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
   * Each call opens a new transaction on the delegate; callers in this class put values on it and
   * then call apply.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
    simpleViewModelDelegate.cancelAndReplaceField(field ,value);
  }

  /**
   * Writes one field directly through the delegate, outside any transaction; every setter below
   * goes through here.
   */
  public <T> void updateField(FieldInterface<T> field, T value) {
    simpleViewModelDelegate.updateField(field, value);
  }

  public <T> T getField(FieldInterface<T> field) {
    return simpleViewModelDelegate.getField(field);
  }

  public synchronized void cancel() {
    simpleViewModelDelegate.cancel();
  }

  public final void attach() {
    simpleViewModelDelegate.attach();
  }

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
   * Equality is delegated entirely to the SimpleViewModel, which keeps it consistent with
   * hashCode; the instanceof test also accepts subclasses.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof RecipeIngredientGroupViewModelBase)) return false;
    RecipeIngredientGroupViewModelBase that = (RecipeIngredientGroupViewModelBase) other;
    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }

  @Override
  @Nonnull
  public LabelViewModel getTitle() {
    // The @Nonnull contract holds only once title has been set, which is what validateNonnull
    // checks.
    return getField(RecipeIngredientGroupViewModelMeta.title);
  }

  @Override
  @Nonnull
  public List<RecipeIngredientViewModel> getIngredientCheckboxes() {
    return getField(RecipeIngredientGroupViewModelMeta.ingredientCheckboxes);
  }

  @Override
  @Nonnull
  public List<HtmlLabelViewModel> getIngredientLabels() {
    return getField(RecipeIngredientGroupViewModelMeta.ingredientLabels);
  }

  /**
   * Each setter writes one field on its own; to change several fields together, use
   * startTransaction.
   */
  public void setTitle(@Nonnull LabelViewModel title) {
    this.updateField(RecipeIngredientGroupViewModelMeta.title, title);
  }

  public void setIngredientCheckboxes(@Nonnull List<RecipeIngredientViewModel> ingredientCheckboxes) {
    this.updateField(RecipeIngredientGroupViewModelMeta.ingredientCheckboxes, ingredientCheckboxes);
  }

  public void setIngredientLabels(@Nonnull List<HtmlLabelViewModel> ingredientLabels) {
    this.updateField(RecipeIngredientGroupViewModelMeta.ingredientLabels, ingredientLabels);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
    androidObservableAdapter.addOnPropertyChangedCallback(listener);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
    androidObservableAdapter.removeOnPropertyChangedCallback(listener);
  }

  /**
   * Opens a transaction, lets the applyDefaults hook put its values into it, then applies it and
   * returns this for chaining.
   */
  public RecipeIngredientGroupViewModelBase applyDefaults() {
    FieldsTransaction transaction = this.updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hook for default values. It is empty here, so it puts nothing unless a subclass overrides it;
   * in Builder.build it runs after the builder's own puts, within the same transaction.
   */
  public void applyDefaults(FieldsTransaction transaction) {
  }

  /**
   * The annotation names the three nonnull fields, but build itself does not reject a missing one;
   * validateNonnull is the check that throws.
   */
  @SCRATCHBuilderCheck({"title","ingredientCheckboxes","ingredientLabels"})
  public static class Builder {
    // Each Builder owns one fresh instance and a transaction opened on it at construction; the
    // builder methods only put values into that transaction.
    private final RecipeIngredientGroupViewModelBase _instance = new RecipeIngredientGroupViewModelBase();

    private final FieldsTransaction _transaction = _instance.updateFields();

    Builder() {
    }

    public Builder title(@Nonnull LabelViewModel title) {
      this._transaction.put(RecipeIngredientGroupViewModelMeta.title, title);
      return this;
    }

    public Builder ingredientCheckboxes(@Nonnull List<RecipeIngredientViewModel> ingredientCheckboxes) {
      this._transaction.put(RecipeIngredientGroupViewModelMeta.ingredientCheckboxes, ingredientCheckboxes);
      return this;
    }

    public Builder ingredientLabels(@Nonnull List<HtmlLabelViewModel> ingredientLabels) {
      this._transaction.put(RecipeIngredientGroupViewModelMeta.ingredientLabels, ingredientLabels);
      return this;
    }

    // Runs the default hook into the builder's transaction, applies it, and returns that same
    // instance.
    @Nonnull
    public RecipeIngredientGroupViewModelBase build() {
      _instance.applyDefaults(this._transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Batches updates to an existing instance: it wraps the transaction that startTransaction opened
   * and only puts values into it until apply is called.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    public TransactionBuilder title(@Nonnull LabelViewModel title) {
      _transaction.put(RecipeIngredientGroupViewModelMeta.title, title);
      return this;
    }

    public TransactionBuilder ingredientCheckboxes(@Nonnull List<RecipeIngredientViewModel> ingredientCheckboxes) {
      _transaction.put(RecipeIngredientGroupViewModelMeta.ingredientCheckboxes, ingredientCheckboxes);
      return this;
    }

    public TransactionBuilder ingredientLabels(@Nonnull List<HtmlLabelViewModel> ingredientLabels) {
      _transaction.put(RecipeIngredientGroupViewModelMeta.ingredientLabels, ingredientLabels);
      return this;
    }

    /**
     * Applies the values put through this builder, all in one transaction.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
