/*
 * Member intercept view model that adds a free-text note, kept in noteL so that assigning note
 * notifies observers.
 */
package com.ralvotro.trunk.modules.intercept.viewmodel

import androidx.lifecycle.MutableLiveData

class MemberInterceptingVM : BaseInterceptVM() {

    var noteL = MutableLiveData<String>()
    var note: String?
        get() = noteL.value
        set(value) {
            noteL.value = value
        }

}
