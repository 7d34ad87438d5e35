package com.ralvotro.trunk.base

import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.gateway.Gateway
import com.ralvotro.trunk.base.gateway.RequestManager
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.home.common.RemarkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The gateway socket through RequestManager: replies reach their sender by id; an expired session logs out. */
class GatewayTest : ServerTest() {

    private fun send(token: String, done: (Gateway.LoginRes?, IError?) -> Unit) =
        RequestManager.instance.send(1, Gateway.LoginReq(token), Gateway.LoginRes::class.java, done)

    @Test
    fun repliesReachTheirSenderAndAnExpiredSessionLogsOut() {
        var down: IError? = null
        send("x") { _, e -> down = e }
        assertSame(IError.SERVICE_DOWN, down)

        val activity = Robolectric.buildActivity(RemarkActivity::class.java).setup().get()
        val logouts = { shadowOf(activity).broadcastIntents.filter { it.action == "logout" } }
        signIn("13800000011")
        // The gateway's first connect sends the "new" broadcast.
        waitUntil { shadowOf(activity).broadcastIntents.any { it.action == "new" } }
        var first: Gateway.LoginRes? = null
        var refused: IError? = null
        val id = RequestManager.instance.seqNo
        send(DataCenter.instance.token!!) { r, e -> assertNull(e); first = r }
        send("no-such-token") { r, e -> assertNull(r); refused = e }
        waitUntil { first != null && refused != null }
        // A reply's code reaches its sender as the error, and the answered callbacks are let go.
        assertEquals(10001, refused!!.code)
        assertTrue(listOf(id, id + 1).none { it in RequestManager.instance.requests })
        assertEquals("\"登陆过期\"", logouts().single().getStringExtra("json"))
    }
}
