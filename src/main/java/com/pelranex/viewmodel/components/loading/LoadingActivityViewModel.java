/*
 * Marker type; adds nothing beyond ComponentViewModel's contract.
 */
package com.pelranex.viewmodel.components.loading;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

public interface LoadingActivityViewModel extends ComponentViewModel
{
}
