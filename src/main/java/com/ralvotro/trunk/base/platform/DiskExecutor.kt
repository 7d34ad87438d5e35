/*
 * Runs every submitted task on one background thread, one at a time, in the order submitted.
 */
package com.ralvotro.trunk.base.platform

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DiskExecutor : Executor {
    private val diskExecutor: Executor = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable?) {
        diskExecutor.execute(command)
    }
}
