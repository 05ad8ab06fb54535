package com.pelranex.productdetails

/**
 * Argument key for the route passed to the fragment.
 */
private const val ROUTE = "route"
