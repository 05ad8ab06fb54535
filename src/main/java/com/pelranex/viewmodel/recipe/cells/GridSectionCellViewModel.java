/*
 * Abstract view model for a grid section header cell with a title, subtitle, see-more button and
 * separator, plus a fluent Context carrying the values an implementation reads when it is
 * initialized.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

@SuppressWarnings("unused")
public abstract class GridSectionCellViewModel extends ComparableViewModel implements ObservableViewModel {
    public abstract LabelViewModel getTitle();
    public abstract LabelViewModel getSubtitle();
    public abstract ButtonViewModel getSeeMoreButton();
    public abstract ComponentViewModel getSeparator();

    /**
     * Fields stay package-private so GridSectionCellViewModelImpl can read them directly; unset
     * strings stay null and the separator stays off unless withSeparator is called.
     */
    public static class Context {
        String identifier;
        boolean showSeparator;
        String title;
        String subtitle;

        public Context identifier(String identifier){
            this.identifier = identifier;
            return this;
        }

        /**
         * Only turns the flag on; a new Context starts with it false.
         */
        public Context withSeparator(){
            this.showSeparator = true;
            return this;
        }

        public Context withTitle(String title){
            this.title = title;
            return this;
        }

        public Context withSubtitle(String subtitle){
            this.subtitle = subtitle;
            return this;
        }

    }
}
