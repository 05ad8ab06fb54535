/*
 * Holds the text to show on a maintenance page and whether that page is active.
 */
package com.pelranex.common.maintenance.viewdata

class MaintenancePageViewData(
    val message: String,
    val isActive: Boolean
)
