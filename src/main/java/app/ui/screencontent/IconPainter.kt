// Forwarding declaration: material3's Icon under the name app.ui.ScreenContentLambda calls it by (tint packed).
// Java calls it with its compiled form: the arguments, the Composer, the changed flags and the default mask
// (a null modifier is left out).
@file:JvmName("IconPainter")

package app.ui.screencontent

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import vector.IconData

@Composable
fun icon(icon: IconData, contentDescription: String?, modifier: Modifier? = null, tint: Long) =
    Icon(icon.imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
