/*
 * Composes a scrolling paywall screen over a vertical gradient: close button, mascot, eyebrow and
 * headline, an optional subtitle, the plan and action sections, and then either a premium
 * confirmation or a restore button with its dialog. Sizes, gaps and the order of the two sections
 * come from the compact and extraCompact flags of PaywallLayout, and the gradient colors come from
 * its hero and background colors. isPremium and restoreCode are read here during composition, so a
 * change to either recomposes this screen. The other State objects are passed on unread to
 * PaywallActionSection and PaywallPlanSection, which read them there.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.BillingState
import app.billing.Plan
import app.billing.UsageStatus
import com.android.billingclient.api.ProductDetails
import com.velvatro.android.VpnViewModel
import vpn.dollarvpn.app.R

/**
 * The paywall body. What the state parameters hold: actionLabel the free tier's speed floor, actionState the usage,
 * planSelection the Play products, planExpanded the pay rail, planLoading whether plans still load, planDetailsShown
 * the web plans, planError the CN plans, isPremium the paid state, restoreCode the account code.
 */
@Composable
fun PaywallContent(
    layout: PaywallLayout,
    throttled: Boolean,
    viewModel: VpnViewModel,
    throttleReason: String?,
    onDismiss: () -> Unit,
    actionLabel: String?,
    actionState: State<UsageStatus?>,
    planSelection: State<List<ProductDetails>>,
    planExpanded: State<BillingState>,
    planLoading: State<Boolean>,
    planDetailsShown: State<List<Plan>>,
    planError: State<List<Plan>>,
    isPremium: State<Boolean>,
    restoreCode: State<String?>
) {
    val compact = layout.compact
    val extraCompact = layout.extraCompact
    // The gradient stops are fractions of the box height: the hero color at the top blends into
    // the background color by 28 percent of the height, and the rest is plain background color.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0f to layout.heroColor,
                    0.28f to layout.backgroundColor,
                    1f to layout.backgroundColor
                )
            )
    ) {
        // System bar insets are padded before verticalScroll, so the scrolling area stays clear of
        // the bars. The horizontal padding comes after it and applies to the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is null, so accessibility services get no label for the
            // close button.
            Row(modifier = Modifier.fillMaxWidth()) {
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }

            // The box is always 16dp larger than the image, giving an 8dp margin on each side:
            // 60dp for compact and 120dp otherwise.
            val mascotSize = if (compact) 44.dp else 104.dp
            // With mascotBadge the margin becomes a white circle behind the mascot. Without it the
            // box keeps the same size but draws nothing.
            val mascotBoxModifier = if (layout.mascotBadge) {
                Modifier
                    .size(mascotSize + 16.dp)
                    .clip(CircleShape)
                    .background(Color.White)
            } else {
                Modifier.size(mascotSize + 16.dp)
            }
            Box(modifier = mascotBoxModifier, contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.drawable.brand_mascot),
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier.size(mascotSize),
                    contentScale = ContentScale.Fit
                )
            }

            // This one flag controls two things: the eyebrow's letter spacing (3sp or 0sp) and the
            // headline's font family (serif or default).
            val letterTracking = booleanResource(R.bool.paywall_letter_tracking)
            // The eyebrow and the 14dp gap above it appear only in the non-compact layout.
            if (!compact) {
                Spacer(Modifier.height(14.dp))
                // The app name is passed through formatDisplayText before it is inserted into the
                // eyebrow format string.
                Text(
                    text = stringResource(
                        R.string.paywall_eyebrow,
                        formatDisplayText(stringResource(R.string.app_name))
                    ),
                    color = accentTextColor(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = if (letterTracking) 3.sp else 0.sp,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(Modifier.height(10.dp))
            // The branches are checked in order, so throttled wins even if ads were never shown.
            // Otherwise, a user to whom no ad was ever shown gets the default title, and everyone
            // else gets the offer headline.
            val title = when {
                throttled -> stringResource(R.string.premium_title_throttled)
                !viewModel.adsEverShown -> stringResource(R.string.premium_title_default)
                else -> stringResource(R.string.paywall_headline_offer)
            }
            Text(
                text = title,
                color = primaryTextColor(),
                fontSize = when {
                    // extraCompact is checked before compact, so a layout with both flags set gets
                    // 18sp text on 24sp lines.
                    extraCompact -> 18.sp
                    compact -> 22.sp
                    else -> 30.sp
                },
                fontWeight = FontWeight.Bold,
                fontFamily = if (letterTracking) FontFamily.Serif else FontFamily.Default,
                textAlign = TextAlign.Center,
                lineHeight = when {
                    extraCompact -> 24.sp
                    compact -> 28.sp
                    else -> 38.sp
                }
            )

            // The compact layout shows the subtitle only when there is a throttle reason
            if (throttleReason != null || !compact) {
                Spacer(Modifier.height(12.dp))
                // Whenever a throttle reason exists, it is inserted into the throttled subhead;
                // the generic offer subhead appears only for non-compact layouts without one.
                val subtitle = if (throttleReason != null) {
                    stringResource(R.string.paywall_subhead_throttled, throttleReason)
                } else {
                    stringResource(R.string.paywall_subhead_offer)
                }
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(0.86f),
                    color = secondaryTextColor(),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp
                )
            }

            // Both sections are wrapped in lambdas so the branch below can compose them in either
            // order. Each branch composes each section exactly once.
            val actionSection = @Composable {
                PaywallActionSection(actionLabel, viewModel, actionState)
            }
            val planSection = @Composable {
                PaywallPlanSection(
                    planSelection,
                    layout,
                    viewModel,
                    planExpanded,
                    planLoading,
                    planDetailsShown,
                    planError
                )
            }
            // Compact layouts put the plans first, the others the action first
            if (compact) {
                Spacer(Modifier.height(18.dp))
                planSection()
                // The gap between plans and action shrinks from 30dp to 8dp in the extraCompact
                // layout.
                Spacer(Modifier.height(if (extraCompact) 8.dp else 30.dp))
                actionSection()
            } else {
                // No spacer is placed between the sections here, so any spacing in the non-compact
                // order comes from the sections themselves.
                actionSection()
                planSection()
            }

            if (isPremium.value) {
                // Already premium: confirmation and, if available, the restore code
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.premium_active),
                    color = accentTextColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // isNullOrEmpty hides both the hint and the code when the code is null or an empty
                // string.
                if (!restoreCode.value.isNullOrEmpty()) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = stringResource(R.string.restore_code_hint),
                        color = secondaryTextColor(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(4.dp))
                    // The non-null assertion relies on the null-or-empty check just above, and the
                    // code passes through formatDisplayText before display.
                    Text(
                        text = formatDisplayText(restoreCode.value!!),
                        color = primaryTextColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            } else {
                Spacer(Modifier.height(18.dp))
                // The restore option is offered only while not premium; premium users see their
                // restore code instead.
                // It also asks for an account code from another device (RestoreCodeDialog)
                val askCode = remember { mutableStateOf(false) }
                // A single tap starts restorePurchases and also opens the code dialog, so both
                // restore paths run together.
                TextButton(onClick = { viewModel.restorePurchases(); askCode.value = true }) {
                    Text(stringResource(R.string.restore_purchase))
                }
                // The dialog stays composed while askCode is true, and its dismiss callback resets
                // the flag to close it. askCode is remembered only inside this non-premium branch.
                // If isPremium becomes true, the state is dropped, so it starts as false again if
                // the branch comes back.
                if (askCode.value) RestoreCodeDialog(viewModel) { askCode.value = false }
            }
            Spacer(Modifier.height(28.dp))
        }
    }
}
