/*
 * A text view model that also exposes the character ranges to render in bold.
 */
package com.pelranex.common.viewmodels.voila.dialog

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import kotlin.ranges.IntRange

interface BoldTextViewModel : VMDTextViewModel {
    val boldTextRanges: List<IntRange>
}
