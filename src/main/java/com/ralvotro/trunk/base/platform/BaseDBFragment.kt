/*
 * Fragment base that pairs a data-binding layout with a view model. onAttach keeps the host as a
 * typed activity, and onCreate builds the view model and loads data. onCreateView inflates the
 * binding, and onViewCreated then runs binding setup before view setup, so both can read db and
 * vm.
 */
package com.ralvotro.trunk.base.platform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class BaseDBFragment<VM : ViewModel, DB: ViewDataBinding>(private val layoutId: Int) : BaseFragment() {

    lateinit var activity: BaseVMActivity<VM>
    lateinit var db: DB
    lateinit var vm: VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseVMActivity<*>)
            // If the host is not a BaseVMActivity, activity stays unset and reading it throws.
            activity = context as BaseVMActivity<VM>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = createVM()
        initializeData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        db = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Binding observation then follows the view's lifecycle rather than the fragment's.
        db.lifecycleOwner = viewLifecycleOwner
        return db.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeDB()
        initializeView()
    }

    abstract fun createVM(): VM
    abstract fun initializeData()
    abstract fun initializeDB()
    abstract fun initializeView()
}
