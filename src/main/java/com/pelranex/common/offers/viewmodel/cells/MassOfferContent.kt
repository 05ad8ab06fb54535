/*
 * Describes a mass-offer cell: identifiable content that can be tapped, with a remote image and
 * its own label and callback for terms and conditions, kept apart from the main tap action.
 */
package com.pelranex.common.offers.viewmodel.cells

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.content.TappableContent

interface MassOfferContent : VMDIdentifiableContent, TappableContent {
    val title: String
    val description: String
    val image: VMDImageDescriptor.Remote
    val buttonLabel: String
    val termsAndConditionsButtonLabel: String
    val termsAndConditionsAction: () -> Unit
}
