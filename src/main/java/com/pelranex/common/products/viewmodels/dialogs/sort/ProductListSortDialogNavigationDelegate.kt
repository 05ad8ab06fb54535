/*
 * Declares no members of its own; it only extends BaseNavigationDelegate.
 */
package com.pelranex.common.products.viewmodels.dialogs.sort

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface ProductListSortDialogNavigationDelegate : BaseNavigationDelegate
