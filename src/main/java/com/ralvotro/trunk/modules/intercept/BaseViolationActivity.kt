/*
 * Base class for the violation screens; it picks up the Intent for this screen, holding an
 * optional vehicle detail, from DataCenter's intentMap, using the Intent class name as the key.
 */
package com.ralvotro.trunk.modules.intercept

import androidx.databinding.ViewDataBinding
import com.ralvotro.trunk.base.platform.BaseCompleteIntent
import com.ralvotro.trunk.base.platform.BaseDBActivity
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel

abstract class BaseViolationActivity<VM : BaseViewModel, DB : ViewDataBinding>(private val layoutId: Int) :
    BaseDBActivity<VM, DB>(layoutId) {
    class Intent : BaseCompleteIntent<String>() {
        var detail: VehicleDetailModel? = null
    }

    /**
     * Read once, when the activity is constructed, and then removed from the map so a later screen
     * does not receive it again; it is null when nothing was stored.
     */
    val intent: Intent? =
        (DataCenter.instance.intentMap.get(Intent::class.toString()) as Intent?)
            ?.apply {
                DataCenter.instance.intentMap.remove(Intent::class.toString())
            }
}
