/*
 * Marker navigation delegate for the loyalty dialog, adding nothing to BaseNavigationDelegate.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

public interface LoyaltyDialogNavigationDelegate : BaseNavigationDelegate
