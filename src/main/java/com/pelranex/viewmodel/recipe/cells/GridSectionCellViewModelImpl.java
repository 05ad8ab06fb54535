/*
 * Concrete grid section cell. initialize copies a Context's identifier into a private field and
 * writes the title, subtitle and separator in one transaction. Content equality is judged by that
 * identifier alone.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.ComponentViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.Objects;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class GridSectionCellViewModelImpl extends GridSectionCellViewModelBase
        implements InitializableViewModel<GridSectionCellViewModel.Context>{

    private String identifier;

    /**
     * Runs the base applyDefaults, which puts nothing because it is not overridden here, so fields
     * stay unset until initialize.
     */
    public GridSectionCellViewModelImpl() {
        applyDefaults();
    }


    /**
     * A blank string, for example "  ", yields a label marked hidden; non-blank text gives a
     * visible label with that text.
     */
    private LabelViewModelBase buildLabel(String s){
        return LabelViewModelBase.builder()
                .text(s)
                .isHidden(SCRATCHStringUtils.isBlank(s))
                .build();
    }

    @Override
    public void initialize(GridSectionCellViewModel.Context initializationContext) {
        // The identifier lives in this class, not in the delegate, so getIdentifier and
        // validateNonnull see it but equals and hashCode do not; seeMoreButton is not written
        // here.
        this.identifier = initializationContext.identifier;
        startTransaction()
                .title(buildLabel(initializationContext.title))
                .subtitle(buildLabel(initializationContext.subtitle))
                .separator(
                        ComponentViewModelBase
                                .builder()
                                .isHidden(!initializationContext.showSeparator)
                                .build())
                .apply();
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        return identifier;
    }


    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        if(object instanceof GridSectionCellViewModelImpl){
            return Objects.equals(identifier, ((GridSectionCellViewModelImpl) object).identifier);
        }
        return false;
    }
}
