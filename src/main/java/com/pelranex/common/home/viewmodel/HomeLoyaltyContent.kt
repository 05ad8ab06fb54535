/*
 * Models each state a loyalty section can show, from loading through empty, error, call to action
 * and offers, with each state carrying only the data needed to draw it.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

sealed interface HomeLoyaltyContent {
    /**
     * Loading holds no data, so one shared object stands for every loading state.
     */
    data object Loading : HomeLoyaltyContent
    data class Empty(val image: VMDImageDescriptor, val title: String, val message: String) : HomeLoyaltyContent
    /**
     * Unlike Empty, Error accepts only a local image descriptor and names its body text
     * description.
     */
    data class Error(val image: VMDImageDescriptor.Local, val title: String, val description: String) : HomeLoyaltyContent
    data class CallToAction(
        val logo: VMDImageDescriptor.Local,
        val text: AttributedTextContent,
        val button: VMDButtonViewModel<VMDTextContent>
    ) : HomeLoyaltyContent
    /**
     * An empty offer list is still a valid Offers value; nothing in this type turns it into Empty.
     */
    data class Offers(val offerList: List<OfferContent>) : HomeLoyaltyContent
}
