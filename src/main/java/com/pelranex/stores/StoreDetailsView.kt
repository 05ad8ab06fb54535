/*
 * Shows a store's details in an inflated data-binding layout: address, phone, distance, delivery
 * icon, the online-shop button, opening, delivery and pickup hours with their exceptions, and
 * grouped services. The binding is built in onFinishInflate, and stringSource is set by the
 * injection call that follows it, so initialize and populateStoreDetail only work after that
 * point. Callers first call initialize with summary data, which may hide the detail sections, then
 * populateStoreDetail with full data, which rebuilds each section and shows them again. Clicks on
 * directions, phone, favourite and the shop button are forwarded to the optional
 * StoreDetailsViewListener, and nothing happens when none is set.
 */
package com.pelranex.stores

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.extensions.setGone
import com.dralanor.coffeeshop.extensions.setVisible
import com.dralanor.coffeeshop.util.IntentUtil
import com.dralanor.coffeeshop.util.StringUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.SCRATCHCollectionUtils
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.viewdata.StoreDetailViewData
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData
import com.pelranex.controller.viewdata.StoreScheduleViewData
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewStoreDetailsBinding
import com.pelranex.util.StringUtils

@ItchInjectable
class StoreDetailsView : FrameLayout {
    /**
     * Kept across onConfigurationChanged, so the listener survives re-inflation; while it is null,
     * clicks are ignored.
     */
    private var storeDetailsViewListener: StoreDetailsViewListener? = null
    /**
     * Replaced on every doInflate; because it is lateinit, reading it before onFinishInflate
     * throws.
     */
    lateinit var binding: ViewStoreDetailsBinding

