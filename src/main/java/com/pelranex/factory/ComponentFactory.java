/*
 * Static builders for blank view models. buildLabel gives a label whose text may be null.
 * buildPromotionalBanner gives a banner holding a label made by buildLabel() with null text. The
 * private constructor keeps the class from being instantiated, and every method is static.
 */
package com.pelranex.factory;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.viewmodel.product.detail.PromotionalBannerViewModelBase;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class ComponentFactory {

    private ComponentFactory() {
        // Prevent instantiation
    }

    public static LabelViewModelBase buildLabel() {
        return buildLabel(null);
    }

    public static LabelViewModelBase buildLabel(@Nullable String text) {
        return LabelViewModelBase.builder()
                .text(text)
                .build();
    }

    /**
     * Only the promotional text label is set here; every other banner field keeps whatever the
     * builder leaves in it.
     */
    public static PromotionalBannerViewModelBase buildPromotionalBanner() {
        return PromotionalBannerViewModelBase.builder()
                .promotionalTextLabel(buildLabel())
                .build();
    }

}
