/*
 * Pairs each sort option's radio-button model with a string identifier so that list views can key
 * each row.
 */
package com.pelranex.common.products.viewmodels.dialogs.sort

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.products.viewmodels.dialogs.VMDRadioButtonItemViewModel

data class ProductSortListItem(
    override val identifier: String,
    val content: VMDRadioButtonItemViewModel
) : VMDIdentifiableContent
