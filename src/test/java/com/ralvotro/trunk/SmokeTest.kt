package com.ralvotro.trunk

import com.ralvotro.trunk.base.platform.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Test

class SmokeTest : ServerTest() {
    @Test
    fun signsInThroughTheStubServer() {
        signIn("13800000001")
        assertEquals(2, DataCenter.instance.user!!.type)
    }
}
