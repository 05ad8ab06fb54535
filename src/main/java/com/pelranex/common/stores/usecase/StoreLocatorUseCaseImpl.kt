package com.pelranex.common.stores.usecase

/**
 * Upper bound on how many stores a single list result shows.
 */
private const val numberOfStoresToShow = 50
