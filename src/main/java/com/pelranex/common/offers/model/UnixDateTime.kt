package com.pelranex.common.offers.model

/** A date as Unix time in milliseconds, as the offers API sends it. */
typealias UnixDateTime = Long