    /**
     * Set by AndroidScope.get().inject(this) at the end of doInflate; it supplies the email, shop
     * button and distance texts.
     */
    lateinit var stringSource: LocalizedStringSource

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflation happens here rather than in the constructors, so a view built in code has no
     * binding until onFinishInflate has run.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        doInflate()
    }

    /**
     * Inflates the layout attached to this view, wires the clicks to the private forwarders, then
     * runs injection. onConfigurationChanged calls it again after removing the old children.
     */
    private fun doInflate() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_store_details,
            this,
            true
        )
        binding.storeDetailsLocation.setOnClickListener { onDirectionsClicked() }
        binding.storeDetailsPhone.setOnClickListener { onPhoneClicked() }
        binding.storeDetailsFavorite.setOnClickListener {
            onFavouriteClicked(it as TextView)
        }

        AndroidScope.get().inject(this)
    }

    /**
     * The button is hidden when the store's email is empty. The click builds an email intent whose
     * recipient and subject both come from stringSource.
     */
    private fun setupEmailButton(storeSummaryViewData: StoreSummaryViewData) {
        binding.btEmail.setIsHidden(storeSummaryViewData.email.isEmpty())
        binding.btEmail.setOnClickListener {
            IntentUtil.sendEmailIntentUsingEmailClients(
                context,
                arrayOf(stringSource[LocalizedString.STORE_EMAIL]),
                stringSource[LocalizedString.STORE_EMAIL_SUBJECT],
                null
            )
        }
    }

    /**
     * Fills only what the summary data provides; schedules and services stay unchanged until
     * populateStoreDetail runs. With hideDetails true the seven section containers are hidden, and
     * populateStoreDetail shows them again later.
     */
    fun initialize(
        storeSummaryViewData: StoreSummaryViewData,
        formattedDistance: String,
        hideDetails: Boolean
    ) {
        val storeDetailsDeliveryIcon = binding.storeLocatorDetailsHeader.binding.storeDetailsDeliveryIcon
        storeSummaryViewData.bindImageView(storeDetailsDeliveryIcon)

        bindVoilaShopButton(storeSummaryViewData)

        prePopulateStoreDetail(storeSummaryViewData, formattedDistance)

        if (hideDetails)
            setSectionsVisibility(false)
    }

    /**
     * The button is shown only when canNavigateToVoilaWithSSO is true, but the click listener is
     * attached in both cases.
     */
    private fun bindVoilaShopButton(storeSummaryViewData: StoreSummaryViewData) {
        binding.voilaShopButton.text.setText(
            stringSource[LocalizedString.VOILA_SHOP_BUTTON_TITLE]
        )

        val shopOnlineAtVoilaButton: ConstraintLayout = binding.voilaShopButton.shopOnlineAtVoilaButton
        when (storeSummaryViewData.canNavigateToVoilaWithSSO) {
            true -> shopOnlineAtVoilaButton.setVisible()
            else -> shopOnlineAtVoilaButton.setGone()
        }

        shopOnlineAtVoilaButton.setOnClickListener {
            storeDetailsViewListener?.onVoilaShopButtonClicked()
        }
    }

    /**
     * Rebuilds the view with a new binding, so all data bound earlier is lost and callers must
     * call initialize and populateStoreDetail again. The listener field is kept.
     */
    fun onConfigurationChanged() {
        removeAllViews()
        doInflate()
    }

    fun setStoreDetailsViewListener(storeDetailsViewListener: StoreDetailsViewListener) {
        this.storeDetailsViewListener = storeDetailsViewListener
    }

    /**
     * Only the opening-hours call passes true, so only that schedule can write today's hours into
     * storeDetailsTodayHours.
     */
    fun populateStoreDetail(storeDetailViewData: StoreDetailViewData) {
        populateHoursSection(
            binding.storeDetailsOpeningHoursSection,
            binding.storeDetailsOpeningHoursHeader,
            binding.storeDetailsOpeningHoursSectionSeparator,
            binding.storeDetailsSecondOpeningHoursSectionSeparator,
            storeDetailViewData.storeSchedule,
            true
        )

        populateExceptionsSection(
            binding.storeDetailsOpeningHoursExceptionsSection,
            storeDetailViewData.storeSchedule
        )

        populateHoursSection(
            binding.storeDetailsDeliveryHoursSection,
            binding.storeDetailsDeliveryHoursHeader,
            binding.storeDetailsDeliveryHoursSectionSeparator,
            binding.storeDetailsSecondDeliveryHoursSectionSeparator,
            storeDetailViewData.deliverySchedule
        )

        populateExceptionsSection(
            binding.storeDetailsDeliveryHoursExceptionsSection,
            storeDetailViewData.deliverySchedule
        )

        populateHoursSection(
            binding.storeDetailsPickupHoursSection,
            binding.storeDetailsPickupHoursHeader,
            binding.storeDetailsPickupHoursSectionSeparator,
            binding.storeDetailsSecondPickupHoursSectionSeparator,
            storeDetailViewData.pickUpSchedule
        )

        populateExceptionsSection(
            binding.storeDetailsPickupHoursExceptionsSection,
            storeDetailViewData.pickUpSchedule
        )

        binding.storeLocatorDetailsHeader.setupDataDetails(storeDetailViewData.isRachelleBeryStore)

        // Cleared first so that repeated calls don't stack duplicate rows.
        binding.storeDetailsServicesSection.removeAllViews()
        // Each group adds a header only when its name is non-empty, followed by one row for each
        // service that passes the text check below.
        for (data in storeDetailViewData.offeredServices) {
            if (!StringUtil.isNullOrEmpty(data.name)) {
                val header =
                    LayoutInflater.from(context).inflate(
                        R.layout.view_store_details_section_header,
                        binding.storeDetailsServicesSection,
                        false
                    ) as TextView
                header.text = data.name
                binding.storeDetailsServicesSection.addView(header)
            }
            for (i in 0 until data.services.size) {
                // Every service is inflated, but only rows that pass the text check are added to
                // the section.
                val specialOffer =
                    LayoutInflater.from(context).inflate(
                        R.layout.view_store_details_special_offer,
                        binding.storeDetailsServicesSection,
                        false
                    ) as TextView
                val text = data.services[i]
                specialOffer.text = text
                // Services with empty text or a "null" placeholder are not shown
                if (!SCRATCHStringUtils.isNullOrEmpty(text) && !text.contains("null")) {
                    binding.storeDetailsServicesSection.addView(specialOffer)
                }
            }
        }

        // Undoes any hiding done by initialize with hideDetails true.
        setSectionsVisibility(true)

        // Checks the raw group count, so a list whose groups all yield no rows still keeps the
        // header and separator visible.
        if (storeDetailViewData.offeredServices.size == 0) {
            binding.storeDetailsServiceSeparator.visibility = View.GONE
            binding.storeDetailServiceHeader.visibility = View.GONE
        }
    }

    /**
     * Shows one styled line for each exception that has both a non-blank date and a non-blank time
     * range. The section stays visible when the list is non-empty, even if every entry is skipped.
     */
    private fun populateExceptionsSection(exceptionsSection: ViewGroup, storeSchedule: StoreScheduleViewData?) {
        // Cleared before the null check, so a later call with no exceptions leaves no stale rows.
        exceptionsSection.removeAllViews()
        if (storeSchedule == null || SCRATCHCollectionUtils.isNullOrEmpty(storeSchedule.openingHourExceptions)) {
            exceptionsSection.visibility = View.GONE
        } else {
            exceptionsSection.visibility = View.VISIBLE

            for (data in storeSchedule.openingHourExceptions) {
                if (!SCRATCHStringUtils.isNotBlank(data.date) ||
                    !SCRATCHStringUtils.isNotBlank(data.hours.timeRange)
                ) {
                    continue
                }

                val hourLineView = HourLineView(context)
                hourLineView.initialize(data.date, data.hours.timeRange, R.style.StoreDetailsHoursException)
                exceptionsSection.addView(hourLineView)
            }
        }
    }

    /**
     * Builds one HourLineView per day, styled differently for today, and toggles the header and
     * both separators together with the section. A null schedule and a null or empty openingHours
     * list are treated the same and hide all four views.
     */
    private fun populateHoursSection(
        section: ViewGroup,
        header: View?,
        sectionSeparator: View?,
        secondSectionSeparator: View?,
        storeSchedule: StoreScheduleViewData?,
        isOpeningHours: Boolean = false
    ) {
        section.removeAllViews()
        if (storeSchedule == null || storeSchedule.openingHours == null || storeSchedule.openingHours.isEmpty()) {
            section.visibility = View.GONE
            header?.visibility = View.GONE

            sectionSeparator?.visibility = View.GONE
            secondSectionSeparator?.visibility = View.GONE
        } else {
            section.visibility = View.VISIBLE

            header?.visibility = View.VISIBLE
            sectionSeparator?.visibility = View.VISIBLE
            secondSectionSeparator?.visibility = View.VISIBLE

            for (data in storeSchedule.openingHours) {
                val hourLineView = HourLineView(context)
                val style = if (data.isToday) R.style.StoreDetailsHoursToday else R.style.StoreDetailsHoursRegular
                hourLineView.initialize(
                    StringUtils.capitalizePhrase(data.day),
                    getHours(data.hours),
                    style
                )
                section.addView(hourLineView)

                // If no entry is marked as today, storeDetailsTodayHours keeps whatever text it
                // had before.
                if (data.isToday && isOpeningHours) {
                    binding.storeDetailsTodayHours.text = getHours(data.hours)
                }
            }
        }
    }

    /**
     * Joins the time ranges with a newline between them and none at the end, and a null range adds
     * an empty piece. For example, "8:00 - 12:00" and "13:00 - 21:00" become two lines, null
     * followed by "9:00 - 17:00" becomes an empty line then "9:00 - 17:00", and an empty list
     * gives an empty string.
     */
    private fun getHours(storeOpeningHourViewData: List<StoreOpeningTimeViewData>): String {
        val hoursBuilder = StringBuilder()

        val openingHourTimeIterator = storeOpeningHourViewData.iterator()

        while (openingHourTimeIterator.hasNext()) {
            val openingTimeViewData = openingHourTimeIterator.next()
            hoursBuilder.append(openingTimeViewData.timeRange ?: "")
            if (openingHourTimeIterator.hasNext()) {
                hoursBuilder.append("\n")
            }
        }

        return hoursBuilder.toString()
    }

    /**
     * Covers only the seven section containers; headers, separators and address fields are left as
     * they are.
     */
    private fun setSectionsVisibility(visible: Boolean) {
        binding.storeDetailsOpeningHoursSection.setIsHidden(!visible)
        binding.storeDetailsOpeningHoursExceptionsSection.setIsHidden(!visible)
        binding.storeDetailsDeliveryHoursSection.setIsHidden(!visible)
        binding.storeDetailsDeliveryHoursExceptionsSection.setIsHidden(!visible)
        binding.storeDetailsPickupHoursSection.setIsHidden(!visible)
        binding.storeDetailsPickupHoursExceptionsSection.setIsHidden(!visible)
        binding.storeDetailsServicesSection.setIsHidden(!visible)
    }

    private fun onDirectionsClicked() {
        storeDetailsViewListener?.onDirectionClicked()
    }

    private fun onPhoneClicked() {
        storeDetailsViewListener?.onPhoneClicked()
    }

    /**
     * Passes the favourite container together with the clicked TextView, which the listener in
     * doInflate casts from the clicked view.
     */
    private fun onFavouriteClicked(favourite: TextView) {
        storeDetailsViewListener?.onFavouriteClicked(
            binding.storeDetailsFavoriteContainer,
            favourite
        )
    }

    /**
     * displayName is force-unwrapped, so a null name throws NullPointerException here. The
     * distance text is the localized STORE_DISTANCE_KM string with formattedDistance as its
     * argument.
     */
    private fun prePopulateStoreDetail(storeSummaryViewData: StoreSummaryViewData, formattedDistance: String) {
        binding.storeDetailsAddressLine1.text = storeSummaryViewData.address
        binding.storeDetailsAddressLine2.text = storeSummaryViewData.postalCodeAndProvince
        binding.storeLocatorDetailsHeader.setupData(
            storeSummaryViewData.displayName!!,
            stringSource[LocalizedString.STORE_DISTANCE_KM, formattedDistance]
        )
        binding.storeDetailsPhoneNumber.text = storeSummaryViewData.phoneNumber

        setupEmailButton(storeSummaryViewData)
    }

    /**
     * None of the four callbacks has a default body, so an implementer must provide each one.
     */
    interface StoreDetailsViewListener {
        fun onDirectionClicked()

        fun onFavouriteClicked(favoriteContainer: ViewGroup, favorite: TextView)

        fun onPhoneClicked()

        fun onVoilaShopButtonClicked()
    }
}
