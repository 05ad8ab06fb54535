/*
 * Pairs a label with local checkbox images, compared by value.
 */
package com.pelranex.common.offers.viewmodel.cells

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

data class MultiOfferSection(
    val checkboxes: List<VMDImageDescriptor.Local>, val label: String
)
