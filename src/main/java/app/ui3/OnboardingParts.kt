// The onboarding pager, the onboarding page's header, divider and text styles (OnboardingPage.kt names them), and
// the app colours and title font it reads, as Compose values.
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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

/** The app's title font, Chakra Petch (app.theme.AppTypography's). */
object OnboardingFonts {
    val titleFontFamily: FontFamily = app.theme.AppTypography.fontFamily.family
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

/**
 * The first start's onboarding over the launch backdrop: the pages (welcome, exchange routes, plans) with Skip and
 * Continue; Continue goes to the next page, and Get started on the last page or Skip on any runs [onDone].
 */
@Composable
fun OnboardingPager(onDone: () -> Unit) {
    val pages = listOf(0, 1, 2)
    var index by remember { mutableIntStateOf(0) }
    val final = index == pages.lastIndex
    Column(Modifier.fillMaxSize().background(colorResource(R.color.launch_bg_deep)).padding(24.dp)) {
        Box(Modifier.weight(1f)) { OnboardingPage(pages, index, true) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            PaywallButton(1, final, onDone)
            PaywallButton(0, final) { if (final) onDone() else index++ }
        }
    }
}
