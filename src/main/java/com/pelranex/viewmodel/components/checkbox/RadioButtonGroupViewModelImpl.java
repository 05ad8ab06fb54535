/*
 * Keeps a group of radio buttons mutually exclusive. The instance acts as its own factory, so
 * build or update copies the Context's buttons into an internal list and picks the selected index,
 * checking the first button if none is checked. It then subscribes to each button's isChecked
 * stream and publishes a copy of the list as the radioButtons property. When a change event
 * arrives, updateExclusiveSelection runs under this instance's lock. It unchecks the old button
 * when a new one becomes checked, and re-checks the selected button if it is unchecked.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.IndexedConsumer;
import com.annimon.stream.function.IndexedPredicate;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RadioButtonGroupViewModelImpl extends RadioButtonGroupViewModelBase
        implements  ViewModelFactory<RadioButtonGroupViewModel, RadioButtonGroupViewModel.Context>{


    /**
     * The group's authoritative selection, which getSelectedIndex returns; only code inside
     * synchronized (this) blocks assigns it.
     */
    private int selectedRadioButtonIndex = 0;

    @Nonnull
    private final List<RadioButtonViewModelBase> radioButtonViewModelList = new ArrayList<>();

    /**
     * Returns this same instance, so the factory and the group it builds are one object.
     */
    @Override
    public RadioButtonGroupViewModel build(Context context) {
        applyContext(context);
        return this;
    }

    public void update(Context context) {
        applyContext(context);
    }

    /**
     * A null button list in the Context makes addAll throw NullPointerException. The index is
     * resolved before the subscriptions are made, so checking the first button by default happens
     * before these callbacks exist.
     */
    private void applyContext(Context context) {
        radioButtonViewModelList.clear();
        radioButtonViewModelList.addAll(context.radioButtonViewModels);

        updateCurrentlySelectedIndex();

                Stream.of(context.radioButtonViewModels)
                .forEachIndexed(new IndexedConsumer<RadioButtonViewModelBase>() {
                    @Override
                    public void accept(int index, RadioButtonViewModelBase radioButtonViewModel) {
                        radioButtonViewModel.observeOne(RadioButtonViewModelMeta.isChecked)
                                .distinctUntilChanged()
                                .subscribe(buildCheckedCallback(index, radioButtonViewModel));
                    }
                });

        // A new ArrayList is published because the internal list is cleared and refilled on every
        // update, and a shared reference would change beneath observers of the property.
        startTransaction()
                .radioButtons(new ArrayList<RadioButtonViewModel>(radioButtonViewModelList))
                .apply();
    }

    /**
     * The callback receives the group as its viewModel parameter instead of capturing the outer
     * instance, and its subscription is registered with the group's subscription manager.
     */
    private SCRATCHObservable.Callback<Boolean> buildCheckedCallback(final int index,
                                                                     @Nonnull final RadioButtonViewModelBase radioButtonViewModel) {
        return new SCRATCHObservableNullSafeCallbackWithWeakParent<Boolean, RadioButtonGroupViewModelImpl>(subscriptionManager(), this) {
            @Override
            protected void onNonNullEvent(@Nonnull Boolean value, @Nonnull RadioButtonGroupViewModelImpl viewModel) {
                viewModel.updateExclusiveSelection(index, radioButtonViewModel);
            }
        };
    }

    /**
     * Does nothing for an empty list. If no button is checked, the first one is checked and the
     * index becomes 0. For example, if checks are [false, true, false], the index becomes 1.
     */
    private void updateCurrentlySelectedIndex() {
        if (radioButtonViewModelList.isEmpty()) {
            return;
        }

        Optional<IntPair<RadioButtonViewModelBase>> selectedRadioButton =
                Stream.of(radioButtonViewModelList)
                        .findIndexed(new IndexedPredicate<RadioButtonViewModelBase>() {
                            @Override
                            public boolean test(int index, RadioButtonViewModelBase radioButtonViewModel) {
                                return radioButtonViewModel.isChecked();
                            }
                        });

        synchronized (this) {
            if (selectedRadioButton.isPresent()) {
                selectedRadioButtonIndex = selectedRadioButton.get().getFirst();
            } else {
                selectedRadioButtonIndex = 0;
                radioButtonViewModelList.get(0).setIsChecked(Boolean.TRUE);
            }
        }
    }

    /**
     * Rereads isChecked() rather than using the event value. For example, with index 0 selected
     * the user checks button 2, so the index becomes 2 and button 0 is unchecked. The event that
     * follows for button 0 (false, 0 != 2) matches neither branch. If button 2 is then unchecked,
     * the second branch checks it again, so a selection cannot be cleared.
     */
    private void updateExclusiveSelection(int index, @Nonnull RadioButtonViewModelBase radioButtonViewModel) {
        synchronized (this) {
            // If an item is checked and is not the previously selected index, update the selected index value.
            if (radioButtonViewModel.isChecked() && selectedRadioButtonIndex != index) {
                final int previouslySelectedIndex = selectedRadioButtonIndex;
                selectedRadioButtonIndex = index;

                radioButtonViewModelList.get(previouslySelectedIndex).setIsChecked(Boolean.FALSE);
                return;
            }
            if (!radioButtonViewModel.isChecked() && index == selectedRadioButtonIndex) {
                radioButtonViewModel.setIsChecked(Boolean.TRUE);
            }
        }
    }

    /**
     * Returns the tracked field, not the selectedIndex property that setSelectedIndex writes.
     */
    @Override
    public int getSelectedIndex() {
        return selectedRadioButtonIndex;
    }
}
