package com.ralvotro.trunk.intercept

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Opens the violation screens the way the app does (Router from the screen in front) and closes them after. */
abstract class ScreenTest : ServerTest() {
    private val opened = arrayListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // Destroying clears the view models, which stops their location polls.
        opened.reversed().forEach { it.close() }
    }

    /** A plain screen in front, as a home list would be. */
    fun front(): Activity = Robolectric.buildActivity(Activity::class.java).setup().also { opened.add(it) }.get()

    /** The screen the app asked Android to start last, created and resumed; null when it started none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(): T? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
        opened.add(c)
        return c.get()
    }

    /** What a list tap or a push banner does: Router with the record's number and status. */
    fun <T : Activity> open(no: String, status: Int): T? {
        front()
        Router.openViolationDetailActivity(VehicleDetailModel().apply { peccancy_no = no; this.status = status })
        return next()
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Every text shown under [v], in order. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A small picture on disk, as the picker would hand back. */
    fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).also {
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it)
    }
}
