/*
 * Lets the user pick a checkout time slot: a day in a week-mode calendar and an hour in a spinner,
 * talking to a CheckoutTimeSlotsPresenter in both directions. The presenter pushes data in through
 * setAvailableDates, setAvailableHours and setTimeSlotSelected. The view reports a tapped day with
 * changeDate and a chosen hour with reserveTimeSlot. The day list, hour list, selected day and
 * spinnerSelectedByUser are shared by the calendar listener, the spinner listeners and the
 * presenter callbacks. setChildPresenter must run before attachListener, and a day tap can only
 * resolve selectedDate once dates have arrived.
 */
package com.pelranex.checkout.timeslot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.extensions.setTextPixelSize
import com.dralanor.coffeeshop.extensions.bindColor
import com.dralanor.coffeeshop.extensions.bindDimen
import com.dralanor.itch.core.ItchInjectable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewTimeslotBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter
import com.pelranex.presenter.timeslots.viewdata.TimeSlotDateViewData
import com.pelranex.presenter.timeslots.viewdata.TimeSlotHourViewData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@ItchInjectable
class TimeslotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    CheckoutTimeSlotsPresenter.Listener,
    ChildPresenterView<CheckoutTimeSlotsPresenter> {

    /**
     * Filled by the inject call in init, which runs before the header setup and the spinner prompt
     * read it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var localizedStringSource: LocalizedStringSource
    private val darkText by bindColor(R.color.onBackground)
    private val spinnerSelectedTextSize by bindDimen(R.dimen.profile_preferences_spinner_selected_text_size)
    /**
     * Property initializers run in textual order before the init block, so the inflated binding
     * already exists when init configures the pickers.
     */
    private val binding = ViewTimeslotBinding.inflate(LayoutInflater.from(context), this, true)

    private var presenter: CheckoutTimeSlotsPresenter? = null
    private var availableDateList: List<TimeSlotDateViewData>? = null
    private var timeSlotHourList: List<TimeSlotHourViewData>? = null
    private var currentlySelectedTimeslot: TimeSlotHourViewData? = null
    private var selectedDate: TimeSlotDateViewData? = null
    /**
     * Set by the spinner's touch listener and cleared each time it is consumed or the spinner is
     * changed in code, so only a selection that follows a touch reserves a slot.
     */
    private var spinnerSelectedByUser = false

    init {
        AndroidScope.get().inject(this)
        setupDayHeaders()
        setupMonthHeaders()
        initDatePicker()
        initTimeSlotPicker()
        binding.datePicker.setDateTextAppearance(R.style.CustomCalendarTextAppearance)
    }

    private fun initDatePicker() {
        // Until the presenter sends dates, today is the earliest selectable day; setAvailableDates
        // later replaces these bounds.
        binding.datePicker.state().edit()
            .setMinimumDate(Date())
            .setCalendarDisplayMode(CalendarMode.WEEKS)
            .commit()

        // The callback also fires on deselection, which is ignored.
        binding.datePicker.setOnDateChangedListener { _, calendarDay, selected ->
            if (selected) {
                spinnerSelectedByUser = false

                // Produces the same yyyy-MM-dd shape that item.date uses, so plain string equality
                // matches the day.
                val formattedCal = dateFormatter.format(calendarDay.date)
                // The last matching entry wins; if nothing matches, selectedDate keeps its
                // previous value.
                availableDateList?.let {
                    for (item in it) {
                        if (item.date == formattedCal) {
                            selectedDate = item
                        }
                    }
                }

                // The presenter is told even when no entry matched.
                presenter?.changeDate(formattedCal)
            }
        }
    }

    private fun initTimeSlotPicker() {
        setTimeSlotPickerItemSelectedListener()
        // Returning false lets the spinner still handle the touch; the flag only marks the next
        // selection as user-made.
        binding.timeSlotPicker.setOnTouchListener { _, _ ->
            spinnerSelectedByUser = true
            false
        }
        binding.timeSlotPicker.prompt =
            localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_HOUR)
    }

    private fun setTimeSlotPickerItemSelectedListener() {
        binding.timeSlotPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // Also fires for setSelection calls and adapter swaps, which is why selectSpinnerItem
            // checks spinnerSelectedByUser.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (parent != null) {
                    styleSelectedSpinner(parent)
                    selectSpinnerItem(position)
                }
            }
        }
    }

    private fun styleSelectedSpinner(parent: AdapterView<*>) {
        // Child 0 is the view shown in the closed spinner; it is restyled on every selection.
        val selectedText = parent.getChildAt(0)
        if (selectedText is TextView) {
            selectedText.setTextAppearance(R.style.Text_Label_SmallRegular)
            selectedText.setTextColor(darkText)
            selectedText.setTextPixelSize(spinnerSelectedTextSize.toInt())
        }
    }

    private fun selectSpinnerItem(position: Int) {
        if (spinnerSelectedByUser) {
            spinnerSelectedByUser = false
            // Subtract 1 from the selected position to skip the first item, which is the prompt.
            val index: Int = if (position == 0)
                0
            else
                position - 1

            // getOrNull yields null when the hour list is unset or the index is out of range, and
            // then nothing is reserved.
            val selectedTimeSlot: TimeSlotHourViewData? = timeSlotHourList?.getOrNull(index)
            // A local copy lets the mutable property be smart-cast to non-null.
            val selectedDate: TimeSlotDateViewData? = selectedDate
            if (selectedDate != null && selectedTimeSlot != null) {
                presenter?.reserveTimeSlot(selectedDate, selectedTimeSlot)
                // Recorded only after reserveTimeSlot has been called with both values present.
                currentlySelectedTimeslot = selectedTimeSlot
            }
        }
    }

    private fun setupMonthHeaders() {
        // The array is indexed by month, so the twelve strings must stay in January-to-December
        // order.
        binding.datePicker.setTitleMonths(
            arrayOf(
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_JANUARY),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_FEBRUARY),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_MARCH),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_APRIL),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_MAY),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_JUNE),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_JULY),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_AUGUST),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_SEPTEMBER),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_OCTOBER),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_NOVEMBER),
                localizedStringSource.get(LocalizedString.MONTH_OF_YEAR_DECEMBER)
            )
        )
    }

    private fun setupDayHeaders() {
        // The labels start on Sunday.
        binding.datePicker.setWeekDayLabels(
            arrayOf(
                localizedStringSource.get(LocalizedString.CALENDAR_HEADER_SUNDAY),
                localizedStringSource.get(LocalizedString.CALENDAR_HEADER_MONDAY),
                localizedStringSource.get(LocalizedString.CALENDAR_HEADER_TUESDAY),
                localizedStringSource.get(LocalizedString.CALENDAR_HEADER_WEDNESDAY),
                localizedStringSource.get(LocalizedString.CALENDAR_HEADER_THURSDAY),
                localizedStringSource.get(LocalizedString.CALENDAR_HEADER_FRIDAY),
                localizedStringSource.get(LocalizedString.CALENDAR_HEADER_SATURDAY)
            )
        )
    }

    /**
     * Must precede attachListener, because until then presenter is null and the attach call does
     * nothing.
     */
    override fun setChildPresenter(childPresenter: CheckoutTimeSlotsPresenter) {
        this.presenter = childPresenter
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }

    override fun setAvailableDates(dates: List<TimeSlotDateViewData>) {
        // An empty list is ignored, so the previous dates, bounds and decorators stay in place.
        if (dates.isNotEmpty())  {
            availableDateList = dates

            // Drops the previous DateKeeper so decorators don't pile up across updates.
            binding.datePicker.removeDecorators()

            val selectableDates = ArrayList<CalendarDay>()
            // The bounds come from the first and last entries, so the list must be in ascending
            // date order.
            binding.datePicker.state().edit()
                .setMinimumDate(calendarDayFromString(dates[0].date))
                .setMaximumDate(calendarDayFromString(dates[dates.size - 1].date))
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit()

            // Non-selectable days stay inside the range but are disabled by the decorator.
            for (item in dates) {
                if (item.isSelectable) {
                    selectableDates.add(calendarDayFromString(item.date))
                }
            }

            binding.datePicker.addDecorator(DateKeeper(selectableDates))

            setupDayHeaders()
            setupMonthHeaders()
        }
    }

    override fun setAvailableHours(date: TimeSlotDateViewData?, hours: List<TimeSlotHourViewData>) {
        // Clearing the flag keeps the selection event raised by the new adapter from reserving a
        // slot.
        timeSlotHourList = hours
        spinnerSelectedByUser = false
        val timeSlotsString: List<String> = hours.map { it.displayText }

        val adapter: ArrayAdapter<String?> = ArrayAdapter(context, android.R.layout.simple_spinner_item, timeSlotsString)
        adapter.setDropDownViewResource(R.layout.item_fragment_profile_preferences_substitution_item)
        // The wrapper puts an item_no_hour_selected row at position 0, which shifts every hour by
        // one position.
        val nothingSelectedSpinnerAdapter = NothingSelectedSpinnerAdapter(adapter, R.layout.item_no_hour_selected, context)
        binding.timeSlotPicker.adapter = nothingSelectedSpinnerAdapter
    }

    override fun setTimeSlotSelected(selectedDate: TimeSlotDateViewData?, selectedHour: TimeSlotHourViewData?) {
        // Unlike a calendar tap, this also stores null.
        this.selectedDate = selectedDate
        if (selectedDate != null) {
            binding.datePicker.setSelectedDate(calendarDayFromString(selectedDate.date))
        }
        currentlySelectedTimeslot = selectedHour
        spinnerSelectedByUser = false
        selectedHour?.let {
            binding.timeSlotPicker.prompt = it.displayText
        }
        timeSlotHourList?.let {
            for (item in it) {
                // Uses equals; indexOf returns the first equal element, so hour index 2 becomes
                // spinner position 3. The resulting onItemSelected call does not reserve, since
                // the flag was just cleared.
                if (item == selectedHour) {
                    // The + 1 is to ignore the prompt on the first position
                    binding.timeSlotPicker.setSelection(it.indexOf(item) + 1)
                }
            }
        }
    }

    override fun displayError(message: String) {
        binding.errorMessage.visibility = View.VISIBLE
        binding.errorMessage.text = message
    }

    /**
     * Uses the same TextView as displayError, so hideAvailabilityPeriodChangedMessage hides errors
     * too.
     */
    override fun displayAvailabilityPeriodChangedMessage(message: String) {
        binding.errorMessage.visibility = View.VISIBLE
        binding.errorMessage.text = message
    }

    override fun hideAvailabilityPeriodChangedMessage() {
        binding.errorMessage.visibility = View.GONE
    }

    private fun calendarDayFromString(date: String): CalendarDay {
        // Reads fixed positions: characters 0-3 are the year, 5-6 the month and 8-9 the day. A
        // month field of 07 becomes 6. Shorter strings throw StringIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        return CalendarDay.from(date.substring(0, 4).toInt(), date.substring(5, 7).toInt() - 1, date.substring(8, 10).toInt())
    }

    /**
     * Disables every visible day that is not in the list, using CalendarDay equality in a linear
     * contains check per day.
     */
    class DateKeeper(private var calendarDays: java.util.ArrayList<CalendarDay>) :
        DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay?): Boolean {
            // We disable (make non-clickable) any date not in calendarDays
            return !calendarDays.contains(day)
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setDaysDisabled(true)
        }
    }

    companion object {
        /**
         * One SimpleDateFormat is shared by all instances and is not thread-safe; here it is used
         * only from the calendar listener. Locale.US keeps the digits ASCII so the output matches
         * the stored date strings.
         */
        private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
