package com.ralvotro.trunk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ralvotro.trunk.modules.home.common.HomeActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`; the normal test run leaves it out): the
 * stub server on this machine, then the launcher activity with App as the application under
 * Robolectric, following the screens it opens, and printing what the screen in front shows.
 */
class StartApp : ServerTest() {
    @Test
    fun start() {
        println("stub server: ${server.baseUrl()}")
        var activity: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { true }
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            waitUntil { true }
        }
        println("screen: ${activity.javaClass.simpleName}")
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        if (!view.isShown) return
        if (view is EditText) println("  [${view.text.ifEmpty { view.hint ?: "" }}]")
        else if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
