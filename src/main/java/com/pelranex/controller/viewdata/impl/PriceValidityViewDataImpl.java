/*
 * Builds localized text telling when and where a price applies, from a start date, end date, store
 * name, time zone and validity period. The three transient collaborators are not set by the
 * constructor; PriceValidityViewDataImpl_ItchInjector fills them, and getValidityDateRange and
 * getCompleteValidity need them in place before they run. getCompleteValidity joins the date-range
 * text to the store text, and each date is written day-first for French and month-first otherwise.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.LanguageProvider;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.util.DateUtil;

import java.util.Date;

public class PriceValidityViewDataImpl extends InjectableViewData implements PriceValidityViewData
{
    private final Date startDate;
    private final Date endDate;
    private final String storeName;
    private final String timezone;
    private final ValidityPeriod validityPeriod;

    /**
     * Transient, so Java serialization skips them; after deserialization they are null until
     * injected again.
     */
    transient LocalizedStringSource localizedStringSource;
    transient DateFormatter dateFormatter;
    transient LanguageProvider languageProvider;

    public PriceValidityViewDataImpl(Date startDate, Date endDate, String storeName, String timezone, ValidityPeriod validityPeriod)
    {
        // Both dates must be non-null because getTime is called on each; copying them keeps later
        // changes to the caller's Date objects out of this view.
        this.startDate = new Date(startDate.getTime());
        this.endDate = new Date(endDate.getTime());
        this.storeName = storeName;
        this.timezone = timezone;
        this.validityPeriod = validityPeriod;
    }

    @Override
    public Date getValidityStartDate()
    {
        return startDate;
    }

    @Override
    public String getValidityDateRange()
    {
        String part1 = localizedStringSource.get(LocalizedString.PRICE_VALIDITY_DATE_PART_1);
        String part2 = localizedStringSource.get(LocalizedString.PRICE_VALIDITY_DATE_PART_2);

        // With localized parts P1 and P2 the result reads "P1 <start> P2 <end>", each date
        // formatted by getLocalizedDate.
        return part1 + " " + getLocalizedDate(startDate) + " " + part2 + " " + getLocalizedDate(endDate);
    }

    @Override
    public ValidityPeriod getValidityPeriod()
    {
        return validityPeriod;
    }

    private String getLocalizedDate(Date date)
    {
        String day = DateUtil.getDayOfMonthWithSuffix(date, languageProvider, dateFormatter, timezone);
        String month = DateUtil.getMonthName(date, dateFormatter, timezone);

        // Only the language code "fr" switches to day-then-month; any other code, or null, gives
        // month-then-day.
        if ("fr".equals(languageProvider.getLanguage()))
        {
            return day + " " + month;
        }
        else
        {
            return month + " " + day;
        }
    }

    private String getValidityStore()
    {
        // Prefixes the store name with its localized label, separated by one space.
        return localizedStringSource.get(LocalizedString.PRICE_VALIDITY_STORE) + " " + storeName;
    }

    @Override
    public String getCompleteValidity()
    {
        return getValidityDateRange() + " " + getValidityStore();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PriceValidityViewDataImpl that = (PriceValidityViewDataImpl) o;

        // Only the two dates and the store name take part in equals and hashCode; instances that
        // differ only in timezone or validityPeriod compare equal.
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        return storeName != null ? storeName.equals(that.storeName) : that.storeName == null;
    }

    @Override
    public int hashCode()
    {
        int result = startDate != null ? startDate.hashCode() : 0;
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (storeName != null ? storeName.hashCode() : 0);
        return result;
    }
}
