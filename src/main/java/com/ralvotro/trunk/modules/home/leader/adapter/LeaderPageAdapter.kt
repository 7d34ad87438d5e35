/*
 * Supplies three tabs to a ViewPager2 hosted by HomeActivity, mapping positions 0, 1 and 2 to
 * LeaderUnAllocatedFragment, LeaderAllocatedFragment and LeaderIgnoredFragment. The tab count is
 * the map size, and each createFragment call builds a fresh instance through the stored lambda.
 */
package com.ralvotro.trunk.modules.home.leader.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.ralvotro.trunk.modules.home.leader.LeaderAllocatedFragment
import com.ralvotro.trunk.modules.home.leader.LeaderIgnoredFragment
import com.ralvotro.trunk.modules.home.leader.LeaderUnAllocatedFragment

class LeaderPageAdapter(activity: HomeActivity) :
    FragmentStateAdapter(activity) {
    private val tabFragmentsCreator: Map<Int, () -> Fragment> = mapOf(
        0 to { LeaderUnAllocatedFragment() },
        1 to { LeaderAllocatedFragment() },
        2 to { LeaderIgnoredFragment() }
    )

    override fun getItemCount(): Int {
        return tabFragmentsCreator.size
    }

    override fun createFragment(position: Int): Fragment {
        // A position outside 0..2 finds no lambda and throws IndexOutOfBoundsException instead of
        // returning null.
        return tabFragmentsCreator[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
