/*
 * Content for a shopping cart button: an image and an optional item count text.
 */
package com.pelranex.common.viewmodels.topbar

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

data class ShoppingCartButtonContent(val image: VMDImageResource, val itemCount: String?) : VMDContent
