/*
 * Navigation contract for the boot error screen; declares nothing beyond BaseNavigationDelegate.
 */
package com.pelranex.common.appbootfailed

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface AppBootErrorNavigationDelegate: BaseNavigationDelegate
