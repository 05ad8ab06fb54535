/*
 * Like SpotlightTargetMapperCommon, but the target type is fixed to SpotlightTargetedItem and only
 * the binding varies.
 */
package com.pelranex.util.spotlight.targetmapper

import com.pelranex.util.spotlight.MappedTarget
import com.pelranex.viewmodel.spotlight.SpotlightTargetedItemList

interface SpotlightTargetMapperCore<B> {

    fun getMappedTarget(
        target: SpotlightTargetedItemList.SpotlightTargetedItem,
        binding: B
    ): MappedTarget?
}
