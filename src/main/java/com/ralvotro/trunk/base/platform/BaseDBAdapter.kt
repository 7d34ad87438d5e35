/*
 * Base RecyclerView adapter sized by collection. Assigning a new list refreshes every row, while
 * editing the list in place sends no notification.
 */
package com.ralvotro.trunk.base.platform

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

abstract class BaseDBAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var collection: ArrayList<T> by Delegates.observable(arrayListOf()) { _, _, _ ->
        notifyDataSetChanged()
    }
    internal var itemClickListener: (T, Int) -> Unit = { _, _ -> }

    override fun getItemCount(): Int = collection.size

}
