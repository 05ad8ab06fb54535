/*
 * Navigation callback for the phone-number dialog; close receives a result route, or null when
 * dismissed.
 */
package com.pelranex.viewmodel.checkout.address;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nullable;

public interface AddressPhoneNumberEntryDialogNavigationDelegate extends ScreenNavigationDelegate {
    void close(@Nullable SCRATCHRoute route);
}
