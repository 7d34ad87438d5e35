package com.ralvotro.trunk.base.exception

/**
 * An error from the server (its code and message) or from the transport (SERVICE_DOWN).
 * Codes 10001–10003: the login expired; 20003: the record was already handled.
 */
class IError(val code: Int, val message: String?) {

    companion object {
        val SERVICE_DOWN = IError(-1, "服务不可用")
    }
}
