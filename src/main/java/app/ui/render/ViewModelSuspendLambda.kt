/*
 * Runs one of several unrelated suspend bodies, picked by an integer case id fixed at
 * construction, over up to four captured values held in untyped slots. Each branch of invoke casts
 * the slots and its input to the types it needs, so the id and the objects passed to a constructor
 * must match that branch or invoke fails with a ClassCastException. The branches cover
 * scroll-capture image requests, payment rail and purchase-flow setup, shared-flow start
 * strategies, session replacement, animation, a frame loop, recomposition, text classifier access
 * and draining scroll events. Case 5 is the only place that builds another instance, with case 4,
 * to handle each share command; runPayRail is reached only through case 1.
 */
package app.ui.render

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.h0_2
import app.actions.ActivePurchaseLookup
import app.actions.ClassifierFactory
import app.actions.PlansFetcher
import app.billing.BillingState as PayMethods
import app.billing.PayMethodsConfig
import app.billing.PayMethodsFetcher
import app.billing.RegionDetector
import app.billing.altCryptoEnabled
import app.billing.billingClient
import app.billing.chinaEnabled
import app.billing.cryptoEnabled
import app.billing.googlePlayEnabled
import app.billing.paymentwallEnabled
import app.billing.queryProducts
import app.billing.storeCountry
import app.billing.stripeEnabled
import kotlinx.coroutines.channels.BufferOverflow
import app.collections.Sets
import app.common.BlockLambda
import app.common.LogUtils
import app.common.ScopedLambda
import app.coroutines.Coroutines
import app.coroutines.IoDispatcher
import kotlinx.coroutines.CoroutineScope
import app.errors.UnmatchedBranchException
import app.functions.Action1
import androidx.compose.ui.graphics.toAndroidRect
import kotlinx.coroutines.sync.Mutex
import app.ui.anim.AnimSpec
import app.ui.anim.Animating
import app.ui.anim.Animator
import app.ui.anim.ZeroCheck
import app.ui.channelflow.BufferedFlow
import app.ui.flow.CommandStep
import app.ui.flow.CountPredicate
import app.ui.flow.FlowSource
import app.ui.flow.Flows
import app.ui.flow.MappedFlow
import app.ui.flow.MutableState2
import app.ui.flow.ShareCommand
import app.ui.flow.ShareModes
import app.ui.flow.ValueStream
import app.ui.geometry.IntRect
import app.ui.gesture.FrameLambda
import app.ui.input.InputConfig
import app.ui.input.InputHandler
import app.ui.platform.DurationScale
import app.ui.platform.InputScope
import app.ui.platform.LifecycleWatcher
import app.ui.platform.ScaleSetting
import app.ui.scroll.ScrollDriver
import app.ui.scroll.ScrollEvent
import app.ui.session.Session
import app.ui.state.CompositionRunner
import app.ui.state.FlowStep
import app.ui.state.RecomposeStep
import app.ui.text.ClassifierHolder
import app.work.PendingWork
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.velvatro.android.MainActivity
import com.velvatro.android.VpnViewModel
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Slots are positional: the shorter constructors fill from the last slot backward and leave the
 * leading slots null, so a branch reading captured4 works whichever constructor built it.
 */
