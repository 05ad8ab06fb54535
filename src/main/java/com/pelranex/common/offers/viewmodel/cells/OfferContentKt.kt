/*
 * Declares an empty class OfferContentKt with no members.
 */
package com.pelranex.common.offers.viewmodel.cells

class OfferContentKt
