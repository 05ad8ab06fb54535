/*
 * Safe-cast properties that expose a Fragment in one of three optional roles. Each returns null
 * when the fragment does not implement that interface, so callers use ?. instead of casting.
 */
package com.pelranex.util

import androidx.fragment.app.Fragment
import com.pelranex.common.ResultHandlingFragment
import com.pelranex.shared.UpdatableFragment

val Fragment.tabNavigableFragment: TabNavigableFragment?
    get() = this as? TabNavigableFragment

val Fragment.updatableFragment: UpdatableFragment?
    get() = this as? UpdatableFragment

val Fragment.resultHandlingFragment: ResultHandlingFragment?
    get() = this as? ResultHandlingFragment
