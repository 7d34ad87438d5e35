/*
 * Shows the account profile screen: a logout entry behind a confirmation dialog, and two pages in
 * a ViewPager2 supplied by ProfilePageAdapter with a TabLayout above them. createVM links the
 * shared user LiveData in DataCenter to this screen's ProfileVM. initializeView registers the tab
 * listener before the TabLayoutMediator is attached. The mediator inflates a custom view for each
 * tab, and onTabSelected and onTabUnselected then restyle those views. Swiping is turned off, so
 * the page changes only when a tab is tapped.
 */
package com.ralvotro.trunk.modules.account

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.base.view.TitleTxtDialog
import com.ralvotro.trunk.modules.account.adapter.ProfilePageAdapter
import com.ralvotro.trunk.modules.account.viewmodel.ProfileVM

class ProfileActivity : BaseVMActivity<ProfileVM>(R.layout.activity_profile),
    TabLayout.OnTabSelectedListener {

    /**
     * Tab titles, looked up by page position in initTabMediator; if ProfilePageAdapter reports
     * more pages than this array has entries, names[position] throws.
     */
    val names = arrayOf("我的", "违章总揽")

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the status-bar style is set again whenever this
        // screen comes back to the front.
        StatusBarUtil.setStatusBarNoTitle(this)
    }
    override fun createVM(): ProfileVM {
        val vm = ViewModelProvider(this)
            .get(ProfileVM::class.java)
        // The observer is tied to this activity's lifecycle, and null users are skipped, so the VM
        // keeps the last non-null user instead of being cleared.
        DataCenter.instance.userL.observe(this, Observer {
            if (it != null) {
                vm.userL.value = it
            }
        })

        return vm
    }

    override fun initializeView() {
        findViewById<FrameLayout>(R.id.fl_logout).visible()
        findViewById<FrameLayout>(R.id.fl_logout).setOnClickListener {
            TitleTxtDialog(this@ProfileActivity)
                .setAnimationEnable(true)
                .setTitleText("确认登出")
                .setContentText("退出账户则接受不到渣土车违章消息哦")
                .setNegativeText("取消")
                .setPositiveText("登出")
                .setNegativeListener {
                    it?.dismiss()
                }
                .setPositiveListener {
                    // The dialog is not dismissed here; the whole logout is left to DataCenter,
                    // which gets this activity as its context.
                    DataCenter.instance.logout(this@ProfileActivity)
                }.apply {
                    show()
                }
        }
        // This must run before initTabMediator. When attach() adds the tabs it selects tab 0, and
        // that selection reaches onTabSelected only if the listener is already registered, so the
        // first tab gets the selected style.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        findViewById<ViewPager2>(R.id.viewPage).adapter = ProfilePageAdapter(this)
        initTabMediator(names)
        findViewById<ViewPager2>(R.id.viewPage).offscreenPageLimit = 1
        // With user input off, swipes do nothing, and tab clicks routed through the mediator are
        // the only way to change pages.
        findViewById<ViewPager2>(R.id.viewPage).isUserInputEnabled = false
    }

    override fun initializeData() {
        
    }


    /**
     * 绑定 ViewPager
     */
    private fun initTabMediator(names: Array<String>) {
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.viewPage),
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabView = LayoutInflater.from(this).inflate(R.layout.tab_unchecked, null)
                val tab_content = tabView.findViewById<TextView>(R.id.tabContent)
                tab_content.text = names[position]
                // 16 is the unselected size, the same one onTabUnselected restores; a selected tab
                // grows to 20.
                tab_content.textSize = 16F
                tab.customView = tabView
            }
        ).attach()
    }
    /**
     * 选中时显示标记、改变字体与大小
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Every lookup is null-safe, so a null tab or a tab without a custom view is ignored
        // without error.
        val customView: View? = tab?.customView
        val tab_image: ImageView? = customView?.findViewById(R.id.tabImage)
        val tab_content: TextView? = customView?.findViewById(R.id.tabContent)
        tab_image?.setImageResource(R.drawable.tab_sub)
        tab_content?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        tab_content?.textSize = 20F
        tab_image?.visible()
    }

    /**
     * 未选中时隐藏标记、还原字体与大小
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView: View? = tab?.customView
        val tab_image: ImageView? = customView?.findViewById(R.id.tabImage)
        val tab_content: TextView? = customView?.findViewById(R.id.tabContent)
        // The typeface call matches the one in onTabSelected, so selecting a tab changes only its
        // size and its marker.
        tab_content?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        tab_content?.textSize = 16F
        tab_image?.invisible()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
