/*
 * Supplies ViewPager2 with two pages, a ProfileFragment at 0 and a TotalViolationFragment at 1.
 */
package com.ralvotro.trunk.modules.account.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvotro.trunk.modules.account.ProfileActivity
import com.ralvotro.trunk.modules.account.ProfileFragment
import com.ralvotro.trunk.modules.account.TotalViolationFragment

class ProfilePageAdapter(activity: ProfileActivity) : FragmentStateAdapter(activity) {

    /**
     * Holds factories rather than instances, so each createFragment call builds a new fragment;
     * the map size sets the page count.
     */
    private val tabFragmentsCreator: Map<Int, () -> Fragment> = mapOf(
            0 to {
                ProfileFragment()
            },
            1 to {
                TotalViolationFragment()
            }
    )

    override fun getItemCount(): Int {
        return tabFragmentsCreator.size
    }

    override fun createFragment(position: Int): Fragment {
        // A position with no entry, for example 2, throws IndexOutOfBoundsException.
        return tabFragmentsCreator[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

}
