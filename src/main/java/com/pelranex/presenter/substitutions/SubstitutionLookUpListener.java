/*
 * Receives the outcome of a substitution-options lookup, either the list of options to show or a
 * failure message to display.
 */
package com.pelranex.presenter.substitutions;

import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

import javax.annotation.Nonnull;

public interface SubstitutionLookUpListener {

    void displayAvailableSubstitutions(@Nonnull List<SubstitutionOptionViewData> options);

    void onFailedLoadingSubstitutionOptions(@Nonnull String message);

}
