package com.pelranex.viewmodel.privacy;

import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenWithFooterActionViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

/**
 * Screen model for privacy settings. The grid is the only abstract member declared here, and it
 * must never be null.
 */
public abstract class PrivacySettingsViewModel extends ScreenNavigationViewModel<PrivacySettingsNavigationDelegate> implements ScreenWithFooterActionViewModel {
    /*
    PrivacySettingsViewModel:
        - title: String?
        - grid: GridViewModel
        - isLoading: Boolean (DEFAULT: false)
        - isBlockingLoading: Boolean (DEFAULT: false)
        - bottomActionButton: ButtonViewModel
    */
    @Nonnull
    public abstract GridViewModel getGrid();
}
