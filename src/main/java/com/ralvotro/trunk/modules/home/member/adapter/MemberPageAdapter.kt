/*
 * Supplies the two member tabs to a ViewPager2, building a new fragment each time the pager asks
 * for a position.
 */
package com.ralvotro.trunk.modules.home.member.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.ralvotro.trunk.modules.home.member.MemberInterceptingFragment
import com.ralvotro.trunk.modules.home.member.MemberNotInterceptFragment

class MemberPageAdapter(activity: HomeActivity) : FragmentStateAdapter(activity) {

    /**
     * Position 0 is the not-intercepted tab and 1 is the intercepting tab. getItemCount reads the
     * size of this map.
     */
    private val tabFragmentsCreator: Map<Int, () -> Fragment> = mapOf(
        0 to { MemberNotInterceptFragment() },
        1 to { MemberInterceptingFragment() }
    )

    override fun getItemCount() = tabFragmentsCreator.size

    override fun createFragment(position: Int): Fragment {
        val creator = tabFragmentsCreator[position]
        
        if (creator != null) {
            return creator.invoke()
        }
        // Any position without a creator, such as 2 or -1, throws here.
        throw IndexOutOfBoundsException()
    }

}
