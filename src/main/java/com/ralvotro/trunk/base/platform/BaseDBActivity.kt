/*
 * Base screen that inflates a data-binding layout and drives a fixed setup sequence. onCreate sets
 * the content view from layoutId, binds the lifecycle and locks portrait. It then sets up the
 * toolbar and calls createVM, initializeDB, initializeData and initializeView in that order, so
 * every hook can use db and vm. A touch while a view has focus hides the soft keyboard before
 * normal dispatch.
 */
package com.ralvotro.trunk.base.platform

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class BaseDBActivity<VM : ViewModel, DB : ViewDataBinding>(private val layoutId: Int) :
    BaseActivity() {
    lateinit var db: DB
    open lateinit var vm: VM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = DataBindingUtil.setContentView(this, layoutId)
        db.lifecycleOwner = this
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must follow setContentView, since initToolbar looks up the toolbar in the inflated
        // layout.
        initToolbar()
        vm = createVM()
        initializeDB()
        initializeData()
        initializeView()

    }


    abstract fun createVM(): VM
    abstract fun initializeDB()

    abstract fun initializeData()

    abstract fun initializeView()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (this.currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                this.currentFocus!!.windowToken,
                0
            )
        }
        return super.dispatchTouchEvent(ev)
    }

}
