/*
 * Turns flyer publication records into flyer view data, and loads a flyer's page content together
 * with its products. getFlyerContent asks the repository bridge for the SFML text and the product
 * list, waits until neither is pending, and combines them into content view data or a localized
 * error. buildFlyerViewData keeps only publications whose availability window contains the current
 * time, parses their validity dates, and attaches the store's matching validity period. Every date
 * string goes through parsedDate, which shares one formatter and turns each parse failure into an
 * error report, a log line and a null.
 */
package com.pelranex.controller.impl;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.bridge.FlyerRepositoryBackBridge;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlyerContentViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.FlyerViewDataFactory;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.FlyerContentViewDataImpl;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.FenrolorProduct;
import com.pelranex.model.FenrolorPublication;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Implementation of the FlyerController.
 *
 */
@ParametersAreNonnullByDefault
public class FlyerControllerImpl implements FlyerController {

    private static final String TAG = FlyerControllerImpl.class.getName();

    /**
     * Shared by every parsedDate call; strings reach it only after
     * DateUtil.getDateWithParsableTimeZone has prepared them.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

    /**
     * Supplies the current time that isPublicationAvailable compares against each availability
     * window.
     */
    private final SCRATCHDateProvider dateProvider;
    private final FlyerViewDataFactory viewDataFactory;
    private final ErrorReportingService errorReportingService;
    private final LocalizedStringSource localizedStringSource;
    private final ValidityPeriodService validityPeriodService;
    private final TimezoneProvider timezoneProvider;
    private final FlyerRepositoryBackBridge flyerRepositoryBackBridge;
    

    public FlyerControllerImpl(SCRATCHDateProvider dateProvider,
                               FlyerViewDataFactory viewDataFactory,
                               ErrorReportingService errorReportingService,
                               LocalizedStringSource localizedStringSource,
                               ValidityPeriodService validityPeriodService,
                               TimezoneProvider timezoneProvider,
                               FlyerRepositoryBackBridge flyerRepositoryBackBridge) {
        this.dateProvider = dateProvider;
        this.viewDataFactory = viewDataFactory;
        this.errorReportingService = errorReportingService;
        this.localizedStringSource = localizedStringSource;
        this.validityPeriodService = validityPeriodService;
        this.timezoneProvider = timezoneProvider;
        this.flyerRepositoryBackBridge = flyerRepositoryBackBridge;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<FlyerContentViewData>> getFlyerContent(@Nonnull FlyerViewData flyerViewData) {
        String sfmlUrl = flyerViewData.getSFMLUrl();
        // Without an SFML URL nothing is fetched: the caller gets an error observable with code 0
        // straight away.
        if (sfmlUrl == null) {
            return SCRATCHObservables.error(new SCRATCHError(0, "sfmlUrl missing from FlyerViewData"));
        }

        SCRATCHObservable<SCRATCHStateData<String>> flyerContent = flyerRepositoryBackBridge.getFlyerContent(sfmlUrl);
        // Products are looked up by the flyer ID converted to its string form.
        SCRATCHObservable<SCRATCHStateData<List<FenrolorProduct>>> flyerProducts = flyerRepositoryBackBridge.getFlyerProducts(String.valueOf(flyerViewData.getFlyerId()));

        // Pending states are filtered out of both streams, so the mapping only ever sees a
        // finished content state paired with a finished products state.
        return new SCRATCHObservableCombinePair<>(flyerContent.filter(contentData -> !contentData.isPending()),
                flyerProducts.filter(productsData -> !productsData.isPending()))
                .map(dataPair -> {
                    SCRATCHStateData<String> sfmlContent = dataPair.first();
                    SCRATCHStateData<List<FenrolorProduct>> products = dataPair.second();
                    // Both parts must succeed; if either one failed, the whole result is the
                    // localized fetch error and no partial content is shown.
                    if (sfmlContent.isSuccess() && products.isSuccess()) {
                        return new CallbackResultViewDataImpl<FlyerContentViewData>(buildFlyerContent(sfmlContent.getData(), products.getData()));
                    } else {
                        return new CallbackResultViewDataImpl<FlyerContentViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_FETCHING_WEEKLY_FLYER_PAGES));
                    }
                });
    }

    /**
     * Every Fenrolor product becomes one annotation, kept in the same order.
     */
    private FlyerContentViewData buildFlyerContent(@Nonnull String sfml, @Nonnull List<FenrolorProduct> products) {
        return new FlyerContentViewDataImpl(sfml, Stream.of(products).map(viewDataFactory::createFlyerAnnotationViewData).toList());
    }

    @Override
    public List<FlyerViewData> buildFlyerViewData(List<FenrolorPublication> publications, String storeCode) {
        // A publication is kept only if it is available now and both validity dates parse; for
        // example, of three publications where one is outside its availability window and one has
        // an unparsable validTo, a list of one comes back.
        return Stream.of(publications)
                .filter(this::isPublicationAvailable)
                .map(publication -> {
                    Date parsedStartDate = parsedDate(publication.validFrom());
                    Date parsedEndDate = parsedDate(publication.validTo());
                    if (parsedStartDate != null && parsedEndDate != null) {
                        // The validity period is chosen by the flyer's start date and the store
                        // code, and the same object goes into both the price validity data and the
                        // factory call.
                        ValidityPeriod validityPeriod = validityPeriodService.validityPeriodMatchingDate(parsedStartDate, storeCode);
                        PriceValidityViewDataImpl priceValidityViewData = new PriceValidityViewDataImpl(
                                parsedStartDate,
                                parsedEndDate,
                                "",
                                storeCode,
                                validityPeriod);

                        return viewDataFactory.createFlyerViewData(publication, priceValidityViewData, validityPeriod);
                    }
                    // null marks a publication whose validity dates failed to parse; withoutNulls
                    // removes it, and parsedDate has already reported the failure.
                    return null;
                }).withoutNulls().toList();
    }

    private boolean isPublicationAvailable(FenrolorPublication publication) {
        Date now = dateProvider.now();
        Date parsedStartDate = parsedDate(publication.availableFrom());
        Date parsedEndDate = parsedDate(publication.availableTo());

        // Both bounds are inclusive, so a current time equal to availableFrom or availableTo still
        // counts as available, while an unparsable bound makes the publication unavailable.
        return parsedStartDate != null && parsedEndDate != null &&
                now.compareTo(parsedStartDate) >= 0 &&
                now.compareTo(parsedEndDate) <= 0;
    }

    @Nullable
    private Date parsedDate(String dateString)  {
        try {
            // Only ParseException is caught; the failure is reported and logged, and the method
            // then falls through to return null.
            return simpleDateFormat.parse(DateUtil.getDateWithParsableTimeZone(dateString));
        } catch (ParseException e) {
            logParsingError(dateString);
        }
        return null;
    }

    private void logParsingError(@Nonnull String invalidDateString) {
        // The same message goes to the error reporting service, tagged with the flyer error
        // constant, and to the error log.
        String message = "Error parsing publication date " + invalidDateString;
        errorReportingService.reportInvalidFlyerPublicationDate(new SCRATCHError(
                "Flyer",
                ErrorConstants.FLYER_INVALID_PUBLICATION_DATE,
                message,
                null));

        SCRATCHLogger.e(TAG, message);
    }

}
