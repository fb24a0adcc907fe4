/*
 * Renders one of two Compose bodies from a single function object, and the constructor used
 * decides which one. Kind 0 casts its stored values back and passes two texts, their change
 * callbacks and three actions to PaywallForms.twoFieldForm. Kind 1 reads a BillingState from the
 * provider holder and branches on its ordinal. Ordinal 0 builds cards from Play billing
 * ProductDetails, with a default selection, a savings badge and a subscribe button that checks for
 * trials. Ordinal 1 lists the cnPlans entries, each with two payment buttons. Ordinals 2 to 4 hand
 * the shared plans list to PlanList. Each callback is read back with L and rebuilt and passed to
 * i0 only when its inputs report a change or L returns Composer.Empty.
 */
package app.draw

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.actions.BoundAction
import app.actions.DefaultPlanEffect
import app.actions.NoOpAction
import app.billing.BillingState
import app.billing.Plan
import app.sorting.PlanComparator
import app.ui.SelectProductEffect
import app.ui.ViewModelPayAction
import app.ui3.PaywallButton
import app.ui3.PaywallCaption
import app.ui3.PaywallConfig
import app.ui3.PaywallLoading
import app.ui3.PlanCard
import app.ui3.PlanList
import app.ui3.PlanSummaryRow
import app.ui3.PlansUnavailable
import app.ui3.ReassureText
import app.ui3.StartCnPaymentAction
import app.ui3.PaywallStrings as StringResourcesKt
import app.ui3.bidiIsolate
import app.ui3.id
import app.ui3.name
import app.ui3.billingPeriodLabel
import app.ui3.billingPeriodMonths
import app.ui3.firstPricingPhase
import app.ui3.monthlyPrice
import app.ui3.monthlyPriceText
import c0.e2_2
import c0.g1_2
import c0.y1_2
import com.android.billingclient.api.ProductDetails
import com.velvatro.android.VpnViewModel
import d1.h1_2
import d1.h3_2
import d1.*
import vpn.dollarvpn.app.R

// Composable content shared by two call sites: kind 0 renders the two-field form,
// kind 1 renders the plan picker for the active payment provider.
class PaywallContentLambda : (Composer, Int) -> Unit {
    /**
     * Set only by the constructors: 1 for the plan-picker constructor and 0 for the two-field one.
     * invoke treats every value other than 0 as the plan picker.
     */
    val kind: Int
    /**
     * Each of these seven fields holds a different value depending on kind. invoke must cast each
     * one back to the type its constructor stored. For example, with kind 0 this field holds
     * firstText and is cast to String, but with kind 1 it holds the products holder and is cast to
     * h3_2.
     */
    val productsOrFirstText: Any?
    val configOrSecondText: Any?
    val viewModelOrFirstChange: Any?
    val providerOrSecondChange: Any?
    val loadingOrFirstAction: Any?
    val plansOrSecondAction: Any?
    val cnPlansOrThirdAction: Any?

    constructor(
        products: h3_2,
        config: PaywallConfig,
        viewModel: VpnViewModel,
        provider: h3_2,
        loading: h3_2,
        plans: h3_2,
        cnPlans: h3_2,
    ) {
        // Fields keep the same order as the parameters, so each slot's first role is the
        // plan-picker value.
        kind = 1
        productsOrFirstText = products
        configOrSecondText = config
        viewModelOrFirstChange = viewModel
        providerOrSecondChange = provider
        loadingOrFirstAction = loading
        plansOrSecondAction = plans
        cnPlansOrThirdAction = cnPlans
    }

    /**
     * Builds the kind 0 variant. The flags parameter is not stored in any field.
     */
    constructor(
        firstText: String,
        onFirstChange: (String) -> Unit,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        secondText: String,
        onSecondChange: (String) -> Unit,
        thirdAction: () -> Unit,
        flags: Int,
    ) {
        // The assignment order differs from the parameter order. secondText goes into
        // configOrSecondText and onSecondChange into providerOrSecondChange, and the kind 0 branch
        // of invoke reads them back from those same slots.
        kind = 0
        productsOrFirstText = firstText
        viewModelOrFirstChange = onFirstChange
        loadingOrFirstAction = firstAction
        plansOrSecondAction = secondAction
        configOrSecondText = secondText
        providerOrSecondChange = onSecondChange
        cnPlansOrThirdAction = thirdAction
    }

