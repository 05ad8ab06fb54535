/*
 * Picks a non-null fragment counting back from the end: index 0 is the last.
 */
package com.pelranex.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.fragmentAt(stackIndex: Int): Fragment?
        = fragments.filterNotNull().dropLast(stackIndex).lastOrNull()
