/*
 * Composable body, run inside a BoxWithConstraints, that first decides which insets to trust and
 * then passes the flow's derived state to the screen content through composition locals. Suppose
 * the supplied insets are not custom and all four sides are zero, yet the root view reports bar or
 * cutout insets, or the box is more than 10 px taller than the screen. Then it writes the
 * root-view insets into the shared insetsFallback state and renders no content in that pass.
 * Otherwise it derives keys and commands from the view model, runs any pending focus command and
 * renders content under those locals.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.ui.event.LocalEventDispatcher
import com.selnodex.ui.internal.utils.InsetWrapper
import com.selnodex.ui.internal.utils.LocalSafeAreaInsets
import com.selnodex.ui.internal.utils.LocalScreenDimensions
import com.selnodex.ui.internal.utils.ScreenDimensions
import com.selnodex.ui.internal.utils.computeSafeAreaInsets
import com.selnodex.ui.internal.utils.log
import com.selnodex.ui.internal.utils.rootBarOrCutoutInsets
import com.selnodex.utils.SelnodexLogLevel

/**
 * insetsFallback is shared mutable state: this class writes root-view insets into it and otherwise
 * only checks whether it is non-null.
 */
private class SelnodexFlowInternalBoxContent(
    private val insets: InsetWrapper,
    private val viewModel: FlowViewModel,
    private val insetsFallback: MutableState<Insets?>,
    private val viewConfig: SelnodexUI.FlowConfiguration,
    private val userArgs: UserArgs,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current
        // Both heights are converted to pixels so they can be compared: one comes from the
        // configuration's screen height, the other from the box's actual constraint.
        val screenHeightPx = with(density) { configuration.screenHeightDp.dp.roundToPx() }
        val maxHeightPx = with(density) { scope.maxHeight.roundToPx() }
        // Remembered so that each verbose insets log below is written once while this composable
        // stays in composition, not on every recomposition.
        var isInsetsLogged by remember { mutableStateOf(false) }

        val contentView = LocalView.current
        val layoutDirection = LocalLayoutDirection.current
        if (!insets.isCustom()) {
            // Checked only for non-custom insets; a custom inset source is taken as given even
            // when all its sides are zero.
            val hasZeroInsets =
                insets.getTop(density) == 0
                        && insets.getBottom(density) == 0
                        && insets.getLeft(density, layoutDirection) == 0
                        && insets.getRight(density, layoutDirection) == 0
            // The root insets are looked up only in the all-zero case, so the view is not queried
            // otherwise.
            val rootBarOrCutoutInsets = if (hasZeroInsets) contentView.rootBarOrCutoutInsets() else null
            // Zero insets although the system bars or the cutout take space: use the root view's insets instead.
            if (hasZeroInsets && (if (rootBarOrCutoutInsets == null) maxHeightPx - screenHeightPx > 10 else rootBarOrCutoutInsets != Insets.NONE)) {

                log(SelnodexLogLevel.VERBOSE) { "insets: root=$rootBarOrCutoutInsets screen=$screenHeightPx max=$maxHeightPx" }
                // Example: zero insets, no root insets, box 2400 px against screen 2340 px gives a
                // 60 px gap, above 10, so this branch runs. Keyed on Unit, so the write happens
                // once while this branch stays in composition.
                LaunchedEffect(Unit) {
                    insetsFallback.value = contentView.rootBarOrCutoutInsets()
                }
                // Returning here leaves out content, the composition locals and focus handling
                // until a composition takes the other branch.
                return
            } else {
                if (!isInsetsLogged) {
                    // The message lambda is remembered against the logged values, so the same
                    // instance is reused while they are unchanged.
                    log(
                        SelnodexLogLevel.VERBOSE,
                        remember(insets, density, screenHeightPx, maxHeightPx) {
                            { "insets: custom=$insets density=$density screen=$screenHeightPx max=$maxHeightPx" }
                        },
                    )
                    isInsetsLogged = true
                }
            }
        } else {
            if (!isInsetsLogged) {
                log(SelnodexLogLevel.VERBOSE, remember(insets) { { "insets: custom=$insets" } })
                isInsetsLogged = true
            }
        }
        // Refresh the fallback insets when the configuration, box size or layout direction changes.
        if (insetsFallback.value != null) {
            // Runs only once a fallback exists, so screens that never needed the fallback never
            // query the root insets here.
            LaunchedEffect(configuration, scope.maxWidth, scope.maxHeight, layoutDirection) {
                insetsFallback.value = contentView.rootBarOrCutoutInsets()
            }
        }
        // Safe area and dimensions are recomputed on each composition; the dimensions come from
        // the box constraints, not the screen configuration.
        val safeArea = computeSafeAreaInsets(density, layoutDirection)
        val screenDimensions = ScreenDimensions(scope.maxWidth, scope.maxHeight)

        // Each derivedStateOf is remembered without keys, so it is built once for this composable
        // and recomputes when the view model state it reads changes.
        val assetKeys = remember { derivedStateOf { viewModel.derivedAssets() } }
        val allTextKeys = remember { derivedStateOf { viewModel.derivedTexts() } }
        val productIds = remember { derivedStateOf { viewModel.derivedProducts() } }
        val scrollCommand = remember { derivedStateOf { viewModel.derivedScrollCommand() } }
        val timerCommands = remember { derivedStateOf { viewModel.derivedTimerCommands() } }
        val focusCommand = remember { derivedStateOf { viewModel.derivedFocusCommand() } }
        val effectiveFocusId = remember { derivedStateOf { viewModel.derivedCurrentFocusId() } }
        // Keyed on viewModel so the dispatch lambda keeps one identity across recompositions,
        // which stops effects and locals that receive it from restarting.
        val stableDispatch = remember(viewModel) { { message: Message -> viewModel.dispatch(message) } }
        val focusCmd = focusCommand.value
        // The focus, keyboard and IME values are read only while a focus command is pending.
        if (focusCmd != null) {
            val focusManager = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current
            val isImeVisible = WindowInsets.isImeVisible
            // rememberUpdatedState lets the running effect see the current IME visibility without
            // restarting; the effect restarts only for a new focus command.
            val imeVisibleState = rememberUpdatedState(isImeVisible)
            LaunchedEffect(focusCmd) {
                focusCommandEffect(focusCmd, viewModel, keyboardController, focusManager, stableDispatch, imeVisibleState)
            }
        }
        // LocalResolveAssets gets a remembered lambda that reads assetKeys when called, while
        // LocalResolveText reads the current texts, products and assets on each call.
        CompositionLocalProvider(
            LocalSafeAreaInsets provides safeArea,
            LocalScreenDimensions provides screenDimensions,
            LocalScrollCommand provides scrollCommand.value,
            LocalTimerCommands provides timerCommands.value,
            LocalFocusCommand provides focusCommand.value,
            LocalCurrentFocusId provides effectiveFocusId.value,
            LocalDispatch provides stableDispatch,
            LocalResolveAssets provides remember(assetKeys) { { assetKeys.value } },
            LocalTexts provides allTextKeys.value,
            LocalResolveText provides { textId: String ->
                viewModel.resolveText(textId, allTextKeys.value, productIds.value, assetKeys.value)
            },
            LocalResolveState provides { viewModel.state },
            LocalEventDispatcher provides viewModel.eventDispatcher,
        ) {
            // content receives the same stable dispatch as LocalDispatch, so both paths send
            // messages to viewModel.dispatch.
            content(viewModel, stableDispatch, viewConfig, userArgs)
        }
    }

}
