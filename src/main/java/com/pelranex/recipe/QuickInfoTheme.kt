/*
 * Resolves the text, separator and drawable colors for a quick info block from the chosen
 * QuickInfoThemeEnum flavor. Each public getter picks a color resource id through its own private
 * when, then turns that id into a color int with ContextCompat against the stored context. The
 * HOME_PAGE flavor maps all three colors to white.
 */
package com.pelranex.recipe

import android.content.Context
import androidx.core.content.ContextCompat
import com.pelranex.R

class QuickInfoTheme(
    private val context: Context,
    private val flavor: QuickInfoThemeEnum
) {
    fun textColor(): Int {
        return ContextCompat.getColor(context, getTextColorInt())
    }

    fun separatorColor(): Int {
        return ContextCompat.getColor(context, getSeparatorColorInt())
    }

    fun drawableColor(): Int {
        return ContextCompat.getColor(context, getDrawableColorInt())
    }

    /**
     * The when is exhaustive over the enum, so adding a flavor forces a new branch here and in the
     * two sibling mappers.
     */
    private fun getTextColorInt(): Int {
        return when (flavor) {
            QuickInfoThemeEnum.HOME_PAGE -> R.color.white
            QuickInfoThemeEnum.DEFAULT -> R.color.onBackground
        }
    }

    private fun getSeparatorColorInt(): Int {
        return when (flavor) {
            QuickInfoThemeEnum.HOME_PAGE -> R.color.white
            QuickInfoThemeEnum.DEFAULT -> R.color.separatorColor
        }
    }

    private fun getDrawableColorInt(): Int {
        return when (flavor) {
            QuickInfoThemeEnum.HOME_PAGE -> R.color.white
            QuickInfoThemeEnum.DEFAULT -> R.color.accent
        }
    }
}
