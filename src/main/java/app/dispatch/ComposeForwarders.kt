// Forwarding declarations: the Java screen lambdas (app.ui3, app.draw) reach these Compose APIs
// through the names below, because their JVM names are hyphenated (they take or build the value
// classes Color and Dp) or their constructors are synthetic. Each one names what it forwards to.
// compose() lets the Kotlin content lambdas (app.draw), which get their Composer as an
// argument, call composables.
@file:JvmName("ComposeForwarders")

package app.dispatch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Color.value of a boxed Color (a State<Color>'s value), as the packed Long the Java code passes. */
fun colorValue(color: Any): Long = (color as Color).value.toLong()

/** Brush.verticalGradient(colors). */
fun verticalGradient(companion: Brush.Companion, colors: List<Color>): Brush = companion.verticalGradient(colors)

/** SolidColor(Color(color)). */
fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

/** Modifier.padding(start.dp, top.dp, end.dp, bottom.dp). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight). */
fun imageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float) =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

/** ImageVector.Builder.addPath(pathData, fill = fill). */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(pathData, fill = fill)

/** TopAppBarDefaults.TopAppBarExpandedHeight, in dp. */
@JvmField val TopAppBarExpandedHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value

/** TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor)). */
@Composable
fun topAppBarColors(containerColor: Long): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong()))

/** material3 TopAppBar(title, navigationIcon = navigationIcon, actions = actions, expandedHeight = expandedHeight.dp, colors = colors). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit, expandedHeight: Float, colors: TopAppBarColors) =
    androidx.compose.material3.TopAppBar(title, navigationIcon = navigationIcon, actions = actions, expandedHeight = expandedHeight.dp, colors = colors)

/** material3 Text(text, color = Color(color), fontWeight = fontWeight, style = style). */
@Composable
fun Text(text: String, color: Long, fontWeight: FontWeight?, style: TextStyle) =
    androidx.compose.material3.Text(text, color = Color(color.toULong()), fontWeight = fontWeight, style = style)

/** material3 Icon(imageVector, contentDescription, modifier, tint = Color(tint)). */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

/** Updater(composer).set(value, block) (runtime; inline in a value class, so its JVM name is hyphenated). */
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Updater(composer).reconcile(block) (runtime; inline in a value class, so its JVM name is hyphenated). */
fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

/**
 * Runs [content] in [composer] as its composable lambda's invoke(composer, 0), what a composable caller
 * compiles to: a non-composable invoke that got its Composer as an argument calls composables through it.
 */
@Suppress("UNCHECKED_CAST")
fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
