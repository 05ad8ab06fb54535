/*
 * Navigation delegate for the maintenance screen, adding nothing to BaseNavigationDelegate.
 */
package com.pelranex.common.maintenance

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface MaintenanceNavigationDelegate: BaseNavigationDelegate
