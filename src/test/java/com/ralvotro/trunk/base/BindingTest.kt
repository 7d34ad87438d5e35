/*
 * Checks through Robolectric that the leader row layout, inflated with DataBindingUtil and bound
 * to an ItemLeaderVM, renders its model: the plate text, the colorRed text colour when is_focus is
 * true, the address, and a dash for an empty company name. The activity is built only to supply a
 * themed context and layout inflater.
 */
package com.ralvotro.trunk.base

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvotro.trunk.BR
import com.ralvotro.trunk.R
import com.ralvotro.trunk.databinding.ItemLeaderUnallocatedBinding
import com.ralvotro.trunk.modules.home.common.RemarkActivity
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A data-bound row inflated through DataBindingUtil (the app's mapper) shows its model. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {

    @Test
    fun leaderRowShowsPlateInFocusColourAndDashForNoCompany() {
        val activity = Robolectric.buildActivity(RemarkActivity::class.java).setup().get()
        // The generated BR table must map BR.vm back to the variable name "vm" before any row is
        // inflated.
        assertEquals("vm", DataBindingUtil.convertBrIdToString(BR.vm))
        val row: ItemLeaderUnallocatedBinding =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.item_leader_unallocated, FrameLayout(activity), false)
        row.vm = ItemLeaderVM().apply {
            model.plate_no = "沪A12345"
            model.address = "世纪大道"
            model.company_name = ""
            model.is_focus = true
        }
        // Data binding applies changes on the next frame; executePendingBindings applies them now,
        // so the asserts read bound values.
        row.executePendingBindings()
        assertEquals("沪A12345", row.tvPlateNo.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), row.tvPlateNo.currentTextColor)
        assertEquals("世纪大道", row.tvAddress.text.toString())
        // An empty company_name is expected to show as "-", not as blank text.
        assertEquals("-", row.tvCompany.text.toString())
    }
}
