package com.pelranex.common.main.viewmodel

/**
 * The views of the main screen a spotlight can point at. The main screen shows no spotlight (its
 * use case only emits NotSet), so there are none yet.
 */
enum class MainSpotlightTarget
