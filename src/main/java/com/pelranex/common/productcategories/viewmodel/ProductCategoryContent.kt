/*
 * One entry in the categories list. It takes its identifier from VMDIdentifiableContent and its
 * loading flag from LoadableContent, and adds a tappable text-and-image button and a display
 * style; as a data class, its equality compares all four fields.
 */
package com.pelranex.common.productcategories.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.viewmodels.common.LoadableContent

data class ProductCategoryContent(
    override val identifier: String,
    override val isLoading: Boolean,
    val button: VMDButtonViewModel<VMDTextImagePairContent>,
    val style: ProductCategoryStyle
) : LoadableContent, VMDIdentifiableContent
