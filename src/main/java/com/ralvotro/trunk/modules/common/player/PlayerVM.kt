/*
 * Holds PlayerActivity's number and chosen model. getPlayers wraps InterceptApi.getPlays and
 * passes an empty list when the response or its list is null, along with any error.
 */
package com.ralvotro.trunk.modules.common.player

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.intercept.api.InterceptApi

class PlayerVM: BaseViewModel() {

    var no: String? = null
    var model: PlayerModel? = null

    fun getPlayers(req: InterceptApi.GetPlayerReq, complete: (list: ArrayList<PlayerModel>, error: IError?) -> Unit) {
        InterceptApi.getPlays(req) { res, error ->
            complete(res?.list ?: ArrayList(), error)
        }
    }

}