class ViewModelSuspendLambda private constructor(
    private val caseId: Int,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
) : suspend (Any?) -> Any? {

    /**
     * The completion argument is accepted but not kept; only caseId and the captured values reach
     * the primary constructor.
     */
    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        completion: Continuation<*>?,
        caseId: Int,
    ) : this(caseId, captured1, captured2, captured3, captured4)

    constructor(
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        completion: Continuation<*>?,
        caseId: Int,
    ) : this(caseId, null, captured2, captured3, captured4)

    constructor(
        captured3: Any?,
        captured4: Any?,
        completion: Continuation<*>?,
        caseId: Int,
    ) : this(caseId, null, null, captured3, captured4)

    constructor(
        captured4: Any?,
        completion: Continuation<*>?,
        caseId: Int,
    ) : this(caseId, null, null, null, captured4)

    /**
     * Fixes the case id at 7, with sessionInit in slot 2, the session reference in slot 3 and the
     * block run for each session in slot 4.
     */
    constructor(
        sessionInit: Action1,
        sessions: AtomicReference<*>,
        block: Function2<*, *, *>,
        completion: Continuation<*>?,
    ) : this(7, null, sessionInit, sessions, block)

    /**
     * Fixes the case id at 11, with the classifier holder in slot 3 and the block that receives
     * the classifier in slot 4.
     */
    constructor(
        holder: ClassifierHolder,
        block: Function2<*, *, *>,
        completion: Continuation<*>?,
    ) : this(11, null, null, holder, block)

    /**
     * Only branches 4, 6, 7, 9 and the default read the input. Most branches return Unit, but case
     * 7 returns the result of the session block and case 11 returns the result of its time-limited
     * block.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> {
                val sr = captured3 as Rect
                // Copies the platform Rect into an IntRect field by field for the capture
                // callback, and the IntRect it returns is converted back to a platform rect before
                // it reaches the consumer.
                val localRect = IntRect(sr.left, sr.top, sr.right, sr.bottom)
                val consumed = ComposeScrollCaptureCallback.requestImage(
                    captured1 as ComposeScrollCaptureCallback,
                    captured2 as ScrollCaptureSession,
                    localRect,
                ) as IntRect
                (captured4 as Consumer<Any?>).accept(consumed.toAndroidRect())
                Unit
            }
            1 -> {
                (captured4 as VpnViewModel).runPayRail()
                Unit
            }
            2 -> {
                val plan = captured1 as String
                val vm = captured2 as VpnViewModel
                // Looks up an existing purchase token for the plan on the IO dispatcher; a
                // non-null token turns the launch below into a subscription replacement.
                val oldToken = Coroutines.runOn(IoDispatcher.instance, ActivePurchaseLookup(vm, plan, null)) as String?
                if (oldToken != null) {
                    Log.i("VpnViewModel", "[PAY] plan change to $plan (replacing existing sub)")
                }
                // With no billing object the branch does nothing after the lookup and returns
                // Unit.
                val billing = vm.billing
                if (billing != null) {
                    val activity = captured3 as MainActivity
                    val product = captured4 as ProductDetails
                    val accountId = vm.cid()
                    val offers = product.subscriptionOfferDetails
                    if (offers != null) {
                        // Only the first subscription offer is used; when offers are null, the
                        // list is empty or the first offer has no token, control falls through to
                        // the "no offer token" log and no flow is launched.
                        val offer = offers.firstOrNull()
                        if (offer != null) {
                            val token = offer.offerToken
                            if (token != null) {
                                val params = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(
                                        listOf(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(product)
                                                .setOfferToken(token)
                                                .build(),
                                        ),
                                    )
                                // A null or empty account id is left off the params rather than
                                // sent as an empty string.
                                if (accountId != null && accountId.length != 0) {
                                    params.setObfuscatedAccountId(accountId)
                                }
                                if (oldToken != null && oldToken.length != 0) {
                                    params.setSubscriptionUpdateParams(
                                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                            .setOldPurchaseToken(oldToken)
                                            .setSubscriptionReplacementMode(1)
                                            .build(),
                                    )
                                    Log.i("PlayBilling", "plan change \u2192 ${product.productId} (proration: with-time)")
                                }
                                // The response code is read and then dropped, so this branch
                                // reports neither success nor failure of the launch.
                                billing.billingClient.launchBillingFlow(activity, params.build()).responseCode
                                return Unit
                            }
                        }
                    }
                    LogUtils.logJoined("no offer token for ", product.productId, "PlayBilling")
                }
                Unit
            }
            3 -> {
                val holder = captured3 as Mutex
                // The lock is held for the whole scoped block and released in finally, so a
                // failing or cancelled block still frees it for the next caller.
                holder.lock()
                try {
                    Coroutines.scoped(BlockLambda(captured4 as PendingWork, null, 5))
                } finally {
                    holder.unlock(null)
                }
                Unit
            }
            4 -> {
                val target = captured3 as MutableState2
                // Handles one share command per call: ordinal 0 collects upstream into the target,
                // 1 does nothing, and 2 puts the initial value back into the target. Any other
                // ordinal throws.
                when ((input as ShareCommand).ordinal) {
                    0 -> (captured2 as ValueStream).collect(target)
                    1 -> {}
                    2 -> {
                        val initial = captured4 as Float?
                        if ((initial as Any?) === Flows.NONE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        target.offer(initial)
                    }
                    else -> throw UnmatchedBranchException(0)
                }
                Unit
            }
            5 -> {
                val strategy = captured1 as FlowSource
                val upstream = captured2 as ValueStream
                val target = captured3 as MutableState2
                // Chooses how collection starts. IMMEDIATE collects at once, ON_FIRST_SUBSCRIBER
                // waits on the target's subscriber count, and any other strategy is turned into a
                // stream of commands driven by that count.
                if (strategy === ShareModes.IMMEDIATE) {
                    upstream.collect(target)
                } else if (strategy !== ShareModes.ON_FIRST_SUBSCRIBER) {
                    val counts = target.subscriberCount()
                    val buffered = BufferedFlow(CommandStep(strategy, null), counts, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                    // The mapped commands go through dedupe twice before reaching a case-4
                    // instance, which handles each one with the same upstream, target and initial
                    // value.
                    val commands = Flows.dedupe(Flows.dedupe(MappedFlow(1, buffered, FlowStep(2, null, 1))))
                    Flows.collectWith(commands, ViewModelSuspendLambda(upstream, target, captured4 as Float?, null, 4))
                } else {
                    // wait for the first subscriber before collecting
                    Flows.awaitFirst(target.subscriberCount(), CountPredicate(2, null))
                    upstream.collect(target)
                }
                Unit
            }
            6 -> {
                Coroutines.scoped(
                    h0_2(input as InputScope, captured2 as Action1, captured3 as InputHandler, captured4 as InputConfig, null, 5),
                )
                throw UnmatchedBranchException(0)
            }
            7 -> {
                val sessions = captured3 as AtomicReference<Session?>
                val scope = input as CoroutineScope
                // The new session pairs the current job of the calling scope with the value
                // sessionInit makes for that scope.
                val newSession = Session(Coroutines.currentJob(scope.scopeContext()), (captured2 as Action1).invoke(scope))
                // getAndSet publishes the new session before the previous one is touched. The
                // previous job is then cancelled and awaited, so its block has finished before
                // this session's block starts.
                val previous = sessions.getAndSet(newSession)
                if (previous != null) {
                    Coroutines.cancelAndJoin(previous.job)
                }
                try {
                    (captured4 as suspend (Any?) -> Any?).invoke(newSession.value)
                } finally {
                    // clear the slot unless a newer session has replaced this one
                    while (!sessions.compareAndSet(newSession, null) && sessions.get() === newSession) {
                    }
                }
            }
            8 -> {
                val animator = captured2 as Animator
                // If the animator already targets the requested state, nothing animates and onEnd
                // is not called.
                if (captured1 == animator.targetState.value) {
                    return Unit
                }
                // The spec and onEnd are read from state when the branch runs, so the latest
                // values are used rather than those present at capture. onEnd runs only after
                // animateTo returns normally, and it receives the animator's current value.
                val spec = (captured3 as MutableState).value as AnimSpec
                animator.animateTo(captured1, spec)
                val onEnd = (captured4 as MutableState).value as Action1?
                onEnd?.invoke(animator.currentValue())
                Unit
            }
            9 -> {
                val scope = input as CoroutineScope
                // scale starts at 1 and the frame callback sets it. After a frame leaves it at
                // exactly 0, the loop suspends until the snapshot flow gives a value that passes
                // ZeroCheck, and only then asks for the next frame.
                val scale = Ref.FloatRef()
                scale.element = 1.0f
                // The loop has no exit; it ends only when the coroutine is cancelled or a call
                // inside it throws.
                while (true) {
                    val frame = FrameLambda(captured3 as MutableState, captured4 as Animating, scale, scope, 2)
                    if (coroutineContext[DurationScale.Key] != null) {
                        throw ClassCastException()
                    }
                    // Needs a MonotonicFrameClock in the coroutine context; without one the !!
                    // throws a NullPointerException.
                    coroutineContext[MonotonicFrameClock]!!.withFrameNanos(frame)
                    if (scale.element == 0.0f) {
                        Flows.awaitFirst(snapshotFlow(ScopedLambda(28, scope)), ZeroCheck(2, null))
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            10 -> {
                val watcher = captured4 as LifecycleWatcher
                val owner = captured3 as LifecycleOwner
                val runner = captured2 as CompositionRunner
                // The setting slot is a Ref read when the branch runs, so a value set after
                // construction is seen. When a setting is present, its job is replaced with a new
                // child of the runner's parent context.
                val setting = (captured1 as Ref.ObjectRef<*>).element as ScaleSetting?
                if (setting != null) {
                    setting.job = Coroutines.childJob(runner.parentContext)
                }
                // The observer is removed in finally, so the lifecycle watcher is detached whether
                // the recomposition run ends normally, fails or is cancelled.
                try {
                    Coroutines.runOn(
                        runner.dispatchContext,
                        h0_2(runner, RecomposeStep(runner, null), coroutineContext[MonotonicFrameClock], null),
                    )
                } finally {
                    owner.lifecycle.removeObserver(watcher)
                }
                Unit
            }
            11 -> {
                val holder = captured3 as ClassifierHolder
                val mutex = holder.mutex
                // The mutex covers only reading or creating the classifier. The 200 ms block runs
                // after unlock, so other callers can fetch the classifier while it runs.
                mutex.lock()
                val classifier: TextClassifier?
                try {
                    val current = holder.classifier
                    // A held classifier is reused unless it has been destroyed; otherwise a new
                    // one is made by the factory under a 300 ms limit.
                    classifier = if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        Coroutines.withTimeLimit(300L, ClassifierFactory(holder, null, 2)) as TextClassifier?
                    }
                } finally {
                    mutex.unlock(null)
                }
                Coroutines.withTimeLimit(200L, BlockLambda(classifier, captured4 as Function2<*, *, *>, null))
            }
            else -> {
                val driver = captured4 as ScrollDriver
                val scope = input as CoroutineScope
                try {
                    // Receives and handles scroll events one at a time while the scope is active,
                    // and clears activeJob in finally however the loop ends.
                    while (Coroutines.isActive(scope.scopeContext())) {
                        val target = driver.target
                        val event = driver.events.receive() as ScrollEvent
                        ScrollDriver.handle(driver, target, event)
                    }
                } finally {
                    driver.activeJob = null
                }
                Unit
            }
        }
    }

    /**
     * Picks a payment rail for the view model and loads the matching plans. The checks run in
     * fixed order: China, then the three config-flagged web rails in the order shown, then Google
     * Play. Every rail write goes through compareAndUpdate with null as the first argument.
     * plansLoading is set in finally on every path, including the early return when there is no
     * application context.
     */
    private suspend fun VpnViewModel.runPayRail() {
        try {
            val applicationContext: Context? = MainActivity.instance?.applicationContext
            if (applicationContext == null) {
                return
            }
            // Fetches the pay-method config on IO and publishes it even when it is null. A null
            // config fails every rail check below, so Google Play is chosen and products are
            // queried.
            val config = Coroutines.runOn(IoDispatcher.instance, PayMethodsFetcher(2, null, 0)) as PayMethodsConfig?
            (_payMethods as MutableState2).put(config)
            val storeCountry = billing?.storeCountry() as String?
            // time zones used in mainland China
            val chinaTimeZone = Sets.of(
                arrayOf("Asia/Shanghai", "Asia/Urumqi", "Asia/Chongqing", "Asia/Harbin", "Asia/Kashgar", "PRC"),
            ).contains(TimeZone.getDefault().id)
            // An empty detected country falls back to "US". For example, with an empty region, a
            // time zone outside the set and the first web rail enabled, web plans are fetched for
            // "US".
            var country = RegionDetector.detectRegion(applicationContext, storeCountry).country
            if (country.length == 0) {
                country = "US"
            }
            // China is chosen when the time zone is in the set or the country is "CN", but only if
            // the config enables it. Its plans are fetched with a fixed "CN" code, not the
            // detected country.
            if ((chinaTimeZone || country == "CN") && config != null && config.chinaEnabled) {
                (_payRail as MutableState2).compareAndUpdate(null, PayMethods.CHINA)
                val plans = _cnPlans
                (plans as MutableState2).put(Coroutines.runOn(IoDispatcher.instance, PlansFetcher("CN", null, 3)))
                return
            }
            if (config != null && config.stripeEnabled) {
                (_payRail as MutableState2).compareAndUpdate(null, PayMethods.STRIPE)
                val plans = _webPlans
                (plans as MutableState2).put(Coroutines.runOn(IoDispatcher.instance, PlansFetcher(country, null, 3)))
                return
            }
            if (config != null && (config.cryptoEnabled || config.altCryptoEnabled)) {
                (_payRail as MutableState2).compareAndUpdate(null, PayMethods.CRYPTO)
                val plans = _webPlans
                (plans as MutableState2).put(Coroutines.runOn(IoDispatcher.instance, PlansFetcher(country, null, 3)))
                return
            }
            if (config != null && config.paymentwallEnabled) {
                (_payRail as MutableState2).compareAndUpdate(null, PayMethods.PAYMENTWALL)
                val plans = _webPlans
                (plans as MutableState2).put(Coroutines.runOn(IoDispatcher.instance, PlansFetcher(country, null, 3)))
                return
            }
            (_payRail as MutableState2).compareAndUpdate(null, PayMethods.GOOGLE_PLAY)
            // Google Play is recorded as the rail even when the config disables it; in that case
            // products are not queried.
            if (config != null && !config.googlePlayEnabled) {
                return
            }
            val products = _subProducts
            val billingRepo = billing
            // When billing is absent or the query returns null, an empty list is stored instead.
            val list = (billingRepo?.queryProducts(subProductIds) as List<*>?) ?: emptyList<Any?>()
            (products as MutableState2).compareAndUpdate(null, list)
        } finally {
            (_plansLoading as MutableState2).compareAndUpdate(null, false)
        }
    }
}
