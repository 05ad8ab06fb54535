/*
 * Marker type for the filter dialog's navigation; adds nothing to BaseNavigationDelegate.
 */
package com.pelranex.common.products.viewmodels.dialogs.filter

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface ProductListFilterDialogNavigationDelegate : BaseNavigationDelegate
