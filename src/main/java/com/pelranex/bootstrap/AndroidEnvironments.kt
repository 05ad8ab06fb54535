/*
 * Maps the build's environment flavor to an environment; any flavor other than playstore or
 * production falls back to staging.
 */
package com.pelranex.bootstrap

import com.pelranex.BuildConfig
import com.pelranex.common.environment.Environments
import com.pelranex.common.environment.PelranexEnvironment

fun getCommonEnvironment(): PelranexEnvironment = when (BuildConfig.FLAVOR_environment) {
    "playstore" -> Environments.store()
    "production" -> Environments.production()
    else -> Environments.staging()
}

/**
 * Returns the same flavor choice as a plain name, so playstore becomes store.
 */
fun getCoreEnvironment(): String = when (BuildConfig.FLAVOR_environment) {
    "playstore" -> "store"
    "production" -> "production"
    else -> "staging"
}
