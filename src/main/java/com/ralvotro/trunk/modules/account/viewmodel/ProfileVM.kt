/*
 * Open, empty base view model extended by CompletedViolationVM and RecordVM.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.platform.BaseViewModel

open class ProfileVM : BaseViewModel() {

}
