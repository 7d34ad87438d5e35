/*
 * Renders each reason string as a tag in a FlowLayout, styled from the ReasonTYPE at the same
 * index. Selections are reported to a callback that takes no arguments.
 */
package com.ralvotro.trunk.modules.home.common

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.backGround
import com.ralvotro.trunk.base.extension.textColor
import com.ralvotro.trunk.modules.home.member.model.ReasonTYPE
import com.zhy.view.flowlayout.FlowLayout

class TagAdapter(private val data: List<ReasonTYPE>, tags: List<String>) :
    com.zhy.view.flowlayout.TagAdapter<String>(tags) {
    override fun getView(parent: FlowLayout?, position: Int, dataStr: String): View {

        val tagTv = LayoutInflater.from(parent?.context).inflate(
            R.layout.item_tag,
            parent, false
        )
        tagTv.findViewById<TextView>(R.id.tv_reason).apply {
            text = dataStr
            // data is indexed by the tag's position, so it must hold at least as many entries as
            // tags.
            backGround(data[position].resource)
            textColor(data[position].textColor)
        }
        return tagTv
    }

    override fun onSelected(position: Int, view: View) {
        super.onSelected(position, view)
        // Runs after the library's own selection handling. The callback receives no position or
        // view.
        itemClickListener()
    }

    /**
     * Defaults to a no-op, so selecting a tag does nothing extra until a listener is assigned.
     */
    internal var itemClickListener: () -> Unit = {}
}
