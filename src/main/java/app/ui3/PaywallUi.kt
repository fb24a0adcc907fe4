/*
 * Builds the paywall screen's Compose UI and the pricing helpers it uses. FallbackPaywallScreen
 * collects the view model's state flows, picks a PaywallPalette from the theme ordinal, and
 * provides it through LocalPalette before handing everything to PaywallSurface. The card, button,
 * caption and color helpers read their colors from that local, so they show the chosen theme only
 * inside the provider. The pricing helpers all start from the first pricing phase of a
 * ProductDetails and turn its ISO 8601 billing period and micro-unit price into month counts and
 * per-month amounts. PlanList keeps the selected plan id and passes it to onBuy when the button is
 * tapped.
 */
@file:JvmMultifileClass
@file:JvmName("PaywallUiKt")

package app.ui3

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.Plan
import app.theme.BrandAccent
import app.theme.BrandBase
import app.theme.BrightAccent
import app.theme.DeepAccent
import app.theme.DuskBase
import app.theme.DuskCard
import app.theme.NightBase
import app.theme.NightInk
import app.theme.NightShade
import app.theme.SystemBarColor
import app.theme.blend
import app.theme.tone
import com.android.billingclient.api.ProductDetails
import com.velvatro.android.VpnViewModel
import vpn.dollarvpn.app.R
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.floor
import kotlin.math.pow

// The default theme's palette.
val defaultPalette: PaywallPalette = PaywallPalette(
    tone(0.51f, 0.096f, BrandBase),
    tone(0.53f, 0.165f, BrandBase),
    tone(0.52f, 0.13f, BrandBase),
    tone(0.48f, 0.91f, BrandAccent),
    tone(0.13f, 0.66f, BrandBase),
    BrandAccent,
    tone(0.82f, 0.66f, BrandAccent),
    tone(0.57f, 0.427f, BrandBase),
    tone(0.57f, 0.494f, BrandBase),
    tone(0.7f, 0.07f, BrandBase),
    tone(0.48f, 0.91f, BrandAccent).copy(alpha = 0.1f),
    tone(0.72f, 0.09f, BrandAccent),
    false,
    false,
    false
)

/**
 * Being a static local, a new provided value recomposes the whole subtree under the provider
 * instead of tracking individual reads; composables outside any provider get defaultPalette.
 */
val LocalPalette = staticCompositionLocalOf { defaultPalette }

val CardCorner = 16.dp
/**
 * Content inset matches the corner radius, so text in a card lines up with where its rounded
 * corners end.
 */
val CardPadding = CardCorner
val BadgeFontSize = 10.sp
val BadgeLineHeight = 14.sp
val BadgePaddingVertical = 3.dp
/**
 * Caps how far a plan badge may hang over its card's top edge, however tall the badge grows with
 * font scaling.
 */
val BadgeMaxOverlap = 10.dp

