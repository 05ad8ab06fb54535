/*
 * Fills the spotlight target view model from one targeted item by looking up the item's title and
 * description keys in the injected LocalizedStringSource and wrapping the texts as a label and an
 * HTML label.
 */
package com.pelranex.viewmodel.spotlight.target;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.java.annotation.FieldsAndParametersAreNonnullByDefault;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.viewmodel.spotlight.SpotlightTargetedItemList;

@FieldsAndParametersAreNonnullByDefault
public class SpotlightTargetViewModelImpl extends SpotlightTargetViewModelBase
        implements InitializableViewModel<SpotlightTargetedItemList.SpotlightTargetedItem> {

    private final LocalizedStringSource stringSource;

    public SpotlightTargetViewModelImpl(LocalizedStringSource stringSource) {
        this.stringSource = stringSource;
    }

    /**
     * Puts the title, the description and the item itself into one transaction and applies it
     * once; the item is nonnull under the class's default nonnull rule.
     */
    @Override
    public void initialize(SpotlightTargetedItemList.SpotlightTargetedItem spotlightTargetedItem) {
        startTransaction()
                .modalTitle(ViewModelHelper.Label.create(stringSource.get(spotlightTargetedItem.getTitleKey())))
                .modalDescription(ViewModelHelper.HtmlLabel.create(stringSource.get(spotlightTargetedItem.getDescriptionKey())))
                .spotlightTargetedItem(spotlightTargetedItem)
                .apply();
    }
}
