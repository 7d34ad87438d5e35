/*
 * Plays a video for the number carried by an Intent object in DataCenter's shared intent map. The
 * Intent is read and then removed when the activity is constructed, and createVM copies its number
 * into PlayerVM. initializeData requests the player list and plays the first entry's url. The
 * GiraffePlayer made in initializeView receives the activity's pause, resume, destroy,
 * configuration and back-press events, and its return value decides whether Back closes the
 * activity.
 */
package com.ralvotro.trunk.modules.common.player

import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.firstObject
import com.ralvotro.trunk.base.platform.BaseIntent
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.modules.intercept.api.InterceptApi
import demo.xiao.choose.com.vlcdemo.giraffeplayer.GiraffePlayer

class PlayerActivity : BaseVMActivity<PlayerVM>(R.layout.activity_player) {

    class Intent(): BaseIntent() {
        var no: String? = null
    }
    val pageIntent = (DataCenter.instance.intentMap[Intent::class.toString()] as? Intent)?.also {
        DataCenter.instance.intentMap.remove(Intent::class.toString())
    }

    override fun createVM(): PlayerVM {
        return ViewModelProvider(this).get(PlayerVM::class.java).apply {
            pageIntent?.no?.let {
                no = it
            }
        }
    }

    override fun initializeData() {
        getPlayers()
    }

    fun getPlayers() {
        showProgress()
        // peccancy_no comes from vm.no, which stays null when no number was passed in.
        vm.getPlayers(InterceptApi.GetPlayerReq().apply { peccancy_no = vm.no }) { list, error ->
            error?.let { handleFailure(it) }
            // Only the first entry is used. An empty list leaves the player idle, and nothing
            // plays if player is still null.
            list.firstObject()?.let {
                vm.model = it
                player?.play(it.url)
            }
            hideProgress()
        }
    }

    var player: GiraffePlayer? = null

    override fun initializeView() {
        StatusBarUtil.setStatusBarNoTitle(this)
        player = GiraffePlayer(this)
    }

    override fun onPause() {
        super.onPause()
        player?.onPause()
    }

    override fun onResume() {
        super.onResume()
        player?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        player?.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed() {
        if (player?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

}
