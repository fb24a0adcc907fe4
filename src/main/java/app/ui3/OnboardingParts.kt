// The onboarding page's header, divider and text styles (OnboardingPage.kt names them), and the app colours and
// title font it reads, as Compose values.
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import vpn.dollarvpn.app.R

/** app.theme.ColorPalette's colours as Compose colours. */
object PaletteColors {
    val grayText = Color(app.theme.ColorPalette.grayText.toULong())
    val accentAmber = Color(app.theme.ColorPalette.accentAmber.toULong())
    val cardWhite = Color(app.theme.ColorPalette.cardWhite.toULong())
}

/** The app's title font, Chakra Petch (as app.theme.AppTypography registers it). */
object OnboardingFonts {
    val titleFontFamily = FontFamily(
        Font(R.font.chakra_petch_regular, FontWeight.Normal),
        Font(R.font.chakra_petch_medium, FontWeight.Medium),
        Font(R.font.chakra_petch_semibold, FontWeight.SemiBold),
        Font(R.font.chakra_petch_bold, FontWeight.Bold),
    )
}

/** The brand mark at the top of each onboarding page. */
@Composable
fun OnboardingHeader() {
    Image(painterResource(R.drawable.brand_mark), stringResource(R.string.app_name), Modifier.size(72.dp))
}

/** A short rule under the header, in [color] (a packed colour; 0 takes the accent); [style] 0 is the narrow one. */
@Composable
fun OnboardingDivider(style: Int, color: Long) {
    Box(
        Modifier.width(if (style == 0) 40.dp else 96.dp).height(2.dp)
            .background(if (color == 0L) PaletteColors.accentAmber else Color(color.toULong())),
    )
}

@Composable
fun OnboardingTitle(text: String) {
    Text(
        text, color = PaletteColors.cardWhite, fontSize = 26.sp, fontWeight = FontWeight.Bold,
        fontFamily = OnboardingFonts.titleFontFamily, lineHeight = 32.sp, textAlign = TextAlign.Center,
    )
}

@Composable
fun OnboardingBody(text: String) {
    Text(
        text, Modifier.padding(horizontal = 32.dp), color = PaletteColors.cardWhite.copy(alpha = 0.72f),
        fontSize = 15.sp, lineHeight = 22.sp, textAlign = TextAlign.Center,
    )
}
