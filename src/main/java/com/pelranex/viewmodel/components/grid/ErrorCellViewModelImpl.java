/*
 * Concrete error cell filled from a Context. initialize turns the context strings into label view
 * models within one transaction, and hasEqualContent compares cells only by their visible title
 * and message text.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;

import javax.annotation.Nonnull;

public class ErrorCellViewModelImpl extends ErrorCellViewModelBase implements InitializableViewModel<ErrorCellViewModel.Context> {
    @Override
    public void initialize(final Context context) {
        // All fields go through a single transaction. The identifier is put twice, first with this
        // and then with the context object. The title and message labels are built from
        // context.title and context.message as given.
        startTransaction()
            .identifier(this)
            .title(LabelViewModelBase.builder().text(context.title).build())
            .message(LabelViewModelBase.builder().text(context.message).build())
            .identifier(context)
            .apply();
    }

    @Override
    public boolean hasEqualContent(@Nonnull final Object other) {
        // The identifier is ignored here, so two cells whose title texts and message texts match
        // are content-equal even if they came from different Context objects. Anything that is not
        // an ErrorCellViewModel returns false.
        return other instanceof ErrorCellViewModel
            && SCRATCHObjectUtils.nullSafeObjectEquals(getTitle().getText(), ((ErrorCellViewModel) other).getTitle().getText())
            && SCRATCHObjectUtils.nullSafeObjectEquals(getMessage().getText(), ((ErrorCellViewModel) other).getMessage().getText());
    }
}
