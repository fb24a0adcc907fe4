package com.velvatro.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import vpn.dollarvpn.app.R

/** Starts the app as a user does: MainActivity under Robolectric, a screenshot, the texts on the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun startShowsTheLaunchScreen() {
        val activity = start()
        idle(350)
        val launch = screenshot(activity, "launch-screen.png")
        // the launch backdrop (launch_bg blending into launch_bg_deep) fills the corner, the mark the centre
        val bg = activity.getColor(R.color.launch_bg)
        val deep = activity.getColor(R.color.launch_bg_deep)
        val corner = launch.getPixel(2, launch.height / 2)
        assertTrue("corner %08x".format(corner), between(corner, bg, deep))
        assertTrue(launch.getPixel(launch.width / 2, launch.height / 2) != corner)

        idle(Integer.getInteger("start.run.ms", 3000).toLong())
        screenshot(activity, "screen.png")
        println("Texts on the screen: " + texts(activity))
    }
}

private fun between(c: Int, a: Int, b: Int): Boolean = listOf(16, 8, 0).all { s ->
    val v = c shr s and 0xff
    v in minOf(a shr s and 0xff, b shr s and 0xff) - 2..maxOf(a shr s and 0xff, b shr s and 0xff) + 2
}

/** Launches MainActivity with frames that run only as the clock advances, 16 ms apart. */
fun start(): MainActivity {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs what is due on the main looper, frames included (Robolectric's looper mode is PAUSED). */
fun idle(ms: Long = 100) {
    var left = ms
    while (left > 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 16)))
        left -= 16
    }
}

fun screenshot(activity: android.app.Activity, name: String): Bitmap {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File(System.getProperty("screenshot.dir", "target/screenshots"), name)
    file.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return bitmap
}

fun composeRoot(activity: android.app.Activity): ViewRootForTest {
    fun find(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(activity.window.decorView) ?: error("no Compose root in the view tree")
}

fun texts(activity: android.app.Activity): List<String> =
    composeRoot(activity).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
