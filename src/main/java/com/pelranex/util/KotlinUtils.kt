/*
 * Small Kotlin helpers: null-safe Boolean reads, snackbars anchored on a fragment's root view, and
 * an activity resumed check.
 */
package com.pelranex.util

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar

/**
 * Treats null as false, e.g. null.check() == false and true.check() == true.
 */
fun Boolean?.check() = this ?: false

fun Fragment.shortRootSnackBar(message: String) {
    // Does nothing while the fragment has no view, so calls made before onCreateView or after
    // onDestroyView show nothing.
    view?.run {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
    }
}

fun Fragment.longRootSnackBar(message: String) {
    view?.run {
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    }
}

fun Fragment.shortRootSnackBar(@StringRes stringRes: Int) {
    view?.run {
        Snackbar.make(this, stringRes, Snackbar.LENGTH_SHORT).show()
    }
}

/**
 * True only in the RESUMED state, since RESUMED is the highest lifecycle state.
 */
val AppCompatActivity.isResumed get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
