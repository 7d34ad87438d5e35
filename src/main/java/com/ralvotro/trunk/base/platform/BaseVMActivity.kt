/*
 * Activity base whose onCreate sets the layout, locks portrait orientation and sets up the
 * toolbar. It then builds the view model before the data and view hooks, so both hooks can use vm.
 * Back press simply finishes the activity.
 */
package com.ralvotro.trunk.base.platform

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.ViewModel

abstract class BaseVMActivity<VM : ViewModel>(private val layoutId: Int) : BaseActivity() {

    lateinit var vm: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initToolbar()
        vm = createVM()
        initializeData()
        initializeView()
    }

    override fun onBackPressed() {
        finish()
    }

    abstract fun createVM(): VM
    abstract fun initializeData()
    abstract fun initializeView()
}
