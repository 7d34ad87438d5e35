/*
 * Fragment base like the data-binding variant, but it inflates a plain layout. onAttach keeps a
 * typed host activity, and onCreate builds the view model and loads data. onViewCreated sets up
 * the view. Progress is shown or hidden by toggling an overlay that is looked up in the host
 * activity by id.
 */
package com.ralvotro.trunk.base.platform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import com.ralvotro.trunk.R

abstract class BaseVMFragment<VM : ViewModel>(private val layoutId: Int) : BaseFragment() {

    lateinit var activity: BaseVMActivity<VM>
    lateinit var vm: VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseVMActivity<*>)
            activity = context as BaseVMActivity<VM>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = createVM()
        initializeData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    internal fun showProgress() {
        progressStatus(View.VISIBLE)
    }

    internal fun hideProgress() {
        progressStatus(View.GONE)
    }

    /**
     * The overlay is found anew on each call; if the host layout lacks it, the ?. makes this do
     * nothing, but an unset activity throws.
     */
    private fun progressStatus(viewStatus: Int) {
        activity.findViewById<FrameLayout>(R.id.fl_progress)?.visibility = viewStatus
    }

    abstract fun createVM(): VM
    abstract fun initializeData()
    abstract fun initializeView()
}
