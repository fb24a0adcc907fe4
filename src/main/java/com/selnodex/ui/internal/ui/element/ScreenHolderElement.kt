/*
 * Shows the navigator's current screen and, whenever the screen instance id changes, plays a
 * transition from the old screen to the new one. Remembered state holds the outgoing entry, the
 * incoming entry and a transition flag; these are updated during composition as soon as a new id
 * arrives. A keyed LaunchedEffect then publishes the WILL and DID lifecycle phases for both
 * entries and dispatches any actions resolved for them. With an animation it waits for the longer
 * animation between the two phases; without one it runs them back to back. Afterwards it clears
 * the outgoing entry, so the render list drops back to a single screen.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.zIndex
import com.selnodex.internal.utils.InternalSelnodexApi
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.ui.LifecycleEvent
import com.selnodex.ui.internal.ui.NavigationEntry
import com.selnodex.ui.internal.ui.applyAnimations
import com.selnodex.ui.internal.ui.localNavigatorConfig
import com.selnodex.ui.internal.ui.localNavigatorEntry
import com.selnodex.ui.internal.ui.localScreenBundle
import com.selnodex.ui.internal.ui.localScreenInstance
import com.selnodex.ui.internal.ui.renderScreen
import com.selnodex.ui.internal.ui.resolveScreenLifecycle
import com.selnodex.ui.internal.ui.totalDurationMillis
import com.selnodex.ui.internal.ui.attributes.ScreenTransition
import com.selnodex.ui.internal.ui.attributes.localContentAlignment
import com.selnodex.ui.internal.ui.event.LifecyclePhase
import com.selnodex.ui.internal.ui.event.LocalEventDispatcher
import com.selnodex.ui.internal.utils.getRtlAware
import kotlinx.coroutines.delay
import kotlin.math.max

/**
 * A UI element that carries only its base props; all of its behaviour is in toComposable.
 */
