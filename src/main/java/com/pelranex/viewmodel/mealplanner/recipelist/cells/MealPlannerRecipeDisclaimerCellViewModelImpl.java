/*
 * Builds a disclaimer cell from a localized string key: initialize stores the key, resolves it
 * through the injected string source into a label, and sets that label together with a fixed info
 * icon in one transaction. The stored key also serves as the cell's identifier, and content
 * equality compares description labels only.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.resources.PelranexImageResource;

import java.util.Objects;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerRecipeDisclaimerCellViewModelImpl extends MealPlannerRecipeDisclaimerCellViewModelBase implements InitializableViewModel<LocalizedString> {
    private final LocalizedStringSource localizedStringSource;
    /**
     * Null until initialize runs; getIdentifier returns it, so a cell that was never initialized
     * reports a null identifier.
     */
    private LocalizedString localizedStringKey;

    public MealPlannerRecipeDisclaimerCellViewModelImpl(LocalizedStringSource localizedStringSource) {
        this.localizedStringSource = localizedStringSource;

        // The inherited default hook is empty, so this call stages no fields; icon and label stay
        // unset until initialize.
        applyDefaults();
    }

    @Override
    public void initialize(LocalizedString localizedStringKey) {
        this.localizedStringKey = localizedStringKey;

        startTransaction()
                .icon(buildInfoIcon())
                .descriptionLabel(ComponentFactory.buildLabel(localizedStringSource.get(localizedStringKey)))
                .apply();
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        // Overrides the stored identifier field, so setIdentifier on this class has no effect on
        // what this returns.
        return localizedStringKey;
    }

    @Override
    public boolean hasEqualContent(Object object) {
        if (object instanceof MealPlannerRecipeDisclaimerCellViewModelImpl) {
            return Objects.equals(getDescriptionLabel(), ((MealPlannerRecipeDisclaimerCellViewModelImpl) object).getDescriptionLabel());
        }

        return false;
    }

    private ImageViewModel buildInfoIcon() {
        return ImageViewModelBase.builder()
                .imageResource(PelranexImageResource.ICON_INFO)
                .build();
    }
}
