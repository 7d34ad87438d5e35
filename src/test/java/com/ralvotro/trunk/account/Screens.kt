package com.ralvotro.trunk.account

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.ServerTest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Restarts the stub server on a copy of the seed data changed by [edit] (e.g. a smaller page size). */
fun ServerTest.reseed(edit: (String) -> String) {
    server.stop()
    val data = File.createTempFile("seed", ".json").apply { deleteOnExit() }
    data.writeText(edit(File("stubs/server/data.json").readText()))
    server = StubServer.start(0, data)
    System.setProperty("trunk.server", server.baseUrl())
}

fun pageSize(n: Int): (String) -> String = { it.replace("\"page_size\": 10", "\"page_size\": $n") }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the next frame be drawn (views that asked for a new layout get it). */
fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** The class name of the activity the app started last (not taken off the list). */
fun started(): String? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className

fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

/** The user scrolls the list to its end (which loads the next page when there is one). */
fun scrollToEnd(rv: RecyclerView) = rv.scrollBy(0, 100000)

/** The user scrolls the list back to its top and drags it down (pull to refresh). */
fun pullDown(rv: RecyclerView) {
    rv.scrollBy(0, -100000)
    val t = SystemClock.uptimeMillis()
    val refresh = rv.parent as View
    for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f,
            MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
}

fun texts(v: View): List<String> = when (v) {
    is android.widget.TextView -> if (v.visibility == View.VISIBLE) listOf(v.text.toString()) else listOf()
    is android.view.ViewGroup -> if (v.visibility == View.VISIBLE) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()
    else -> listOf()
}
