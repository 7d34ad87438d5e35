/*
 * Empty view model for the home module that adds nothing to BaseViewModel.
 */
package com.ralvotro.trunk.modules.home.common.viewmodel

import com.ralvotro.trunk.base.platform.BaseViewModel

class HomeVM :BaseViewModel() {

}
