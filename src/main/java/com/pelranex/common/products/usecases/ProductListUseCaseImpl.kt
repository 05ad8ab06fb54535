package com.pelranex.common.products.usecases

/**
 * Items per page; also scales currentPageIndex into the query offset.
 */
const val DEFAULT_PAGE_SIZE = 20
