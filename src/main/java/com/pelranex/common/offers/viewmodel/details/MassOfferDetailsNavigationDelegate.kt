/*
 * Marks the navigation callbacks for the mass offer details screen; it declares no members beyond
 * the base delegate.
 */
package com.pelranex.common.offers.viewmodel.details

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface MassOfferDetailsNavigationDelegate : BaseNavigationDelegate
