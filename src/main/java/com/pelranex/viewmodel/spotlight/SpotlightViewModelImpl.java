/*
 * Runs a spotlight from a SpotlightTargetedItemList. initialize stores the list and publishes one
 * target view model per item, unless key-value storage already holds the list's spotlight key.
 * spotlightFinished stores that key as true and clears the targets, so a later initialize with a
 * list using the same key yields none. initialize must run before spotlightFinished, because
 * spotlightFinished reads the stored list.
 */
package com.pelranex.viewmodel.spotlight;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.java.annotation.FieldsAndParametersAreNonnullByDefault;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel;

import java.util.Collections;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class SpotlightViewModelImpl extends SpotlightViewModelBase implements InitializableViewModel<SpotlightTargetedItemList> {

    private final ViewModelComponentFactory componentFactory;
    private final SCRATCHKeyValueStorage keyValueStorage;

    /**
     * Null until initialize runs; both spotlightFinished and buildTargets read it.
     */
    private SpotlightTargetedItemList targetedItems;

    public SpotlightViewModelImpl(ViewModelComponentFactory componentFactory, SCRATCHKeyValueStorage keyValueStorage) {
        this.componentFactory = componentFactory;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public void initialize(SpotlightTargetedItemList targetedItems) {
        this.targetedItems = targetedItems;
        startTransaction()
                .targets(buildTargets())
                .apply();
    }

    @Override
    public void spotlightFinished() {
        keyValueStorage.putBoolean(targetedItems.getSpotlightKey(), true);
        startTransaction()
                .targets(Collections.emptyList())
                .apply();
    }

    private List<SpotlightTargetViewModel> buildTargets() {
        // Checks only that the key is present and not its stored boolean, so any value under the
        // key suppresses the spotlight.
        if (keyValueStorage.contains(targetedItems.getSpotlightKey())) {
            return Collections.emptyList();
        } else {
            // The component factory creates one SpotlightTargetViewModel from each item, keeping
            // the order of the items.
            return Stream.of(targetedItems.getItems())
                    .map(item -> componentFactory.create(SpotlightTargetViewModel.class, item))
                    .toList();
        }
    }
}
