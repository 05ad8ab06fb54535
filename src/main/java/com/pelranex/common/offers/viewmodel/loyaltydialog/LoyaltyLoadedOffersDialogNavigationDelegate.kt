/*
 * Marks the navigation delegate of the loaded-offers loyalty dialog and adds no members to
 * BaseNavigationDelegate.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface LoyaltyLoadedOffersDialogNavigationDelegate :
    BaseNavigationDelegate
