/*
 * These reified helpers fetch a ViewModel of type T scoped to the activity or fragment and run
 * body on it. The body runs on every call, even when the provider returns an existing instance.
 */
package com.ralvotro.trunk.base.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> FragmentActivity.viewModel(body: T.() -> Unit): T {
    val vm = ViewModelProvider(this)[T::class.java]
    vm.body()
    return vm
}

inline fun <reified T : ViewModel> Fragment.viewModel(body: T.() -> Unit): T {
    val vm = ViewModelProvider(this)[T::class.java]
    vm.body()
    return vm
}
