/*
 * Shows violation pages per area, with a tab strip over a pager that cannot be swiped. The tab
 * titles start with one fixed entry, and the area names fetched from the view model are added
 * after it. A connectivity broadcast starts the fetch again, and updateTabs makes sure titles and
 * pages are filled only once. Each tab uses an inflated custom view that is restyled when it is
 * selected or unselected.
 */
package com.ralvotro.trunk.modules.account

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.backGround
import com.ralvotro.trunk.base.extension.textColor
import com.ralvotro.trunk.base.platform.BaseVMFragment
import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.modules.account.adapter.TotalViolationPageAdapter
import com.ralvotro.trunk.modules.account.viewmodel.TotalViolationVM
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.CommonReceiver
import com.ralvotro.trunk.modules.home.leader.model.AreaModel
import unnamed.p2dp

class TotalViolationFragment : BaseVMFragment<TotalViolationVM>(R.layout.fragment_total_violation), TabLayout.OnTabSelectedListener {

    /**
     * This stays null until initializeView sets it. If it is still null, itemCount is null, the
     * check in updateTabs fails, and no tabs are built.
     */
    private var areaAdapter: TotalViolationPageAdapter? = null
    /**
     * The mediator reads this list by pager position, so position 0 always gets the fixed first
     * title.
     */
    private val titles = arrayListOf("全部")

    private val connectReceiver = CommonReceiver()

    override fun createVM() = ViewModelProvider(this).get(TotalViolationVM::class.java)

    override fun initializeData() {
        // Every connectivity broadcast fetches the areas again, so a load that failed is retried
        // when the network comes back.
        connectReceiver.complete = { getAreaList() }
        // This registration is undone in onDestroy.
        BroadcastUtils.registerBroadcast(activity, connectReceiver, BroadcastName.CONNECTIVITY)
        getAreaList()
    }

    private fun getAreaList() {
        showProgress()
        vm.getAreaList { res, failure ->
            failure?.let {
                activity?.handleFailure(failure)
                return@getAreaList
            }
            res?.let { updateTabs(res) }
            hideProgress()
        }
    }

    private fun updateTabs(models: ArrayList<AreaModel>) {

        // Only the first load that adds pages goes through. For example, 3 areas make 4 titles;
        // later refetches find a non-zero itemCount and change nothing, so titles are never added
        // twice.
        if (areaAdapter?.itemCount == 0) {
            titles.addAll(models.map { it.name })
            areaAdapter?.update(models)

            // This local array shadows the field and is a snapshot that the mediator's lambda
            // keeps.
            val titles = titles.toTypedArray()
            initTabMediator(titles)
        }
    }

    override fun initializeView() {
        areaAdapter = TotalViolationPageAdapter(this)
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        // Up to 4 pages on each side of the current one stay alive, and with input turned off
        // below, pages change only through the tabs.
        requireView().findViewById<ViewPager2>(R.id.viewPage).offscreenPageLimit = 4
        requireView().findViewById<ViewPager2>(R.id.viewPage).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.viewPage).adapter = areaAdapter
    }


    private fun initTabMediator(tabTitles: Array<String>) {
        // attach() links the tabs to the pager, and the lambda gives each tab the title at its
        // position.
        TabLayoutMediator(requireView().findViewById(R.id.tabLayout), requireView().findViewById(R.id.viewPage)) { tab, position ->
            val view = LayoutInflater.from(activity).inflate(R.layout.tab_sub, null)
            val tvTab = view.findViewById<TextView>(R.id.tv_tab_sub)
            tvTab.text = tabTitles[position]
            tab.customView = view
        }.attach()
    }

    /**
     * A selected tab gets white text, a background drawable, and 12 by 4 padding passed through
     * p2dp and cut to whole pixels.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tv = tab?.customView?.findViewById<TextView>(R.id.tv_tab_sub)
        tv?.textColor(R.color.colorWhite)
        tv?.backGround(R.drawable.ic_vehicle_route_error)
        tv?.setPadding(12F.p2dp.toInt(), 4F.p2dp.toInt(), 12F.p2dp.toInt(), 4F.p2dp.toInt())
        tv?.textSize = 14F
    }

    /**
     * This reverses the selected style: accent colour, no background, zero padding. The text size
     * is the same in both states, so only the look changes.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tv = tab?.customView?.findViewById<TextView>(R.id.tv_tab_sub)
        tv?.setTextColor(ContextCompat.getColor(activity, R.color.colorAccentSub))
        tv?.textSize = 14F
        tv?.background = null
        tv?.setPadding(0, 0, 0, 0)
    }

    /**
     * Reselecting a tab is left without any effect.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initializeData.
        activity?.unregisterReceiver(connectReceiver)
    }
}
