package com.pelranex.main

import androidx.fragment.app.Fragment
import com.pelranex.common.main.MainSection
import com.pelranex.common.main.viewmodel.MainViewModel
import com.tunjid.androidx.navigation.MultiStackNavigator

/**
 * Gives null instead of throwing when the current fragment cannot be read.
 */
private val MultiStackNavigator.safeCurrent: Fragment?
    get() = try { current } catch (e: Exception) { null }

/**
 * True when the active stack has no previous entry.
 */
private val MultiStackNavigator.activeIsRoot: Boolean
    get() = activeNavigator.previous == null

private fun MainViewModel.indexOf(section: MainSection) : Int {
    // LISTS is always reported at position 2.
    return if(section == MainSection.LISTS) 2 else tabBarSections.indexOf(section)
}
