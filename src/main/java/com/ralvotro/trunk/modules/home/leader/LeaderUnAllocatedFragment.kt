/*
 * Lists unallocated items per area in a tab strip over a ViewPager2, with one fixed leading title
 * followed by one tab per area from UnAllocatedVM. Pages come from UnAllocatedPageAdapter. The
 * area list loads at start and again on each connectivity broadcast, but tabs are built only the
 * first time the adapter is still empty. Tab selection restyles the text view inside each custom
 * tab view.
 */
package com.ralvotro.trunk.modules.home.leader

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.backGround
import com.ralvotro.trunk.base.extension.textColor
import com.ralvotro.trunk.base.platform.BaseVMFragment
import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.CommonReceiver
import com.ralvotro.trunk.modules.home.leader.adapter.UnAllocatedPageAdapter
import com.ralvotro.trunk.modules.home.leader.model.AreaModel
import com.ralvotro.trunk.modules.home.leader.viewmodel.UnAllocatedVM
import kotlinx.android.synthetic.main.fragment_unallocated.*
import unnamed.p2dp

class LeaderUnAllocatedFragment : BaseVMFragment<UnAllocatedVM>(R.layout.fragment_unallocated), TabLayout.OnTabSelectedListener {

    private var areaAdapter: UnAllocatedPageAdapter? = null

    private val titles = arrayListOf("全部")

    private val connectReceiver = CommonReceiver()

    override fun initializeData() {
        connectReceiver.complete = {
            getAreaList()
        }
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment.
        BroadcastUtils.registerBroadcast(activity, connectReceiver, BroadcastName.CONNECTIVITY)
        getAreaList()
    }

    private fun getAreaList() {
        showProgress()
        vm.getAreaList { list, e ->
            e?.let {
                activity?.handleFailure(e)
                return@getAreaList
            }
            list?.let { updateTabs(it) }
            hideProgress()
        }
    }

    private fun updateTabs(models: ArrayList<AreaModel>) {
        // areaAdapter is created in initializeView, and this check depends on it. While the
        // adapter is null or already has pages, the area list returned is ignored.
        if (areaAdapter?.itemCount == 0) {
            titles.addAll(models.map { it.name })
            areaAdapter?.update(models)
            // The titles array is copied at this point, so the mediator's labels follow the title
            // order: the fixed first entry, then each area name in list order.
            initTabMediator(titles.toTypedArray())
        }
    }

    override fun initializeView() {
        areaAdapter = UnAllocatedPageAdapter(this)
        tabLayout.addOnTabSelectedListener(this)
        viewPage.offscreenPageLimit = 4
        viewPage.isUserInputEnabled = false
        // Up to four pages on each side stay created, which limits rebuilding as tabs switch.
        viewPage.adapter = areaAdapter
    }

    /**
     * 负责viewPage2和tabLayout之间的联动
     */
    private fun initTabMediator(titles: Array<String>) {
        // attach() keeps tabs and pages in step, and each tab inflates its own tab_sub view
        // labelled with titles[position].
        TabLayoutMediator(tabLayout, viewPage) { tab, position ->
            val view = LayoutInflater.from(activity).inflate(R.layout.tab_sub, null)
            var textView = view.findViewById<TextView>(R.id.tv_tab_sub)
            textView.text = titles[position]
            tab.customView = view
        }.attach()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        var view = tab?.customView?.findViewById<TextView?>(R.id.tv_tab_sub)
        view?.textColor(R.color.colorWhite)
        view?.backGround(R.drawable.ic_vehicle_route_error)
        // Padding here is 12, 4, 12 and 4 through p2dp. Text size stays 14 in both states, so only
        // colour, background and padding change.
        view?.setPadding(12f.p2dp.toInt(), 4f.p2dp.toInt(), 12f.p2dp.toInt(), 4f.p2dp.toInt())
        view?.textSize = 14f
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        var view = tab?.customView?.findViewById<TextView?>(R.id.tv_tab_sub)
        view?.setTextColor(ContextCompat.getColor(activity, R.color.colorAccentSub))
        view?.textSize = 14f
        view?.background = null
        view?.setPadding(0, 0, 0, 0)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(connectReceiver)
    }

    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment, not to the activity.
     */
    override fun createVM(): UnAllocatedVM = ViewModelProvider(this)[UnAllocatedVM::class.java]

}
