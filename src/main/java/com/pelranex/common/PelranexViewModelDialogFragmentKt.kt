/*
 * Extension helpers for DialogFragment: one adds it through a transaction that tolerates state
 * loss, the other sizes its window to a share of the screen width.
 */
@file:JvmName("PelranexViewModelDialogFragmentKt")

package com.pelranex.common

import android.content.res.Resources
import android.graphics.Rect
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowingStateLoss(fragmentManager: FragmentManager) {
    fragmentManager.beginTransaction()
        .add(this, javaClass.name)
        .commitAllowingStateLoss()
}

/**
 * Example: percentage 90 on a 1080-pixel-wide display gives 972 pixels, while the height wraps its
 * content.
 */
fun DialogFragment.setWidthPercent(percentage: Int) {
    val size = Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
    val width = size.width().toFloat() * percentage / 100
    dialog?.window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
}
