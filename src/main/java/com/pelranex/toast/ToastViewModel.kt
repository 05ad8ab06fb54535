/*
 * Holds the current toast as Compose state, null until set, so readers recompose on change.
 */
package com.pelranex.toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.pelranex.common.toast.Toast

class ToastViewModel : ViewModel() {
    var toast: MutableState<Toast?> = mutableStateOf<Toast?>(null)
}
