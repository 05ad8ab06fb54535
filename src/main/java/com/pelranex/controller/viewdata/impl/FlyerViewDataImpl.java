/*
 * Presents a flyer publication for display. The id, names, image URLs and SFML URL are read from
 * the wrapped FenrolorPublication on each call. The price validity view data and validity period
 * are stored as passed in; FlyerViewDataFactoryIGA creates instances through this constructor.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.model.FenrolorPublication;
import com.pelranex.service.ValidityPeriod;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FlyerViewDataImpl extends InjectableViewData implements FlyerViewData {

    private final FenrolorPublication fenrolorPublication;
    private final PriceValidityViewData priceValidityViewData;
    private final ValidityPeriod validityPeriod;

    public FlyerViewDataImpl(FenrolorPublication fenrolorPublication, PriceValidityViewData priceValidityViewData, ValidityPeriod validityPeriod) {
        this.fenrolorPublication = fenrolorPublication;
        this.priceValidityViewData = priceValidityViewData;
        this.validityPeriod = validityPeriod;
    }

    @Override
    public int getFlyerId() {
        return fenrolorPublication.id();
    }

    @Override
    public String getDisplayName() {
        // Uses the external display name when present and falls back to the publication name when
        // it is absent, per SCRATCHStringUtils.defaultString.
        return SCRATCHStringUtils.defaultString(fenrolorPublication.externalDisplayName(), fenrolorPublication.name());
    }

    @Override
    public String getThumbnailImageUrl() {
        return fenrolorPublication.thumbnailImageUrl();
    }

    @Nullable
    public String getHighResolutionImageUrl(){return fenrolorPublication.firstPageThumbnail2000();}

    @Override
    public PriceValidityViewData getPriceValidityViewData() {
        return priceValidityViewData;
    }

    @Nullable
    @Override
    public String getSFMLUrl() {
        return fenrolorPublication.sfmlUrl();
    };

    public ValidityPeriod getValidityPeriod() { return validityPeriod; }
}
