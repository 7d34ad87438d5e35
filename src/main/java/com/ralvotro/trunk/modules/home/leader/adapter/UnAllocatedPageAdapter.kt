/*
 * Builds the ViewPager2 pages for unallocated items. There is one UnAllocatedFragment for each
 * area, and a leading page comes before them. update throws away the old page list and rebuilds it
 * from the given areas, then refreshes the pager.
 */
package com.ralvotro.trunk.modules.home.leader.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralvotro.trunk.modules.home.leader.UnAllocatedFragment
import com.ralvotro.trunk.modules.home.leader.model.AreaModel

class UnAllocatedPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabFragments: ArrayList<UnAllocatedFragment> = arrayListOf()

    override fun getItemCount(): Int = tabFragments.size

    override fun createFragment(position: Int): Fragment {
        return tabFragments[position]
    }

    fun update(models: ArrayList<AreaModel>) {
        tabFragments.clear()
        // The leading page has no arguments, so it carries no areaID. With two area models,
        // getItemCount becomes 3.
        tabFragments.add(UnAllocatedFragment())
        models.forEach {

            val fragment = UnAllocatedFragment().apply {
                val bundle = Bundle()
                // Each area page gets its area_id under the "areaID" key.
                bundle.putString("areaID", it.area_id)
                arguments = bundle
            }
            tabFragments.add(fragment)

        }
        notifyDataSetChanged()
    }
}
