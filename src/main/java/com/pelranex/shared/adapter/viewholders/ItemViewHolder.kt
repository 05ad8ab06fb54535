/*
 * A sealed base, so adapters can branch exhaustively over every cell holder.
 */
package com.pelranex.shared.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
