package com.pelranex.common.flyer.viewmodel

import com.pelranex.common.flyer.model.FenrolorFlyer

/** What the flyer details screen opens: the flyer's content URL and publication, in its time zone. */
data class FlyerDetailsNavigationData(
    val flyerUrl: String,
    val flyerId: Int,
    val fenrolorPublication: FenrolorFlyer,
    val timezone: String,
)
