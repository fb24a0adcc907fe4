// The paywall pieces under the names and forms the plan and perk lambdas (app.draw.PaywallContentLambda,
// app.ads.consent.PaywallContentLambda) call them by. Those lambdas get their Composer as an argument, so the
// composables are reached through app.dispatch.compose; each forwards to the PaywallUi.kt piece it names.
// (PaywallLoading and PlansUnavailable in this form are in ComposeLambdaForwarders.kt.)
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import app.billing.Plan
import app.dispatch.compose
import app.ui.composeValue
import com.android.billingclient.api.ProductDetails

fun billingPeriodMonths(details: ProductDetails): Int = billingMonths(details)

fun monthlyPrice(details: ProductDetails): Double = monthlyPriceMicros(details)

fun monthlyPriceText(details: ProductDetails): String? = perMonthPriceText(details)

fun bidiIsolate(text: String): String = text.bidiIsolate()

/** periodLabel(period). */
fun billingPeriodLabel(period: String?, composer: Composer): String? = composeValue(composer) { periodLabel(period) }

fun PlanCard(
    title: String, subtitle: String?, meta: String, badge: String?, selected: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int,
) = compose(composer) { PlanCard(title, subtitle, meta, badge, selected, onClick) }

/**
 * PlanList(plans, loading, buttonText, footnote, onBuy). The list hands [onBuy] the chosen plan's id, which the pay
 * action it gets (app.billing.state.ViewModelActionFunction) takes.
 */
@Suppress("UNCHECKED_CAST")
fun PlanList(
    plans: List<Plan>, loading: Boolean, buttonText: Int, footnote: Int, onBuy: (Plan) -> Unit,
    composer: Composer, changed: Int,
) = compose(composer) { PlanList(plans, loading, buttonText, footnote, onBuy as (String) -> Unit) }

/** The call-to-action button: LinkText(text, modifier, onClick). */
fun PaywallButton(text: String, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    compose(composer) { LinkText(text, modifier ?: Modifier, onClick) }

fun PaywallCaption(text: String, composer: Composer, changed: Int) = compose(composer) { PaywallCaption(text) }

/** ReassureNote(). */
fun ReassureText(composer: Composer, changed: Int) = compose(composer) { ReassureNote() }

/** A single plan's summary: its per-month price large, then its period and full price (PlanHero). */
fun PlanSummaryRow(monthlyText: String, period: String, fullPrice: String, composer: Composer, changed: Int) =
    compose(composer) { PlanHero(monthlyText, period, fullPrice) }

/** String resources, for the lambdas' StringResourcesKt import. */
object PaywallStrings {
    fun getString(id: Int, composer: Composer, changed: Int): String = StringResources.text(composer, id)

    fun getFormattedString(id: Int, args: Array<Any?>, composer: Composer): String =
        composeValue(composer) { LocalResources.current.getString(id, *args) }

    fun stringResource(id: Int, composer: Composer, changed: Int): String = getString(id, composer, changed)

    fun formattedStringResource(id: Int, args: Array<Any?>, composer: Composer): String = getFormattedString(id, args, composer)
}

/** The perk list's rows, for the perk lambda's PaywallUiKt import. */
object PaywallPerks {
    /** FeatureRow(icon, title, body). */
    fun perkRow(icon: Int, title: String, body: String, composer: Composer, changed: Int) =
        compose(composer) { FeatureRow(icon, title, body) }

    /** Under the perks: the brand's rating and downloads (SocialProof). */
    fun perkListFooter(composer: Composer, changed: Int) = compose(composer) { SocialProof() }
}