// Full-width gradient call-to-action button.
@Composable
fun LinkText(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The gradient runs from buttonStart to selectedBorder, so the button's end color matches a
    // selected plan card's border. Clipping before the background rounds the gradient, and
    // clickable comes before the padding so the whole padded pill is tappable.
    val palette = LocalPalette.current
    Text(
        text = label,
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Brush.horizontalGradient(listOf(palette.buttonStart, palette.selectedBorder)))
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        color = palette.buttonText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
fun PaywallCaption(text: String) {
    // Small centered footnote in the muted palette color, set 11dp below whatever precedes it.
    Text(
        text = text,
        modifier = Modifier.padding(top = 11.dp),
        color = secondaryColor(),
        fontSize = 11.5.sp,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    )
}

@Composable
fun LoadingState() {
    // Shown by PlanList while the plan list is empty and still loading.
    Text(
        text = stringResource(R.string.loading_plans),
        color = secondaryColor(),
        fontSize = 13.sp
    )
}

@Composable
@JvmName("PaywallScreen")
fun FallbackPaywallScreen(viewModel: VpnViewModel, onBack: () -> Unit) {
    // Each collected value recomposes this screen when its flow emits; all of them are forwarded
    // to PaywallSurface unchanged.
    val rail by viewModel.payRail.collectAsState()
    val subProducts by viewModel.subProducts.collectAsState()
    val cnPlans by viewModel.cnPlans.collectAsState()
    val webPlans by viewModel.webPlans.collectAsState()
    val webPaid by viewModel.isPaid.collectAsState()
    val accountCode by viewModel.accountCode.collectAsState()
    val plansSettled by viewModel.plansLoading.collectAsState()
    val reducedSpeed by viewModel.reducedSpeed.collectAsState()
    val usage by viewModel.usage.collectAsState()
    // No speed floor to mention when the free tier stops at its quota instead of throttling.
    val floorText = if (viewModel.quotaStops) null else freeTierKbpsText(viewModel.freeTierKbps)
    // A throttling note is passed on only when speed is reduced and a floor exists; for example,
    // with quotaStops true floorText is null, so ftThrottled stays false even while reducedSpeed
    // is true.
    val ftDetail = if (reducedSpeed) floorText else null
    val ftThrottled = ftDetail != null
    // Keyed on webPaid, the effect runs on first composition and again, with the earlier run
    // cancelled, each time webPaid changes, passing the current value to handlePurchaseUpdate.
    LaunchedEffect(webPaid) {
        viewModel.handlePurchaseUpdate(webPaid)
    }
    // Ordinals 0, 1 and 2 choose the default, dusk and night palettes; any other ordinal throws.
    // Palettes 1 and 2 are constructed anew on each recomposition.
    val surfacePalette = when (paywallTheme().ordinal) {
        0 -> defaultPalette
        1 -> PaywallPalette(
            DuskBase,
            Color.Black.copy(alpha = 0.04f).compositeOver(DuskBase),
            DuskCard,
            Color(0xFFF4F1F6),
            Color(0xFFA9A2B4),
            Color(0xFFF4F1F6),
            Color(0xFFF4F1F6),
            DeepAccent,
            BrightAccent,
            Color.Black,
            Color(0x2EFFFFFF),
            Color.Black,
            true,
            true,
            false
        )
        // Night palette: accent-derived colors come from BrightAccent, and the two dark inks are
        // blended from it with fixed colors.
        2 -> PaywallPalette(
            NightBase,
            DeepAccent,
            Color.Black.copy(alpha = 0.09f).compositeOver(NightBase),
            NightInk,
            tone(0.13f, 0.72f, NightInk),
            BrightAccent,
            BrightAccent,
            BrightAccent,
            BrightAccent,
            blend(BrightAccent, Color.Black, NightShade),
            NightInk.copy(alpha = 0.1f),
            blend(BrightAccent, Color.Black, Color(0xFF1F1A12)),
            false,
            true,
            true
        )
        else -> throw NoWhenBranchMatchedException()
    }
    // Takes the ground color from the chosen palette directly, since this call is outside the
    // provider below.
    SystemBarColor(surfacePalette.ground)
    // Everything composed inside, including the color helpers at the end of this file, reads
    // surfacePalette from LocalPalette; PaywallSurface also receives it as a parameter.
    CompositionLocalProvider(LocalPalette provides surfacePalette) {
        PaywallSurface(
            surfacePalette,
            ftThrottled,
            viewModel,
            ftDetail,
            onBack,
            floorText,
            usage,
            subProducts,
            rail,
            plansSettled,
            webPlans,
            cnPlans,
            webPaid,
            accountCode
        )
    }
}

// Length of the first pricing phase's billing period in months; 0 when unknown.
fun billingMonths(details: ProductDetails): Int = when (firstPricingPhase(details)?.billingPeriod) {
    "P1M" -> 1
    // A week is not a whole number of months.
    "P1W" -> 0
    "P1Y" -> 12
    "P2M" -> 2
    "P3M" -> 3
    "P6M" -> 6
    else -> 0
}

/**
 * Divides the first phase's price in micros by the period's months without rounding; for example,
 * 59,990,000 micros per year gives about 4,999,166.67 per month. Returns 0.0 for weekly or unknown
 * periods and for a missing or zero price.
 */
fun monthlyPriceMicros(details: ProductDetails): Double {
    val months = billingMonths(details)
    val priceAmountMicros = firstPricingPhase(details)?.priceAmountMicros ?: 0L
    if (months > 0 && priceAmountMicros > 0L) {
        return priceAmountMicros.toDouble() / months
    }
    return 0.0
}

// Per-month price of a multi-month plan, rounded down to the currency's minor unit.
fun perMonthPriceText(details: ProductDetails): String? {
    // Returns null for monthly, weekly and unknown periods, a non-positive price, or an empty
    // currency code, so only multi-month plans get a per-month line.
    val months = billingMonths(details)
    val phase = firstPricingPhase(details) ?: return null
    val priceAmountMicros = phase.priceAmountMicros
    val priceCurrencyCode = phase.priceCurrencyCode
    if (months <= 1 || priceAmountMicros <= 0L || priceCurrencyCode.isEmpty()) {
        return null
    }
    // Currency.getInstance throws for an unrecognised code, and runCatching turns that failure
    // into null.
    return runCatching {
        val currency = Currency.getInstance(priceCurrencyCode)
        // Micros become whole currency units here; for example, 59,990,000 micros over 12 months
        // is 4.99916.
        val perMonth = priceAmountMicros.toDouble() / months / 1E06
        // defaultFractionDigits is -1 for currencies without a minor unit, so the coercion makes
        // the scale 1 instead of 0.1.
        val scale = 10.0.pow(currency.defaultFractionDigits.coerceAtLeast(0))
        // Flooring keeps the shown amount at or below the true monthly share; with scale 100,
        // 4.99916 becomes 499.916, floors to 499, and becomes 4.99.
        val floored = floor(perMonth * scale) / scale
        // The formatter follows the device's default locale for symbol placement and separators,
        // while the currency comes from the product.
        val currencyFormat = NumberFormat.getCurrencyInstance()
        currencyFormat.currency = currency
        currencyFormat.format(floored)
    }.getOrNull()
}

/**
 * Takes the first offer's first phase in the order the billing library lists them; null when there
 * are no subscription offers or a list is empty. A free-trial first phase has a zero price, so the
 * helpers above then return 0 or null.
 */
fun firstPricingPhase(details: ProductDetails): ProductDetails.PricingPhase? =
    details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()

@Composable
fun FeatureRow(icon: Int, title: String, subtitle: String) {
    // icon is a drawable resource id drawn in a 28dp tile tinted with the accent color at 13%
    // alpha.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.size(28.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(accentColor().copy(alpha = 0.13f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = accentColor()
            )
        }
        // Weight 1 gives the text the remaining width, so long subtitles wrap instead of pushing
        // the icon tile.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = textColor(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = subtitle,
                color = secondaryColor(),
                fontSize = 12.5.sp,
                lineHeight = 17.sp
            )
        }
    }
}

