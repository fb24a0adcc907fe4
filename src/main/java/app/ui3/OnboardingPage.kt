/*
 * Lays out one onboarding page, with the shared header and divider above a title and body chosen
 * by the page code at pages[index]. Flexible spacers above and below keep the content in the upper
 * part of the screen. Code 0 shows the welcome title with an accent phrase styled inside it, and
 * code 1 shows the perk page. Any other code shows the plans page, whose body depends on
 * onboardingPlansPage.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.OnboardingFonts as AppTypography
import app.ui3.PaletteColors as ColorPalette
import vpn.dollarvpn.app.R

@Composable
fun OnboardingPage(
    pages: List<Int>,
    index: Int,
    onboardingPlansPage: Boolean,
) {
    val colors = ColorPalette
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // With weights of 0.3 above and 1 below, the leftover height splits about 23% to 77%, so
        // the content sits well above center.
        Spacer(Modifier.weight(0.3f))
        OnboardingHeader()
        Spacer(Modifier.height(20.dp))
        OnboardingDivider(0, 0L)
        Spacer(Modifier.height(14.dp))
        // index must lie inside pages, or the list lookup throws. Every code other than 0 and 1
        // falls through to the plans branch.
        when (pages[index]) {
            0 -> {
                val welcomeTitle = stringResource(R.string.welcome_title)
                val welcomeTitleAccent = stringResource(R.string.welcome_title_accent)
                Text(
                    text = buildAnnotatedString {
                        // For example, with the title "Hello World" and the accent "World",
                        // accentAt is 6. "Hello " stays plain, "World" gets the amber italic span,
                        // and the empty rest from index 11 is appended. Only the first match is
                        // styled. The blank check is needed because indexOf of an empty string
                        // returns 0. A blank or missing accent gives -1, and the plain title is
                        // shown.
                        val accentAt = if (welcomeTitleAccent.isBlank()) -1 else welcomeTitle.indexOf(welcomeTitleAccent)
                        if (accentAt < 0) {
                            append(welcomeTitle)
                        } else {
                            append(welcomeTitle.substring(0, accentAt))
                            withStyle(SpanStyle(color = colors.accentAmber, fontStyle = FontStyle.Italic)) {
                                append(welcomeTitleAccent)
                            }
                            append(welcomeTitle.substring(accentAt + welcomeTitleAccent.length))
                        }
                    },
                    color = colors.cardWhite,
                    fontSize = 30.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.titleFontFamily,
                    lineHeight = 36.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(18.dp))
                // The welcome body resource takes the app name as its format argument.
                OnboardingBody(
                    stringResource(R.string.welcome_body, stringResource(R.string.app_name)),
                )
            }
            1 -> {
                OnboardingTitle(stringResource(R.string.paywall_perk_ixp_title))
                Spacer(Modifier.height(18.dp))
                OnboardingBody(stringResource(R.string.paywall_perk_ixp_body))
            }
            else -> {
                OnboardingTitle(stringResource(R.string.onboarding_plans_title))
                Spacer(Modifier.height(18.dp))
                OnboardingBody(
                    if (onboardingPlansPage) {
                        stringResource(R.string.onboarding_plans_body)
                    } else {
                        stringResource(R.string.paywall_perk_data_body)
                    },
                )
            }
        }
        Spacer(Modifier.weight(1f))
    }
}
