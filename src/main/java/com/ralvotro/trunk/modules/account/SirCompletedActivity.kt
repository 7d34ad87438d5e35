/*
 * Shows an account screen with two tab pages and a logout button that asks for confirmation before
 * calling DataCenter.instance.logout. The pages live in a ViewPager2 whose adapter builds each
 * fragment on demand, and a TabLayoutMediator links it to the TabLayout, giving each tab a custom
 * view inflated from tab_unchecked. The activity also listens to tab changes and restyles those
 * custom views: the selected tab gets 18.5sp text and a visible tab_sub image, and an unselected
 * one goes back to 15sp with the image hidden.
 */
package com.ralvotro.trunk.modules.account

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.base.view.TitleTxtDialog
import com.ralvotro.trunk.modules.account.viewmodel.SirCompletedVM
import kotlinx.android.synthetic.main.activity_sir_completation.*

class SirCompletedActivity :BaseVMActivity<SirCompletedVM>(R.layout.activity_sir_completation),TabLayout.OnTabSelectedListener{
    override fun initializeView() {
        StatusBarUtil.setStatusBarNoTitle(this)
        initTabLayout()
        fl_logout.visible()
        fl_logout.setOnClickListener{
            // The negative button only dismisses the dialog; the positive one hands this activity
            // to DataCenter for logout.
            TitleTxtDialog(this).setAnimationEnable(true).setTitleText("确认登出").setContentText("退出账户则接受不到渣土车违章消息哦")
                .setNegativeText("取消").setPositiveText("登出")
                .setNegativeListener {
                    it?.dismiss()
                }
                .setPositiveListener {
                    DataCenter.instance.logout(this)
                }.show()

        }
    }

    override fun initializeData() {
    }

    // The ViewModel is scoped to this activity, so it lasts across configuration changes.
    override fun createVM(): SirCompletedVM = ViewModelProvider(this)[SirCompletedVM::class.java]

    private fun initTabLayout() {
        // The listener is added before the mediator attaches, so the tab selected while attach()
        // fills the layout is styled too.
        tabLayout.addOnTabSelectedListener(this)
        viewPage.adapter = object : FragmentStateAdapter(this) {
            // Each position maps to a factory lambda, so every createFragment call builds a new
            // fragment, and getItemCount comes from the map size (2).
            private val tabFragmentsCreator: Map<Int, () -> Fragment> = mapOf(
                0 to {TotalViolationFragment()},
                1 to {SirStaticsFragment()}
            )

            override fun getItemCount() = tabFragmentsCreator.size

            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 or 1 has no factory and throws.
                return tabFragmentsCreator[position]?.invoke() ?: throw IndexOutOfBoundsException()
            }
        }
        // Swiping is off, so pages change only by tapping tabs.
        viewPage.isUserInputEnabled = false

        // Indexed by position, so this order must match the fragment map: 0 is
        // TotalViolationFragment, 1 is SirStaticsFragment.
        val tabs= arrayOf("违章总揽","违章统计")
        TabLayoutMediator(tabLayout, viewPage, object :
            TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(
                tab: TabLayout.Tab,
                position: Int
            ) {
                val view = LayoutInflater.from(this@SirCompletedActivity).inflate(R.layout.tab_unchecked,null)
                val textView:TextView = view.findViewById(R.id.tabContent)
                textView.text= tabs[position]
                tab.customView = view
            }
        }).attach()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Each lookup uses ?., so a tab with no custom view or missing child views is left
        // unstyled instead of throwing.
        val view = tab?.customView
        val imageView:ImageView? = view?.findViewById(R.id.tabImage)
        val textView:TextView? = view?.findViewById(R.id.tabContent)
        textView?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        textView?.textSize=15f
        imageView?.invisible()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        val imageView:ImageView? = view?.findViewById(R.id.tabImage)
        val textView:TextView? = view?.findViewById(R.id.tabContent)
        // The drawable is set on every selection before the image is shown.
        imageView?.setImageResource(R.drawable.tab_sub)
        textView?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        textView?.textSize=18.5f
        imageView?.visible()
    }
}
