/*
 * Common Fragment superclass for the fragment bases; it adds no behavior.
 */
package com.ralvotro.trunk.base.platform

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

}
