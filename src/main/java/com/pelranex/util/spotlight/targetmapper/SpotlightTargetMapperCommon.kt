/*
 * Maps a target of type T, with a binding B, to views, or returns null.
 */
package com.pelranex.util.spotlight.targetmapper

import com.pelranex.util.spotlight.MappedTarget

interface SpotlightTargetMapperCommon<T, B> {

    fun getMappedTarget(
        target: T,
        binding: B
    ): MappedTarget?
}
