/*
 * Tracks which price validity period, current or upcoming, the user has chosen. The choice is
 * persisted in key-value storage and turned into concrete start and end dates using the timezone
 * last reported by the timezone provider. The constructor sets up two subscriptions: returning to
 * the foreground republishes the stored choice, and each timezone id replaces the zone used by
 * later date calculations. The raw observable emits the stored choice unchanged, while the mapped
 * observable and the date and view-data methods turn UPCOMING into CURRENT whenever the current
 * time is outside the date selection period. setUserSelectedPeriod records analytics, writes the
 * new name only when it differs from the stored one, and then republishes.
 */
package com.pelranex.service.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.ValidityPeriodSource;
import com.pelranex.util.DateUtil;

import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class ValidityPeriodServiceImpl implements ValidityPeriodService {

    private static final String TAG = ValidityPeriodServiceImpl.class.getName();

    /**
     * Stores the selected period's enum name; values that are not enum names are mapped by
     * convertDeprecatedValidityPeriod.
     */
    private static final String KEY_SELECTED_PERIOD = "selectedValidityPeriod";

    /**
     * Holds the constructor's subscriptions so finalize can cancel them together.
     */
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    private final SCRATCHDateProvider dateProvider;
    private final SCRATCHKeyValueStorage keyValueStorage;
    /**
     * Receives the stored choice at construction, on each move to the foreground, and after every
     * setUserSelectedPeriod call.
     */
    private final SCRATCHObservableImpl<ValidityPeriod> validityPeriodObservable = new SCRATCHObservableImpl<ValidityPeriod>(true);
    private final DateFormatter dateFormatter;
    private final LocalizedStringSource localizedStringSource;
    private final ApplicationContext applicationContext;
    private final ConfigurationService configurationService;
    private final AnalyticsService analyticsService;
    /**
     * Stays empty until the timezone provider emits; date lookups and formatting use whatever id
     * is held at call time.
     */
    private String timezone = "";
    /**
     * Records the choice last published by notifyCurrentValidityPeriod.
     */
    private ValidityPeriod selectedPeriod;

    /**
     * Package-private and built by the provider class. Both subscriptions are registered before
     * the final notify, which publishes the stored choice right away so observers get a value
     * without waiting for a foreground event.
     */
    ValidityPeriodServiceImpl(SCRATCHDateProvider dateProvider, SCRATCHKeyValueStorage keyValueStorage, SCRATCHApplicationState applicationState, DateFormatter dateFormatter, LocalizedStringSource localizedStringSource, ApplicationContext applicationContext, ConfigurationService configurationService, TimezoneProvider timezoneProvider, AnalyticsService analyticsService) {
        this.dateProvider = dateProvider;
        this.keyValueStorage = keyValueStorage;
        this.dateFormatter = dateFormatter;
        this.localizedStringSource = localizedStringSource;
        this.applicationContext = applicationContext;
        this.configurationService = configurationService;
        this.analyticsService = analyticsService;

        // distinctUntilChanged placed before the FOREGROUND filter means only a change into the
        // foreground republishes, not repeated FOREGROUND states. The callback is handed this
        // service as its parent argument instead of capturing it.
        applicationState.getStateChangedObservable().distinctUntilChanged().filter(SCRATCHFilters.<SCRATCHApplicationState.State>isEqualTo(SCRATCHApplicationState.State.FOREGROUND)).subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHApplicationState.State, ValidityPeriodServiceImpl>(subscriptionManager, this) {
            @Override
            protected void onNonNullEvent(@Nonnull SCRATCHApplicationState.State event, @Nonnull ValidityPeriodServiceImpl callbackParent) {
                SCRATCHLogger.d(TAG, "On foreground, making sure we're in the right validity period");
                callbackParent.notifyCurrentValidityPeriod();
            }
        });
        // Only updates the field; the period is not republished, so the new zone affects only date
        // calls made afterwards.
        timezoneProvider.timezoneId().subscribe(subscriptionManager, this, new SCRATCHConsumer2<String, ValidityPeriodServiceImpl>() {
            @Override
            public void accept(String timezoneId, ValidityPeriodServiceImpl validityPeriodService) {
                validityPeriodService.timezone = timezoneId;
            }
        });
        notifyCurrentValidityPeriod();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Cancels the constructor's subscriptions when the object is finalized.
        subscriptionManager.cancel();
    }

    /**
     * A null period stands for the stored choice, downgraded to CURRENT when UPCOMING is not
     * available.
     */
    private Date getValidityPeriodStartDate(@Nullable ValidityPeriod period) {
        period = period == null ? getSelectedOrAvailablePeriod() : period;
        return getValidityPeriodStartDate(period, timezone);
    }

    private Date getValidityPeriodEndDate(@Nullable ValidityPeriod period) {
        period = period == null ? getSelectedOrAvailablePeriod() : period;
        return getValidityPeriodEndDate(period, timezone);
    }

    @Override
    public String getFormattedValidityPeriodStartDateOrNow() {
        // The pattern has seven fraction digits, and SimpleDateFormat pads the millisecond count
        // to that width, so 12:30:00.450 formats its fraction as .0000450, in the held timezone.
        return dateFormatter.formatDate(getValidityPeriodStartDateOrNow(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", TimeZone.getTimeZone(timezone));
    }

    @Override
    public Date getValidityPeriodStartDateOrNow() {
        return DateUtil.getDateOrNow(getValidityPeriodStartDate(null), dateProvider);
    }

    @Override
    public String getFormattedValidityPeriodEndDate() {
        return dateFormatter.formatDate(getValidityPeriodEndDate(null), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", TimeZone.getTimeZone(timezone));
    }

    @Override
    public boolean isValidityPeriodInRange(Date startDateInclusive, Date endDateInclusive) {
        Date userValidityWindowStartDate = getValidityPeriodStartDateOrNow();
        Date userValidityWindowEndDate = getValidityPeriodEndDate(null);

        boolean userValidityWindowStartsAfterOrInclusiveRequestStartDate = userValidityWindowStartDate.equals(startDateInclusive) || userValidityWindowStartDate.after(startDateInclusive);
        boolean userValidityWindowEndInclusiveRequestEndDate = userValidityWindowEndDate.equals(endDateInclusive) || userValidityWindowEndDate.before(endDateInclusive);

        return userValidityWindowStartsAfterOrInclusiveRequestStartDate && userValidityWindowEndInclusiveRequestEndDate;
    }

    @Override
    public ValidityPeriod validityPeriodMatchingDate(Date date, String timeZoneId) {
        // A date at or after the next period's midnight start in the given zone is UPCOMING, and
        // any earlier date, past ones included, is CURRENT. This uses the zone argument instead of
        // the held field and applies no availability check.
        Date nextValidityPeriodStartDate = DateUtil.getNextPeriodStartDateAtMidnight(dateProvider, timeZoneId);
        return date.equals(nextValidityPeriodStartDate) || date.after(nextValidityPeriodStartDate) ? ValidityPeriod.UPCOMING : ValidityPeriod.CURRENT;
    }

    @Override
    public PriceValidityViewData createPriceValidityViewData(@Nullable ValidityPeriod period) {
        // The favourite store name is kept unless the favourite store number equals the
        // configuration's featured store, in which case the localized default store name replaces
        // it; a null configuration or store number keeps the favourite name.
        String storeName = applicationContext.getProfile().getFavoriteStoreName();

        Configuration configuration = configurationService.getConfiguration();
        if (configuration != null &&
                applicationContext.getProfile().getFavoriteStoreNumber() != null &&
                applicationContext.getProfile().getFavoriteStoreNumber().equals(configuration.getFeaturedStore())) {
            storeName = localizedStringSource.get(LocalizedString.DEFAULT_STORE_NAME);
        }

        // Only a null argument is resolved and downgraded; an explicit UPCOMING reaches both date
        // lookups and the view data unchanged.
        period = period == null ? getSelectedOrAvailablePeriod() : period;
        return new PriceValidityViewDataImpl(getValidityPeriodStartDate(period), getValidityPeriodEndDate(period), storeName, timezone, period);
    }

    private Date getValidityPeriodStartDate(@Nonnull ValidityPeriod period, String timezoneId) {
        // Any value other than UPCOMING, CURRENT included, takes the current period dates; the
        // end-date switch below follows the same rule.
        switch (period) {
            case UPCOMING:
                return DateUtil.getNextPeriodStartDate(dateProvider, timezoneId);
            case CURRENT:
            default:
                return DateUtil.getCurrentPeriodStartDate(dateProvider, timezoneId);
        }
    }

    private Date getValidityPeriodEndDate(ValidityPeriod period, String timezoneId) {
        switch (period) {
            case UPCOMING:
                return DateUtil.getNextPeriodEndDate(dateProvider, timezoneId);
            case CURRENT:
            default:
                return DateUtil.getCurrentPeriodEndDate(dateProvider, timezoneId);
        }
    }

    @Override
    public SCRATCHObservable<ValidityPeriod> getRawValidityPeriodObservable() {
        return validityPeriodObservable;
    }

    @Override
    public SCRATCHObservable<ValidityPeriod> getValidityPeriodObservable() {
        // Each raw emission goes through getAvailablePeriod when it is delivered, so a stored
        // UPCOMING reaches these subscribers as CURRENT outside the date selection period.
        return validityPeriodObservable.map(rawValidityPeriod -> getAvailablePeriod(rawValidityPeriod));
    }

    private ValidityPeriod getUserSelectedPeriod() {
        // A missing key reads as empty and ends in CURRENT.
        String selectedPeriod = keyValueStorage.getString(KEY_SELECTED_PERIOD, "");
        if (SCRATCHStringUtils.isNotEmpty(selectedPeriod)) {
            try {
                // valueOf throws for any string that is not an exact constant name, which sends
                // such stored values to convertDeprecatedValidityPeriod.
                return ValidityPeriod.valueOf(selectedPeriod);
            } catch (IllegalArgumentException e) {
                return convertDeprecatedValidityPeriod(selectedPeriod);
            }
        }
        return ValidityPeriod.CURRENT;
    }

    private ValidityPeriod getSelectedOrAvailablePeriod() {
        return getAvailablePeriod(getUserSelectedPeriod());
    }

    private ValidityPeriod getAvailablePeriod(ValidityPeriod validityPeriod) {
        Date now = dateProvider.now();
        // Only UPCOMING can be downgraded; CURRENT is returned unchanged.
        if (validityPeriod == ValidityPeriod.UPCOMING && !DateUtil.isDateInDateSelectionPeriod(now)) {
            SCRATCHLogger.d(TAG, "Upcoming period is not available. Returning current period.");
            validityPeriod = ValidityPeriod.CURRENT;
        }
        return validityPeriod;
    }

    @Override
    public void setUserSelectedPeriod(ValidityPeriod period, ValidityPeriodSource source) {
        // Analytics is recorded on every call, even when the period is already selected.
        analyticsService.trackValidityPeriodSelected(period, source);

        // The comparison uses the stored value after conversion, so a stored next followed by a
        // request for UPCOMING skips the write.
        if (getUserSelectedPeriod() != period) {
            SCRATCHLogger.d(TAG, "Setting validity period to " + period);
            keyValueStorage.putString(KEY_SELECTED_PERIOD, period.name());
        }
        // Republishes even when nothing was written, so raw observers get an event for every call.
        notifyCurrentValidityPeriod();
    }

    private void notifyCurrentValidityPeriod() {
        // Publishes the stored choice without the availability downgrade.
        ValidityPeriod period = selectedPeriod = getUserSelectedPeriod();
        validityPeriodObservable.notifyEvent(period);
    }

    private ValidityPeriod convertDeprecatedValidityPeriod(@Nonnull String selectedPeriod) {
        // Only the string next maps to UPCOMING; any other value that is not a constant name
        // becomes CURRENT.
        if (selectedPeriod.equals("next")) {
            return ValidityPeriod.UPCOMING;
        }
        return ValidityPeriod.CURRENT;
    }
}