@InternalSelnodexApi
internal class ScreenHolderElement(
    override val baseProps: BaseProps,
) : UIElement {
    /**
     * Returns a composable that reads the navigator entry, bundle, config, content alignment and
     * event dispatcher from composition locals, and keeps the transition bookkeeping in remembered
     * state.
     */
    override fun toComposable(dispatch: Dispatch, modifier: Modifier): @Composable () -> Unit =
        {
            val entry = localNavigatorEntry.current
            val bundle = localScreenBundle.current
            val config = localNavigatorConfig.current
            val alignment = localContentAlignment.current
            val dispatcher = LocalEventDispatcher.current

            var previousEntry by remember { mutableStateOf<NavigationEntry?>(null) }
            var currentEntry by remember { mutableStateOf(entry) }
            var isTransitioning by remember { mutableStateOf(false) }

            if (entry.screenInstanceId != currentEntry.screenInstanceId) {
                // The swap happens during composition rather than in an effect, so this same pass
                // already renders both screens and keys the effect on the new id. A change is
                // detected by screenInstanceId alone.
                previousEntry = currentEntry
                // The incoming entry's transitionId is used below to look up the animation, and
                // the lookup depends on layout direction. So the same id can resolve to a
                // different transition in RTL.
                isTransitioning = shouldPlayTransition(currentEntry, entry, config)
                currentEntry = entry
            }

            val isRtl =
                LocalLayoutDirection.current == LayoutDirection.Rtl
            val transition: ScreenTransition? =
                currentEntry.transitionId?.let { transitionId ->
                    config
                        ?.transitions
                        ?.getRtlAware(transitionId, isRtl)
                }

            val shouldAnimate =
                isTransitioning && transition != null && previousEntry != null

            Box(modifier) {
                // Animation needs all three: the flag, a resolved transition and an outgoing
                // entry. If any is missing, the else branch still runs the lifecycle, but without
                // waiting.
                if (shouldAnimate) {
                    // The effect closes over this snapshot, so clearing previousEntry later does
                    // not change which entry gets the disappear phases.
                    val capturedPrevEntry = previousEntry
                    // The wait covers whichever side runs longer. For example, with outgoing at
                    // 300 ms and incoming at 450 ms, the DID phases fire after 450 ms.
                    val totalDuration =
                        max(
                            transition.outgoing.totalDurationMillis(),
                            transition.incoming.totalDurationMillis(),
                        )

                    // Keyed on the incoming id. If the user navigates again before the delay ends,
                    // this coroutine is cancelled and a new one starts. The cancelled run never
                    // publishes its DID phases and never resets the state itself.
                    LaunchedEffect(currentEntry.screenInstanceId) {
                        if (capturedPrevEntry != null) {
                            // Within each phase the outgoing entry is published before the
                            // incoming one, and both publishes come before any resolved actions.
                            dispatcher.publishLifecycle(
                                LifecyclePhase.WILL_DISAPPEAR,
                                capturedPrevEntry.screenInstanceId,
                                capturedPrevEntry.transitionId, capturedPrevEntry.epoch)
                        }
                        dispatcher.publishLifecycle(
                            LifecyclePhase.WILL_APPEAR,
                            currentEntry.screenInstanceId,
                            currentEntry.transitionId, currentEntry.epoch,
                        )
                        // Without a config, the phases are still published to the dispatcher, but
                        // no lifecycle actions are resolved or dispatched.
                        if (config != null) {
                            if (capturedPrevEntry != null) {
                                // A null or empty action list is dropped, so ActionsRequested is
                                // only sent when there is something to run. It is tagged with the
                                // entry the actions belong to.
                                resolveScreenLifecycle(
                                    LifecycleEvent.WILL_DISAPPEAR,
                                    capturedPrevEntry,
                                    bundle,
                                    config
                                )
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { dispatch(Message.ActionsRequested(it, capturedPrevEntry)) }
                            }
                            resolveScreenLifecycle(
                                LifecycleEvent.WILL_APPEAR,
                                currentEntry,
                                bundle,
                                config
                            )
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { dispatch(Message.ActionsRequested(it, currentEntry)) }
                        }
                        // A total of zero skips the suspension, so the DID phases follow
                        // immediately.
                        if (totalDuration > 0) delay(totalDuration)
                        if (capturedPrevEntry != null) {
                            dispatcher.publishLifecycle(
                                LifecyclePhase.DID_DISAPPEAR,
                                capturedPrevEntry.screenInstanceId,
                                capturedPrevEntry.transitionId, capturedPrevEntry.epoch
                            )
                        }
                        dispatcher.publishLifecycle(
                            LifecyclePhase.DID_APPEAR,
                            currentEntry.screenInstanceId,
                            currentEntry.transitionId, currentEntry.epoch,
                        )
                        if (config != null) {
                            if (capturedPrevEntry != null) {
                                resolveScreenLifecycle(
                                    LifecycleEvent.DID_DISAPPEAR,
                                    capturedPrevEntry,
                                    bundle,
                                    config
                                )
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { dispatch(Message.ActionsRequested(it, capturedPrevEntry)) }
                            }
                            resolveScreenLifecycle(
                                LifecycleEvent.DID_APPEAR,
                                currentEntry,
                                bundle,
                                config
                            )
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { dispatch(Message.ActionsRequested(it, currentEntry)) }
                        }
                        // Clearing both values makes the next recomposition take the else branch
                        // with no previous entry. That launches no further effect and shrinks the
                        // render list to the current entry.
                        isTransitioning = false
                        previousEntry = null
                    }
                } else {
                    // Resets a flag that was set but cannot be honoured, for example when no
                    // transition was found for the id. This keeps it from carrying over to a later
                    // recomposition.
                    isTransitioning = false
                    // A switch without animation still gets the full lifecycle. All four phases
                    // run in one coroutine with no delay.
                    val capturedPrevEntry = previousEntry
                    if (capturedPrevEntry != null) {
                        // The key works the same way as in the animated path. A new id cancels any
                        // unfinished run.
                        LaunchedEffect(currentEntry.screenInstanceId) {
                            dispatcher.publishLifecycle(
                                LifecyclePhase.WILL_DISAPPEAR,
                                capturedPrevEntry.screenInstanceId,
                                capturedPrevEntry.transitionId, capturedPrevEntry.epoch,
                            )
                            dispatcher.publishLifecycle(
                                LifecyclePhase.WILL_APPEAR,
                                currentEntry.screenInstanceId,
                                currentEntry.transitionId, currentEntry.epoch,
                            )
                            if (config != null) {
                                // Here each entry's actions are dispatched right after the WILL
                                // publishes, before either DID phase is published.
                                resolveScreenLifecycle(
                                    LifecycleEvent.WILL_DISAPPEAR,
                                    capturedPrevEntry,
                                    bundle,
                                    config
                                )
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { dispatch(Message.ActionsRequested(it, capturedPrevEntry)) }
                                resolveScreenLifecycle(
                                    LifecycleEvent.WILL_APPEAR,
                                    currentEntry,
                                    bundle,
                                    config
                                )
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { dispatch(Message.ActionsRequested(it, currentEntry)) }
                            }
                            // Unlike the animated path, DID_DISAPPEAR is published and its actions
                            // dispatched before DID_APPEAR is published.
                            dispatcher.publishLifecycle(
                                LifecyclePhase.DID_DISAPPEAR,
                                capturedPrevEntry.screenInstanceId,
                                capturedPrevEntry.transitionId, capturedPrevEntry.epoch,
                            )
                            if (config != null) {
                                resolveScreenLifecycle(
                                    LifecycleEvent.DID_DISAPPEAR,
                                    capturedPrevEntry,
                                    bundle,
                                    config
                                )
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { dispatch(Message.ActionsRequested(it, capturedPrevEntry)) }
                            }
                            dispatcher.publishLifecycle(
                                LifecyclePhase.DID_APPEAR,
                                currentEntry.screenInstanceId,
                                currentEntry.transitionId, currentEntry.epoch,
                            )
                            if (config != null) {
                                resolveScreenLifecycle(
                                    LifecycleEvent.DID_APPEAR,
                                    currentEntry,
                                    bundle,
                                    config
                                )
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { dispatch(Message.ActionsRequested(it, currentEntry)) }
                            }

                            // Once this is cleared the render list keeps showing only the current
                            // entry, and the effect does not relaunch because its key is
                            // unchanged.
                            previousEntry = null
                        }
                    }
                }

                // Each item is a screen entry paired with the modifier that positions and animates
                // it. There are two items while animating and one otherwise.
                val animationItems: List<Pair<NavigationEntry, Modifier>> =
                    if (shouldAnimate) {
                        // The non-null assertions hold because shouldAnimate already checked both
                        // values in this same composition pass.
                        val from = previousEntry!!
                        val base = Modifier.fillMaxSize()
                        val resolvedTransition = transition!!

                        // By default the outgoing screen is drawn above the incoming one. The
                        // zIndex values are swapped when the transition says the incoming screen
                        // goes on top.
                        listOf(
                            Pair(
                                from,
                                base
                                    .zIndex(if (resolvedTransition.isIncomingOnTop()) 0f else 1f)
                                    .applyAnimations(resolvedTransition.outgoing),
                            ),
                            Pair(
                                currentEntry,
                                base
                                    .zIndex(if (resolvedTransition.isIncomingOnTop()) 1f else 0f)
                                    .applyAnimations(resolvedTransition.incoming),
                            ),
                        )
                    } else {
                        // Without animation the screen fills and uses the content alignment too,
                        // so it does not jump when an animation ends.
                        listOf(Pair(currentEntry, Modifier.fillMaxSize()))
                    }

                // Keying by instance id and epoch keeps each screen's composition tied to its
                // entry, not to its list position. So the incoming screen keeps its state when it
                // moves from second place to first as the animation ends.
                for ((e, entryModifier) in animationItems) {
                    key(e.screenInstanceId, e.epoch) {
                        Box(
                            modifier = entryModifier,
                            contentAlignment = alignment,
                        ) {
                            // Each rendered screen sees its own entry. The outgoing screen
                            // therefore still reads its own entry during the animation, even
                            // though the navigator local already points to the new one.
                            CompositionLocalProvider(
                                localScreenInstance provides e,
                            ) {
                                // Both screens are rendered with the same bundle and dispatch
                                // function. Only the entry provided above and the screenType
                                // differ between them.
                                renderScreen(e.screenType, bundle, dispatch)
                            }
                        }
                    }
                }
            }
        }
}
