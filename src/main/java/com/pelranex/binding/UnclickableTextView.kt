/*
 * A plain TextView subclass that gives binding adapters a distinct type; defStyleAttr defaults to
 * 0.
 */
package com.pelranex.binding

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class UnclickableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr)
