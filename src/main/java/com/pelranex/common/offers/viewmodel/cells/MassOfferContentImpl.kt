/*
 * Plain holder that implements MassOfferContent by taking every property, including both
 * callbacks, as constructor values with no defaults or checks.
 */
package com.pelranex.common.offers.viewmodel.cells

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * action is the main tap callback and is kept separate from termsAndConditionsAction.
 */
class MassOfferContentImpl(override val identifier: String,
                           override val title: String,
                           override val description: String,
                           override val image: VMDImageDescriptor.Remote,
                           override val buttonLabel: String,
                           override val action: () -> Unit,
                           override val termsAndConditionsButtonLabel: String,
                           override val termsAndConditionsAction: () -> Unit) : MassOfferContent
