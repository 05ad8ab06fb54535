package com.pelranex.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sealed, so every subclass must live in this package's module.
 */
sealed class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
