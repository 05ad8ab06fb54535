/*
 * Maps main-screen spotlight targets to views, and currently returns null for every target, so
 * none of them produce a step.
 */
package com.pelranex.util.spotlight.targetmapper

import com.pelranex.common.main.viewmodel.MainSpotlightTarget
import com.pelranex.databinding.MainActivityBinding
import com.pelranex.util.spotlight.MappedTarget

object MainSpotlightTargetMapper : SpotlightTargetMapperCommon<MainSpotlightTarget, MainActivityBinding> {
    override fun getMappedTarget(
        target: MainSpotlightTarget,
        binding: MainActivityBinding
    ): MappedTarget? = null
}