@Composable
fun PlanCard(
    title: String,
    subtitle: String?,
    meta: String,
    badge: String?,
    selected: Boolean,
    onClick: () -> Unit
) {
    val palette = LocalPalette.current
    // Badge height is twice the vertical padding plus the line height converted at the current
    // font scale; at scale 1 that is 6dp plus 14dp, or 20dp.
    val badgeHeight = BadgePaddingVertical * 2 + with(LocalDensity.current) { BadgeLineHeight.toDp() }
    // The card starts below the badge, less the part of the badge that overlaps its top edge.
    val cardTop = badgeHeight - minOf(badgeHeight / 2, BadgeMaxOverlap)
    // The Box stacks the badge over the card; the badge is composed later, so it draws on top.
    Box(modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = cardTop)
                .clip(RoundedCornerShape(CardCorner))
                .background(palette.cardColor)
                .border(
                    width = if (selected) 2.dp else 1.dp,
                    color = if (selected) palette.selectedBorder else palette.cardBorder,
                    shape = RoundedCornerShape(CardCorner)
                )
                .clickable(onClick = onClick)
                .padding(CardPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = textColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                // The spacer and subtitle are left out when the subtitle is null or empty, so no
                // stray 2dp gap remains.
                if (!subtitle.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = subtitle,
                        color = secondaryColor(),
                        fontSize = 12.5.sp,
                        lineHeight = 17.sp
                    )
                }
            }
            // An empty meta drops the price text, and the title column takes the full width.
            if (meta.isNotEmpty()) {
                Text(
                    text = meta,
                    color = textColor(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        if (badge != null) {
            // The badge's top sits at the Box's top and the card's top at cardTop, so the overlap
            // is min(half the badge, 10dp). At scale 1 that is 20 - 10 = 10dp; at 1.5 the badge is
            // 27dp, the overlap is capped at 10dp, and the card starts at 17dp.
            Box(
                modifier = Modifier.align(Alignment.TopEnd)
                    .padding(end = 18.dp)
                    .height(badgeHeight)
                    .clip(RoundedCornerShape(percent = 50))
                    .background(palette.badgeBackground)
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = badge,
                    color = palette.badgeInkColor,
                    fontSize = BadgeFontSize,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = if (booleanResource(R.bool.paywall_letter_tracking)) 0.8.sp else 0.sp,
                    lineHeight = BadgeLineHeight,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun PlanHero(priceText: String, caption: String, name: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The price stays on one line without wrapping, so a price too wide for the screen is cut
        // off rather than broken across lines.
        Text(
            text = priceText,
            color = textColor(),
            fontSize = 56.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.plan_hero_unit),
            color = secondaryColor(),
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(18.dp))
        // A short 96dp accent rule separates the price block from the caption row.
        Box(modifier = Modifier.width(96.dp).height(1.dp).background(accentColor().copy(alpha = 0.55f)))
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = caption,
                color = secondaryColor(),
                fontSize = 14.sp
            )
            // Middle dot separating caption and plan name.
            Text(
                text = "\u00b7",
                color = secondaryColor(),
                fontSize = 14.sp
            )
            Text(
                text = name,
                color = textColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

// Rating and download counts configured per brand; hidden when neither is set.
@Composable
fun SocialProof() {
    val resources = LocalResources.current
    val downloads = resources.getInteger(R.integer.brand_proof_downloads)
    val ratingX10 = resources.getInteger(R.integer.brand_proof_rating_x10)
    val reviews = resources.getInteger(R.integer.brand_proof_reviews)
    // The rating needs both a rating and a review count, while downloads stand alone; for example,
    // downloads 0, rating 45 and reviews 0 hide the section.
    if (downloads <= 0 && (ratingX10 <= 0 || reviews <= 0)) {
        return
    }
    // This spacer is emitted only when something is shown, so a hidden section leaves no gap.
    Spacer(modifier = Modifier.height(18.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (ratingX10 > 0 && reviews > 0) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = accentColor()
                )
                val ratingFormat = NumberFormat.getInstance()
                ratingFormat.minimumFractionDigits = 1
                ratingFormat.maximumFractionDigits = 1
                // The rating is stored as ten times its value and always shows one fraction digit,
                // so 47 becomes 4.7 and 50 becomes 5.0, with the locale's decimal separator.
                val rating = localizedDigits(ratingFormat.format(ratingX10 / 10.0))
                val countFormat = NumberFormat.getInstance()
                countFormat.maximumFractionDigits = 0
                // Grouping follows the default locale; for example, 12000 prints as 12,000 in a US
                // locale.
                val count = countFormat.format(reviews)
                Text(
                    text = stringResource(R.string.proof_rating, rating, localizedDigits(count)),
                    color = textColor(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
        if (downloads > 0) {
            Spacer(modifier = Modifier.height(3.dp))
            // Formatted the same way as the review count, with no fraction digits.
            val downloadFormat = NumberFormat.getInstance()
            downloadFormat.maximumFractionDigits = 0
            val count = downloadFormat.format(downloads)
            Text(
                text = stringResource(R.string.proof_downloads, localizedDigits(count)),
                color = secondaryColor(),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun ReassureNote() {
    // Sits just above the buy button in PlanList, 12dp clear of it.
    Text(
        text = stringResource(R.string.paywall_reassure),
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        color = secondaryColor(),
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
fun PlansUnavailable() {
    // Shown when loading has finished and the plan list is still empty.
    Text(
        text = stringResource(R.string.plans_unavailable),
        color = secondaryColor(),
        fontSize = 13.sp,
        textAlign = TextAlign.Center
    )
}

// Selectable plan cards followed by the buy button; the first plan starts selected.
@Composable
fun PlanList(
    plans: List<Plan>,
    loading: Boolean,
    @StringRes buttonText: Int,
    @StringRes footnote: Int,
    onBuy: (String) -> Unit
) {
    // Keyed on plans, so an unequal new list resets the selection to its first id. An empty list
    // gives an empty id, but then no buy button is shown.
    var selected by remember(plans) { mutableStateOf(plans.firstOrNull()?.id ?: "") }
    if (plans.isEmpty()) {
        if (loading) {
            LoadingState()
        } else {
            PlansUnavailable()
        }
    } else {
        for (plan in plans) {
            // A plan with an empty title shows its id instead.
            val title = plan.title.ifEmpty { plan.id }
            PlanCard(
                title = title.bidiIsolate(),
                subtitle = null,
                meta = plan.price.bidiIsolate(),
                badge = null,
                selected = plan.id == selected,
                onClick = { selected = plan.id }
            )
        }
        Spacer(modifier = Modifier.height(18.dp))
        ReassureNote()
        LinkText(
            label = stringResource(buttonText),
            onClick = { onBuy(selected) }
        )
        PaywallCaption(stringResource(footnote))
    }
}

// Wraps text in first-strong isolates so it keeps its own direction inside mixed-direction lines.
fun String.bidiIsolate(): String {
    // Empty text stays empty, so no invisible direction marks are added.
    if (isEmpty()) {
        return this
    }
    // U+2068 opens a first-strong isolate and U+2069 closes it, so the text takes its direction
    // from its own first strong character.
    return "\u2068$this\u2069"
}

@Composable
fun accentColor(): Color = LocalPalette.current.accent

@Composable
fun textColor(): Color = LocalPalette.current.inkColor

@Composable
fun secondaryColor(): Color = LocalPalette.current.mutedColor

/**
 * Maps ISO 8601 periods to localized labels and returns null for any other period, so callers can
 * omit the label. Unlike billingMonths, P2M has no label here.
 */
@Composable
fun periodLabel(period: String?): String? = when (period) {
    "P1M" -> stringResource(R.string.plan_period_monthly)
    "P1W" -> stringResource(R.string.plan_period_weekly)
    "P1Y" -> stringResource(R.string.plan_period_yearly)
    "P3M" -> stringResource(R.string.plan_period_3month)
    "P6M" -> stringResource(R.string.plan_period_6month)
    else -> null
}
