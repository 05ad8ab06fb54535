/*
 * Fields for a "why subscribe" More cell: a title, four text lines, a checkmark image and a
 * background image.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

interface MoreCellContentWhySubscribe {
    val title: String
    val line1: String
    val line2: String
    val line3: String
    val line4: String
    val checkmark: VMDImageDescriptor.Local
    val background: VMDImageDescriptor.Local
}
