package com.quaderel.app.ui.widget.session

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a nested session's row; SessionsRecyclerAdapter binds its SessionItemLayout. */
class NestedSessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
