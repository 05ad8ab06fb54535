/*
 * Holds an order number, a formatted revised price and a time slot start, and builds one from a
 * route. The order id is the route's second path segment, timeslotStart is parsed with a fixed
 * timestamp pattern, and revisedPrice is parsed as a double and then formatted as currency.
 */
package com.pelranex.order;

import android.util.Log;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.service.CurrencyFormatter;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class OrderInfo implements Serializable {
	/**
	 * Pattern expects a timestamp such as yyyy-MM-ddTHH:mm:ss followed by an offset.
	 */
	private static final DateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

	private final String orderNumber;
	private final Date timeSlotStart;
	private final String revisedPrice;

	public OrderInfo(String orderNumber, String revisedPrice, Date timeSlotStart) {
		this.orderNumber = orderNumber;
		this.revisedPrice = revisedPrice;
		this.timeSlotStart = timeSlotStart;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public Date getTimeSlotStart() {
		return timeSlotStart;
	}

	public String getRevisedPrice() {
		return revisedPrice;
	}

	public static OrderInfo fromRoute(@Nonnull SCRATCHRoute route, @Nonnull CurrencyFormatter currencyFormatter) {
		// Precondition: the route has at least two path segments, otherwise get(1) throws.
		String orderId = route.getPathSegments().get(1);
		Date timeslotStart = parseDate(route.getParam("timeslotStart"));
		// A non-numeric revisedPrice makes Double.parseDouble throw, which fails the whole build.
		String revisedPrice = currencyFormatter.formatCurrency(Double.parseDouble(route.getParam("revisedPrice")));
		return new OrderInfo(orderId, revisedPrice, timeslotStart);
	}

	@Nullable
	private static Date parseDate(String timeslot) {
		try {
			// Every Z in the input is replaced with +00:00 before parsing, so a UTC time written
			// with a trailing Z is given as an explicit offset.
			return SIMPLE_DATE_FORMAT.parse(timeslot.replace("Z", "+00:00"));
		} catch (ParseException e) {
			Log.e(OrderInfo.class.getName(), "Unable to parse date", e);
			// A parse failure yields a null start time instead of propagating the exception.
			return null;
		}
	}
}
