@file:JvmMultifileClass
@file:JvmName("PaywallUiKt")

// The pieces of the built-in paywall (PaywallUi.kt) that the tree names but does not hold: the palette in Compose
// colours, the layout, the theme pick, PaywallSurface and its two sections, and small text helpers.
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import app.billing.BillingState
import app.billing.Plan
import app.billing.UsageStatus
import app.ui.state.ReadableState
import com.android.billingclient.api.ProductDetails
import com.velvatro.android.VpnViewModel
import java.text.DecimalFormatSymbols

/** A PaywallPalette from Compose colours (the class keeps them packed). */
fun PaywallPalette(
    ground: Color, groundTop: Color, card: Color, ink: Color, muted: Color, gold: Color, goldLite: Color, cta: Color,
    ctaLite: Color, ctaInk: Color, line: Color, badgeInk: Color, markOnDisc: Boolean, focused: Boolean, priceHero: Boolean,
): PaywallPalette = PaywallPalette(
    ground.packed, groundTop.packed, card.packed, ink.packed, muted.packed, gold.packed, goldLite.packed, cta.packed,
    ctaLite.packed, ctaInk.packed, line.packed, badgeInk.packed, markOnDisc, focused, priceHero,
)

private val Color.packed get() = value.toLong()
private fun Long.color() = Color(toULong())

// The palette's colours by the roles the paywall gives them.
val PaywallPalette.accent: Color get() = gold.color()
val PaywallPalette.badgeBackground: Color get() = goldLite.color()
val PaywallPalette.buttonStart: Color get() = cta.color()
val PaywallPalette.selectedBorder: Color get() = ctaLite.color()
val PaywallPalette.buttonText: Color get() = ctaInk.color()
val PaywallPalette.cardBorder: Color get() = line.color()
val PaywallPalette.cardColor: Color get() = card.color()
val PaywallPalette.inkColor: Color get() = ink.color()
val PaywallPalette.mutedColor: Color get() = muted.color()
val PaywallPalette.badgeInkColor: Color get() = badgeInk.color()

/**
 * How the paywall lays out: the compact forms for short screens, the hero colour that fades into the background, the
 * white disc behind the mascot, and whether a single Play plan shows as one price summary (PaywallConfig).
 */
class PaywallLayout(
    val compact: Boolean,
    val extraCompact: Boolean,
    val heroColor: Color,
    val backgroundColor: Color,
    val mascotBadge: Boolean,
    val showSinglePlanSummary: Boolean,
)

/** The plan section's view of the layout. */
typealias PaywallConfig = PaywallLayout

/** The paywall's themes, by the palette FallbackPaywallScreen gives each. */
enum class PaywallTheme { DEFAULT, DUSK, NIGHT }

/** The brand's paywall theme: this build's brand uses the default one. */
fun paywallTheme(): PaywallTheme = PaywallTheme.DEFAULT

/** The free tier's speed floor as text, e.g. "512 kbps". */
fun freeTierKbpsText(kbps: Int): String = formatSpeedLimit(kbps)

/** [text] with its ASCII digits written in the locale's digits. */
fun localizedDigits(text: String): String {
    val zero = DecimalFormatSymbols.getInstance().zeroDigit
    return text.map { if (it in '0'..'9') zero + (it - '0') else it }.joinToString("")
}

/** Text set inside the paywall's own sentences (an app name, a restore code): kept in its own direction. */
fun formatDisplayText(text: String): String = text.bidiIsolate()

@Composable
fun accentTextColor(): Color = accentColor()

@Composable
fun primaryTextColor(): Color = textColor()

@Composable
fun secondaryTextColor(): Color = secondaryColor()

/** A web plan's id, name and display title. */
val Plan.id: String get() = slug
val Plan.name: String get() = label
val Plan.title: String get() = label

/**
 * The paywall body in [palette]'s colours: lays out for the screen height and hands the view model's current values
 * on as states to PaywallContent.
 */
@Composable
fun PaywallSurface(
    palette: PaywallPalette,
    throttled: Boolean,
    viewModel: VpnViewModel,
    throttleReason: String?,
    onBack: () -> Unit,
    floorText: String?,
    usage: UsageStatus?,
    subProducts: List<ProductDetails>,
    rail: BillingState?,
    plansLoading: Boolean,
    webPlans: List<Plan>,
    cnPlans: List<Plan>,
    paid: Boolean,
    accountCode: String?,
) {
    // Short screens put the plans first; very short ones also tighten the title and spacing.
    val height = LocalConfiguration.current.screenHeightDp
    val layout = PaywallLayout(
        height < 720, height < 600, palette.groundTop.color(), palette.ground.color(), palette.markOnDisc, palette.priceHero,
    )
    // Until the rail is chosen, the Play rail's section stands in: with no products it says the plans load (or are
    // unavailable).
    PaywallContent(
        layout, throttled, viewModel, throttleReason, onBack, floorText,
        rememberUpdatedState(usage), rememberUpdatedState(subProducts), rememberUpdatedState(rail ?: BillingState.GOOGLE_PLAY),
        rememberUpdatedState(plansLoading), rememberUpdatedState(webPlans), rememberUpdatedState(cnPlans),
        rememberUpdatedState(paid), rememberUpdatedState(accountCode),
    )
}

/** The perk list (data, speed with the free tier's [floorText], no ads, regions, exchange points), drawn by app.ads.consent.PaywallContentLambda. */
@Composable
fun PaywallActionSection(floorText: String?, viewModel: VpnViewModel, usage: State<UsageStatus?>) {
    val usageState = object : ReadableState {
        override fun getValue(): Any? = usage.value
    }
    app.ads.consent.PaywallContentLambda(floorText, viewModel, usageState, 1).invoke(currentComposer, 0)
}

/** The plans and pay buttons of the current pay rail, drawn by app.draw.PaywallContentLambda. */
@Composable
fun PaywallPlanSection(
    products: State<List<ProductDetails>>,
    layout: PaywallLayout,
    viewModel: VpnViewModel,
    rail: State<BillingState>,
    loading: State<Boolean>,
    webPlans: State<List<Plan>>,
    cnPlans: State<List<Plan>>,
) = app.draw.PaywallContentLambda(products, layout, viewModel, rail, loading, webPlans, cnPlans).invoke(currentComposer, 0)

/** PlanSummaryRow as ComposeLambda kind 3 restarts it: the monthly figure comes as a number. */
fun PlanSummaryRow(monthly: Int, period: String, fullPrice: String, composer: androidx.compose.runtime.Composer, changed: Int) =
    PlanSummaryRow(monthly.toString(), period, fullPrice, composer, changed)
