// Forwarding declaration: material3's Text under the name app.ui.ScreenContentLambda calls it by, with the
// argument list (colours and sizes packed). Java calls it with its compiled form: the arguments, then
// the Composer, the changed flags and the default mask (fontFamily alone has a default here, and it is null
// either way). A packed colour of 0 (no colour given) is Color.Unspecified, a null style LocalTextStyle.
@file:JvmName("PaywallText")

package app.ui.screencontent

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontStyle: Any?,
    fontWeight: FontStyleSet?,
    fontFamily: Any? = null,
    letterSpacing: Long,
    textDecoration: Any?,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle?,
) = Text(
    text,
    modifier ?: Modifier,
    color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
    fontWeight = fontWeight?.weight,
    style = style ?: LocalTextStyle.current,
)
