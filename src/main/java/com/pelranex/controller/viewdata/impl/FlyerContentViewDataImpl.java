/*
 * Pairs a flyer's SFML content string with the list of annotation view data placed on it, both
 * stored by reference as given at construction.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.FenrolorAnnotationViewData;
import com.pelranex.controller.viewdata.FlyerContentViewData;

import java.util.List;

import javax.annotation.Nonnull;

public class FlyerContentViewDataImpl implements FlyerContentViewData {

    @Nonnull
    private final String sfmlContent;
    @Nonnull
    private final List<FenrolorAnnotationViewData> annotations;

    public FlyerContentViewDataImpl(@Nonnull String sfmlContent, @Nonnull List<FenrolorAnnotationViewData> annotations) {
        this.sfmlContent = sfmlContent;
        this.annotations = annotations;
    }

    @Nonnull
    @Override
    public String getSFMLContent() {
        return sfmlContent;
    }

    @Override
    public List<FenrolorAnnotationViewData> getAnnotations() {
        // Returns the stored list itself, so a change made through it is seen by every holder.
        return annotations;
    }
}
