/*
 * Holds the SubTotalFragment pages for ViewPager2, which update rebuilds from area models: one
 * page without arguments first, then one page per area that carries its area_id.
 */
package com.ralvotro.trunk.modules.account.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvotro.trunk.modules.account.SubTotalFragment
import com.ralvotro.trunk.modules.home.leader.model.AreaModel

class TotalViolationPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Empty until update is called, so the pager shows no pages before then.
     */
    private var tabFragmentsCreator = ArrayList<SubTotalFragment>()


    override fun getItemCount(): Int {
        return tabFragmentsCreator.size
    }

    override fun createFragment(position: Int): Fragment {
        return tabFragmentsCreator[position]
    }

    fun update(models: ArrayList<AreaModel>) {
        tabFragmentsCreator.clear()
        // For example, two areas give three pages, with positions 1 and 2 holding those areas' ids
        // under "areaID".
        tabFragmentsCreator = arrayListOf(SubTotalFragment())
        models.forEach {
            val fragment = SubTotalFragment()
            val args = Bundle()
            args.putString("areaID", it.area_id)
            fragment.arguments = args
            tabFragmentsCreator.add(fragment)
        }
        // Makes the pager reread the page count and pages after the list is rebuilt.
        notifyDataSetChanged()
    }

}
