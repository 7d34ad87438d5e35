/*
 * Supplies ViewPager2 pages: first an IgnoredFragment without arguments, then one per area
 * carrying its area_id under "areaID", so two areas give three pages. The list starts empty, so no
 * pages appear until update runs.
 */
package com.ralvotro.trunk.modules.home.leader.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvotro.trunk.modules.home.leader.IgnoredFragment
import com.ralvotro.trunk.modules.home.leader.model.AreaModel

class IgnoredPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {


    private var tabFragments: ArrayList<IgnoredFragment> = ArrayList()

    override fun getItemCount(): Int {
        return tabFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than creating a new one on each call.
        return tabFragments[position]
    }

    fun update(models: ArrayList<AreaModel>) {
        tabFragments.clear()
        tabFragments = arrayListOf(
            IgnoredFragment()
        )

        models.forEach {
            val fragment = IgnoredFragment()
            val bundle = Bundle()
            bundle.putString("areaID", it.area_id)
            fragment.arguments = bundle
            tabFragments.add(fragment)
        }

        notifyDataSetChanged()
    }


}
