/*
 * Banner component that, beyond component and observable behaviour, always provides a non-null
 * label, where the promotion summary text is placed.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public interface PromotionalBannerViewModel extends ComponentViewModel, ObservableViewModel {

    @Nonnull
    LabelViewModel getPromotionalTextLabel();
}
