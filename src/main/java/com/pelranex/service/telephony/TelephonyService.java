/*
 * Contract for checking whether a phone number can be dialed, and then placing the call.
 */
package com.pelranex.service.telephony;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

/**
 * Phone calls from the app (a store's number).
 */
public interface TelephonyService {
    /**
     * Whether the device has an app that can dial the number.
     */
    SCRATCHObservable<Boolean> canCall(@Nonnull String phoneNumber);

    /**
     * The number must not be null.
     */
    void call(@Nonnull String phoneNumber);
}