    /**
     * Dispatches on kind. The plan-picker path also uses the low bits of changed to decide whether
     * to run its body or call R.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Kind 0 passes the casts straight through in the order twoFieldForm expects:
                // first text, first change, first action, second action, second text, second
                // change, third action.
                PaywallForms.twoFieldForm(
                    productsOrFirstText as String,
                    viewModelOrFirstChange as (String) -> Unit,
                    loadingOrFirstAction as () -> Unit,
                    plansOrSecondAction as () -> Unit,
                    configOrSecondText as String,
                    providerOrSecondChange as (String) -> Unit,
                    cnPlansOrThirdAction as () -> Unit,
                    composer,
                    d1.s_2.F(1),
                )
            }
            else -> {
                val productsState = productsOrFirstText as h3_2
                val config = configOrSecondText as PaywallConfig
                val model = viewModelOrFirstChange as VpnViewModel
                val providerState = providerOrSecondChange as h3_2
                val loadingState = loadingOrFirstAction as h3_2
                val plansState = plansOrSecondAction as h3_2
                val cnPlansState = cnPlansOrThirdAction as h3_2
                // False only when the two low bits of changed equal 2. For example, changed = 2
                // gives false, while 0, 1 and 3 give true. The result feeds the O check below
                // together with bit 0.
                val hasChanges = (changed and 3) != 2
                val composerImpl = composer
                // The whole provider switch runs only when O returns true. Otherwise the else
                // branch at the end calls R instead.
                if (composerImpl.O(changed and 1, hasChanges)) {
                    // The branch is chosen by the BillingState ordinal, so adding or reordering
                    // BillingState constants changes which branch renders.
                    when ((providerState.value as BillingState).ordinal) {
                        0 -> {
                            composerImpl.X(1513816764)
                            // The plan with the longest billing period is treated as the best value
                            val bestValue = (productsState.value as List<ProductDetails>)
                                .maxByOrNull { billingPeriodMonths(it) }
                            // The selection holder is created with w("") only when L returns
                            // Composer.Empty. After that, the same holder object is reused on
                            // later passes. This is why callbacks capturing selectedId do not need
                            // to be rebuilt when the selection changes.
                            var selectedIdState = composerImpl.L()
                            if (selectedIdState == Composer.Empty) {
                                selectedIdState = d1.s_2.w("")
                                composerImpl.i0(selectedIdState)
                            }
                            val selectedId = selectedIdState as h1_2
                            val products = productsState.value as List<ProductDetails>
                            // `or` on Booleans does not short-circuit, so both f and h run on
                            // every pass, whatever the first one returns.
                            val selectionChanged = composerImpl.f(productsState) or composerImpl.h(bestValue)
                            var defaultSelection = composerImpl.L()
                            if (selectionChanged || defaultSelection == Composer.Empty) {
                                // DefaultPlanEffect is rebuilt when the products holder or the
                                // best-value product changes, so the default selection can follow
                                // a new catalogue.
                                defaultSelection = DefaultPlanEffect(bestValue, productsState, selectedId, null, 6)
                                composerImpl.i0(defaultSelection)
                            }
                            d1.s_2.f(composer, products, defaultSelection as Function2<Any?, Any?, Any?>)

                            // Savings of the best-value plan against the cheapest monthly plan
                            val lowestMonthly = (productsState.value as List<ProductDetails>)
                                .filter { billingPeriodMonths(it) == 1 }
                                .mapNotNull { product -> monthlyPrice(product).takeIf { it > 0.0 } }
                                .minOrNull() ?: 0.0
                            // An empty product list gives a null bestValue and therefore 0.0,
                            // which forces savingsPercent to 0 below.
                            val bestMonthly = if (bestValue != null) monthlyPrice(bestValue) else 0.0
                            // Savings are computed only when both prices are positive and the best
                            // plan is cheaper per month. Worked example: lowestMonthly 10.0 and
                            // bestMonthly 6.0 give round(100 - 60) = 40. A bestMonthly of 10.0 or
                            // more gives 0.
                            val savingsPercent =
                                if (lowestMonthly > 0.0 && bestMonthly > 0.0 && bestMonthly < lowestMonthly) {
                                    Math.round(100.0 - bestMonthly * 100.0 / lowestMonthly).toInt()
                                } else {
                                    0
                                }
                            // Counts products per billing period of their first pricing phase.
                            // Products without a phase are counted under a null key. For example,
                            // two P1M plans and one P1Y plan give {P1M=2, P1Y=1}.
                            val periodCounts = (productsState.value as List<ProductDetails>)
                                .groupingBy { firstPricingPhase(it)?.billingPeriod }
                                .eachCount()

                            // With no products, the else branch shows PaywallLoading while the
                            // loading flag is true and PlansUnavailable once it is false.
                            if (!(productsState.value as List<*>).isEmpty()) {
                                composerImpl.X(1519352403)
                                // singleOrNull is non-null only when the list has exactly one
                                // product. With two or more products, the card list below is used.
                                val singleProduct = (productsState.value as List<ProductDetails>).singleOrNull()
                                val singleMonthly = if (singleProduct != null) monthlyPriceText(singleProduct) else null
                                val singlePeriod: String?
                                if (singleProduct == null) {
                                    composerImpl.X(1519765694)
                                    composerImpl.p(false)
                                    singlePeriod = null
                                } else {
                                    composerImpl.X(1519765695)
                                    singlePeriod = billingPeriodLabel(
                                        firstPricingPhase(singleProduct)?.billingPeriod,
                                        composer,
                                    )
                                    composerImpl.p(false)
                                }
                                // The compact summary row is shown only when the config flag is
                                // set and the single product has both a monthly price text and a
                                // period label. Otherwise the single product is shown as a normal
                                // card.
                                if (config.showSinglePlanSummary && singleMonthly != null && singlePeriod != null) {
                                    composerImpl.X(1519905536)
                                    // The single product is selected through SelectProductEffect,
                                    // which is rebuilt only when that product changes.
                                    val productChanged = composerImpl.h(singleProduct)
                                    var selectSingle = composerImpl.L()
                                    if (productChanged || selectSingle == Composer.Empty) {
                                        selectSingle = SelectProductEffect(singleProduct, selectedId, null, 3)
                                        composerImpl.i0(selectSingle)
                                    }
                                    d1.s_2.f(composer, singleProduct, selectSingle as Function2<Any?, Any?, Any?>)
                                    val monthlyText = bidiIsolate(singleMonthly)
                                    // The `!!` cannot fail here, because singleMonthly is non-null
                                    // only when singleProduct is non-null. A missing first pricing
                                    // phase shows an empty full price.
                                    val fullPrice = firstPricingPhase(singleProduct!!)?.formattedPrice ?: ""
                                    PlanSummaryRow(monthlyText, singlePeriod, bidiIsolate(fullPrice), composer, 0)
                                    composerImpl.p(false)
                                } else {
                                    // Declared outside the loop, so it must be reset after each
                                    // card. Otherwise a product without a monthly price would show
                                    // the previous product's per-month text.
                                    var perMonthText: String? = null
                                    composerImpl.X(1520381758)
                                    for (product in (productsState.value as List<ProductDetails>)
                                        .sortedWith(PlanComparator(2))) {
                                        val billingPeriod = firstPricingPhase(product)?.billingPeriod
                                        var title = billingPeriodLabel(billingPeriod, composer)
                                        // A period label only identifies the plan when no other plan shares it
                                        if (title != null && (periodCounts[billingPeriod] ?: 0) > 1) {
                                            title = null
                                        }
                                        // Only the best-value product can carry a badge, and only
                                        // when it saves at least 30 percent. A 40 percent saving
                                        // shows the badge, while 25 percent shows none.
                                        val showSaveBadge =
                                            product.productId == bestValue?.productId && savingsPercent >= 30
                                        if (title == null) {
                                            title = bidiIsolate(product.name.ifEmpty { product.productId })
                                        }
                                        val monthlyText = monthlyPriceText(product)
                                        if (monthlyText == null) {
                                            composerImpl.X(313040345)
                                            composerImpl.p(false)
                                        } else {
                                            composerImpl.X(313040346)
                                            perMonthText = StringResourcesKt.getFormattedString(
                                                R.string.plan_per_month,
                                                arrayOf<Any?>(bidiIsolate(monthlyText)),
                                                composer,
                                            )
                                            composerImpl.p(false)
                                        }
                                        val priceText = bidiIsolate(firstPricingPhase(product)?.formattedPrice ?: "")
                                        val badge: String?
                                        if (showSaveBadge) {
                                            composerImpl.X(425749940)
                                            badge = StringResourcesKt.getFormattedString(
                                                R.string.plan_save_badge,
                                                arrayOf<Any?>(savingsPercent),
                                                composer,
                                            )
                                            composerImpl.p(false)
                                        } else {
                                            composerImpl.X(313394613)
                                            composerImpl.p(false)
                                            badge = null
                                        }
                                        // A card is marked selected by comparing productId with
                                        // the current value of the shared selection holder.
                                        val selected = product.productId == (selectedId.value as String?)
                                        val productChanged = composerImpl.h(product)
                                        var onSelect = composerImpl.L()
                                        if (productChanged || onSelect == Composer.Empty) {
                                            // A new click action bound to this product and the
                                            // selection holder is created only when h reports the
                                            // product changed or L returns Composer.Empty.
                                            onSelect = BoundAction(13, product, selectedId)
                                            composerImpl.i0(onSelect)
                                        }
                                        PlanCard(
                                            title,
                                            perMonthText,
                                            priceText,
                                            badge,
                                            selected,
                                            onSelect as () -> Unit,
                                            composer,
                                            0,
                                        )
                                        // Resets the per-month text for the next product, as
                                        // explained where it is declared.
                                        perMonthText = null
                                    }
                                    composerImpl.p(false)
                                }
                                c0.b_2.e(composer, e2_2.d(Modifier, 18))
                                ReassureText(composer, 0)
                                // When the selected id matches no product, selectedProduct is
                                // null, hasFreeTrial is false and the button reads go_premium.
                                val selectedProduct = (productsState.value as List<ProductDetails>)
                                    .firstOrNull { it.productId == (selectedId.value as String?) }
                                // A free pricing phase in any offer means the plan starts with a trial
                                val hasFreeTrial = selectedProduct?.subscriptionOfferDetails?.any { offer ->
                                    offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
                                } ?: false
                                val buttonText = StringResourcesKt.getString(
                                    if (hasFreeTrial) R.string.start_free_trial else R.string.go_premium,
                                    composer,
                                    0,
                                )
                                // The subscribe action captures the model and the selection
                                // holder. It reads whichever plan is selected when clicked, so it
                                // is rebuilt only when the model changes.
                                val modelChanged = composerImpl.h(model)
                                var onSubscribe = composerImpl.L()
                                if (modelChanged || onSubscribe == Composer.Empty) {
                                    onSubscribe = BoundAction(14, model, selectedId)
                                    composerImpl.i0(onSubscribe)
                                }
                                PaywallButton(buttonText, null, onSubscribe as () -> Unit, composer, 0, 2)
                                // Every non-empty product list ends with the
                                // paywall_disclosure_play caption, in both the summary and the
                                // card layouts.
                                PaywallCaption(
                                    StringResourcesKt.getString(R.string.paywall_disclosure_play, composer, 6),
                                    composer,
                                    0,
                                )
                                composerImpl.p(false)
                            } else {
                                composerImpl.X(1519136550)
                                // The loading flag decides between the spinner and the unavailable
                                // message only while the product list is empty.
                                if (loadingState.value as Boolean) {
                                    composerImpl.X(-782278145)
                                    PaywallLoading(composer, 0)
                                } else {
                                    composerImpl.X(-782277661)
                                    PlansUnavailable(composer, 0)
                                }
                                composerImpl.p(false)
                                composerImpl.p(false)
                            }
                            composerImpl.p(false)
                        }
                        // Ordinal 1 ignores plansState and draws only the separate cnPlans list.
                        1 -> {
                            composerImpl.X(1523668533)
                            // An empty cnPlans list shows PaywallLoading while loading is true and
                            // PlansUnavailable once it is false. The same rule applies in the
                            // ordinal 0 branch.
                            if ((cnPlansState.value as List<*>).isEmpty()) {
                                composerImpl.X(1523663046)
                                if (loadingState.value as Boolean) {
                                    composerImpl.X(-782132129)
                                    PaywallLoading(composer, 0)
                                } else {
                                    composerImpl.X(-782131645)
                                    PlansUnavailable(composer, 0)
                                }
                                composerImpl.p(false)
                                composerImpl.p(false)
                            } else {
                                composerImpl.X(1523818728)
                                composerImpl.X(-782127522)
                                for (plan in cnPlansState.value as List<Plan>) {
                                    // Plans with an empty name are titled by their id.
                                    var title = plan.name
                                    if (title.length == 0) {
                                        title = plan.id
                                    }
                                    val titleText = bidiIsolate(title)
                                    val priceText = bidiIsolate(plan.price)
                                    var onCardClick = composerImpl.L()
                                    // The card click action depends on nothing, so it is created
                                    // only once, when L returns Composer.Empty. It is never
                                    // rebuilt.
                                    if (onCardClick == Composer.Empty) {
                                        onCardClick = NoOpAction(21)
                                        composerImpl.i0(onCardClick)
                                    }
                                    // Cards here are never shown as selected and carry no
                                    // per-month text or badge. Payment starts from the buttons
                                    // below, not from the card.
                                    PlanCard(titleText, null, priceText, null, false, onCardClick as () -> Unit, composer, 224304)

                                    // Row with one payment button per method
                                    val rowModifier = e2_2.c(Modifier, 1.0f)
                                    val arrangement = c0.g_2.g(10)
                                    val rowPolicy = y1_2.a(arrangement, t1.c_2.k, composer, 6)
                                    val compositeKeyHash = composerImpl.T
                                    // Folds the Long from T into an Int by XOR-ing its upper and
                                    // lower 32 bits. For example, 0x0000000100000002 xor 0x1 gives
                                    // 0x0000000100000003, and toInt keeps 3.
                                    val keyHash = (compositeKeyHash xor (compositeKeyHash ushr 32)).toInt()
                                    val localMap = composerImpl.l()
                                    val materialized = composer.materialize(rowModifier)
                                    val nodeFactory = t2.g_2.b
                                    composerImpl.b0()
                                    if (composerImpl.S) {
                                        composerImpl.k(nodeFactory)
                                    } else {
                                        composerImpl.l0()
                                    }
                                    d1.s_2.D(composer, rowPolicy, t2.g_2.f)
                                    d1.s_2.D(composer, localMap, t2.g_2.e)
                                    d1.s_2.D(composer, keyHash, t2.g_2.g)
                                    d1.s_2.z(composer, t2.g_2.h)
                                    d1.s_2.D(composer, materialized, t2.g_2.d)

                                    // Both buttons use the same weight value. It is clamped to
                                    // Float.MAX_VALUE before being passed, so a large value cannot
                                    // overflow.
                                    val weight = 1.0f
                                    val alipayText = StringResourcesKt.getString(R.string.pay_alipay, composer, 6)
                                    if (!(weight > 0.0)) {
                                        d0.a_2.a("invalid weight; must be greater than zero")
                                    }
                                    val alipayWeight = g1_2(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                                    // The Alipay action captures this plan and the model, so it is
                                    // rebuilt when either changes. Its last argument 0 separates
                                    // it from the WeChat action built with 1.
                                    val alipayChanged = composerImpl.h(model) or composerImpl.f(plan)
                                    var onAlipay = composerImpl.L()
                                    if (alipayChanged || onAlipay == Composer.Empty) {
                                        onAlipay = StartCnPaymentAction(model, plan, 0)
                                        composerImpl.i0(onAlipay)
                                    }
                                    PaywallButton(alipayText, alipayWeight, onAlipay as () -> Unit, composer, 0, 0)

                                    val wechatText = StringResourcesKt.getString(R.string.pay_wechat, composer, 6)
                                    if (!(weight > 0.0)) {
                                        d0.a_2.a("invalid weight; must be greater than zero")
                                    }
                                    val wechatWeight = g1_2(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                                    // The same change checks as the first button, so both actions
                                    // stay bound to the current plan on every pass.
                                    val wechatChanged = composerImpl.h(model) or composerImpl.f(plan)
                                    var onWechat = composerImpl.L()
                                    if (wechatChanged || onWechat == Composer.Empty) {
                                        onWechat = StartCnPaymentAction(model, plan, 1)
                                        composerImpl.i0(onWechat)
                                    }
                                    PaywallButton(wechatText, wechatWeight, onWechat as () -> Unit, composer, 0, 0)
                                    composerImpl.p(true)
                                    // Each plan's row is followed by its own spacing block, so
                                    // cards and rows alternate down the list.
                                    c0.b_2.e(composer, e2_2.d(Modifier, 14))
                                }
                                composerImpl.p(false)
                                // The reassurance text and the paywall_disclosure_china caption
                                // appear once after all plans, not once per plan.
                                ReassureText(composer, 0)
                                PaywallCaption(
                                    StringResourcesKt.getString(R.string.paywall_disclosure_china, composer, 6),
                                    composer,
                                    0,
                                )
                                composerImpl.p(false)
                            }
                            composerImpl.p(false)
                        }
                        // Ordinals 2 to 4 share one pattern. They differ only in the integer given
                        // to ViewModelPayAction and the two resource ids passed to PlanList.
                        2 -> {
                            composerImpl.X(-782158594)
                            val plans = plansState.value as List<Plan>
                            val loading = loadingState.value as Boolean
                            // The pay callback captures only the model, so it is rebuilt when h
                            // reports the model changed or L returns Composer.Empty.
                            val modelChanged = composerImpl.h(model)
                            var onPay = composerImpl.L()
                            if (modelChanged || onPay == Composer.Empty) {
                                onPay = ViewModelPayAction(model, 10)
                                composerImpl.i0(onPay)
                            }
                            // This branch uses the pay_with_card label with the
                            // paywall_disclosure_stripe caption.
                            PlanList(
                                plans,
                                loading,
                                R.string.pay_with_card,
                                R.string.paywall_disclosure_stripe,
                                onPay as (Plan) -> Unit,
                                composer,
                                3456,
                            )
                            composerImpl.p(false)
                        }
                        3 -> {
                            composerImpl.X(-782150912)
                            val plans = plansState.value as List<Plan>
                            val loading = loadingState.value as Boolean
                            val modelChanged = composerImpl.h(model)
                            var onPay = composerImpl.L()
                            if (modelChanged || onPay == Composer.Empty) {
                                onPay = ViewModelPayAction(model, 11)
                                composerImpl.i0(onPay)
                            }
                            // This branch uses the pay_with_crypto label with the
                            // paywall_disclosure_crypto caption.
                            PlanList(
                                plans,
                                loading,
                                R.string.pay_with_crypto,
                                R.string.paywall_disclosure_crypto,
                                onPay as (Plan) -> Unit,
                                composer,
                                3456,
                            )
                            composerImpl.p(false)
                        }
                        4 -> {
                            composerImpl.X(-782143000)
                            val plans = plansState.value as List<Plan>
                            val loading = loadingState.value as Boolean
                            val modelChanged = composerImpl.h(model)
                            var onPay = composerImpl.L()
                            if (modelChanged || onPay == Composer.Empty) {
                                onPay = ViewModelPayAction(model, 9)
                                composerImpl.i0(onPay)
                            }
                            // This branch uses the pay_with_card label again, but with the
                            // paywall_disclosure_paymentwall caption, so only the caption and
                            // action code tell it apart from ordinal 2.
                            PlanList(
                                plans,
                                loading,
                                R.string.pay_with_card,
                                R.string.paywall_disclosure_paymentwall,
                                onPay as (Plan) -> Unit,
                                composer,
                                3456,
                            )
                            composerImpl.p(false)
                        }
                        else -> {
                            // Any BillingState ordinal above 4 reaches this branch. It calls X and
                            // p, then throws NoWhenBranchMatchedException.
                            composerImpl.X(-782450321)
                            composerImpl.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    // Reached when O returns false. None of the billing branches run on this pass,
                    // and R is called instead.
                    composerImpl.R()
                }
            }
        }
    }
}
