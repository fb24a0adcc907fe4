/*
 * Holds the arguments for one of two Compose content functions, chosen by kind and run when the
 * composer calls invoke. Kind 0 forwards the stored values to VpnScreensKt.RegionPicker. Kind 1
 * draws an ad card inline. The card is a full-size column whose header row holds a weighted
 * "Sponsored" label and a 48-size box. That box contains a 44-size circular badge showing either a
 * close icon or a state value. Below the header, a weighted box hosts an Android view built from a
 * remembered RenderTask, with a progress indicator on top while a Boolean state is false.
 */
package app.draw;

import app.ui.ColorScheme;
import app.ui.IconPainter;
import app.ui.LocalColorScheme;
import app.ui.LocalTypography;
import app.ui.PaywallText;
import app.ui.ProgressIndicator;
import androidx.compose.material3.Typography;

import androidx.compose.ui.graphics.RectangleShapeKt;
import app.dispatch.Color2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import app.layout.ArrangementSpecs;
import app.layout.ColumnArrangement;
import app.layout.BoxKt;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.FillElement;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SizeModifiers;
import app.dispatch.ComposeForwarders;
import app.layout.WeightModifier;

import app.ui.state.ComposeHelpers;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.state.ComposerEmpty;
import app.ui.state.ComposerImpl;
import app.ui.state.CompositionContextHolder;
import androidx.compose.runtime.CompositionLocal;
import app.ui.state.EmptyValue;
import app.ui.state.ReadOnlyState;
import app.ui.state.ReadableState;
import app.ui.state.ScrollState;
import app.ui.state.SettableState;

import app.checks.PreconditionChecks;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.ui.layout.MeasurePolicy;

import app.semantics.RoleValue;

import app.modifier.AlignmentCompanion;
import app.modifier.Alignments;
import app.modifier.ComposedModifier;
import kotlin.jvm.functions.Function1;
import app.modifier.RowAlignment;
import app.modifier.BoxAlignment;

import app.node.NodeBinder;
import app.node.NodeCompanion;
import app.node.NodeFactories;
import app.node.NodeFactory;
import app.node.NodeSetter;

import app.buttons.AndroidViews;

import app.functions.Action2;
import app.functions.Callback;

import java.util.List;

import app.foundation.BackgroundModifiers;

import androidx.compose.ui.draw.ClipKt;

public final class AdCardLambda implements Function2 {
    /**
     * Selects the branch in invoke. The first constructor sets 0, which forwards to RegionPicker.
     * The second constructor sets 1, which any non-zero value also reaches through the default
     * branch.
     */
    public final int kind;
    /**
     * The arg slots are typed by kind. For kind 0 they hold the list, two callbacks and the
     * modifier for RegionPicker. For kind 1 they hold a ReadOnlyState read as a ScrollState for
     * the badge text, then three SettableStates.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * For kind 0 this is RegionPicker's first argument. For kind 1 it is passed into the
     * RenderTask and is one of the keys that decide when that task is rebuilt.
     */
    public final String title;
    /**
     * In kind 1 this decides whether the close box is clickable, whether the badge shows the close
     * icon or the state's value, and whether the badge tint alpha is 0.14 or 0.07.
     */
    public final boolean enabled;
    /**
     * In kind 1 this runs when the close box is clicked (only while enabled) and is also handed to
     * the RenderTask.
     */
    public final Action2 onClose;

    /**
     * Builds the kind 0 form. The trailing int is not stored.
     */
    public AdCardLambda(String name, List list, Callback callback, Callback callback2, Modifier modifier, boolean z, Action2 action2, int i) {
        this.kind = 0;
        this.title = name;
        this.arg1 = list;
        this.arg2 = callback;
        this.arg3 = callback2;
        this.arg4 = modifier;
        this.enabled = z;
        this.onClose = action2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The obj2 flags are ignored. A changed mask built from 1 is passed, so
                // RegionPicker gets the same mask on every call.
                VpnScreensKt.RegionPicker(this.title, (List) this.arg1, (Callback) this.arg2, (Callback) this.arg3, (Modifier) this.arg4, this.enabled, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // These casts rely on the argument types given to the second constructor. arg2 is
                // held only as a readable state because this code reads its value and passes it
                // on, but never sets it.
                ReadOnlyState readOnlyState = (ReadOnlyState) this.arg1;
                ReadableState readableState = (SettableState) this.arg2;
                SettableState settableState = (SettableState) this.arg3;
                SettableState settableState2 = (SettableState) this.arg4;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // These follow Compose's changed-mask layout. For example, flags of 2 give
                // parentChanged false and changedBit 0, while flags of 3 give true and 1.
                // shouldExecute uses both to decide whether to emit or skip.
                boolean parentChanged = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = ComposerImpl.of(composer2);
                Applier<?> session = composer2.getApplier();
                if (composerImpl.shouldExecute(changedBit, parentChanged)) {
                    Modifier companion = Modifier.Companion;
                    FillElement fillElement = SizeModifiers.fillElement;
                    companion.then(fillElement);
                    ColumnArrangement arrangement = ArrangementSpecs.top;
                    AlignmentCompanion.Companion.getClass();
                    // The outer column stacks children from the top and centres them horizontally.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(arrangement, Alignments.CenterHorizontally, composer2, 0);
                    long j = composerImpl.compositeKeyHash;
                    // Folds the 64-bit composite key hash into an int by XOR-ing its two halves.
                    // For example, a hash of 0x0000000100000002 becomes 2 ^ 1 = 3.
                    int i = (int) (j ^ (j >>> 32));
                    CompositionContextHolder compositionContextHolderContextHolder = composerImpl.contextHolder();
                    Modifier materialized = ComposedModifier.materialize(composer2, fillElement);
                    NodeCompanion.Companion.getClass();
                    NodeFactory nodeFactory = NodeFactories.CONSTRUCT;
                    // On first composition the node is created. On later passes the node already
                    // in the slot table is reused. The same open, create-or-reuse and set sequence
                    // repeats for every node below, and each must be closed by a matching
                    // endGroup(true).
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter nodeSetter = NodeFactories.SET_MEASURE_POLICY;
                    // Properties are applied in a fixed order: measure policy, composition
                    // context, key hash, init, then modifier. The modifier is applied after init,
                    // and every node below repeats this order.
                    ComposeHelpers.setValue(composer2, columnMeasurePolicy, nodeSetter);
                    NodeSetter nodeSetter2 = NodeFactories.SET_COMPOSITION_CONTEXT;
                    ComposeHelpers.setValue(composer2, compositionContextHolderContextHolder, nodeSetter2);
                    NodeSetter nodeSetter3 = NodeFactories.SET_COMPOSITE_KEY_HASH;
                    ComposeHelpers.setValue(composer2, Integer.valueOf(i), nodeSetter3);
                    NodeBinder nodeBinder = NodeFactories.INIT;
                    ComposeHelpers.initNode(composer2, nodeBinder);
                    NodeSetter nodeSetter4 = NodeFactories.SET_MODIFIER;
                    ComposeHelpers.setValue(composer2, materialized, nodeSetter4);
                    // The header row spans the full width, with padding passed through
                    // ComposeForwarders.padding, and centres its children vertically.
                    Modifier modifierPadding = ComposeForwarders.padding(SizeModifiers.fillFraction(companion, 1.0f), 18, 12, 10, 6);
                    RowAlignment rowAlignment = Alignments.CenterVertically;
                    RowMeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(ArrangementSpecs.start, rowAlignment, composer2, 48);
                    long j2 = composerImpl.compositeKeyHash;
                    int i2 = (int) (j2 ^ (j2 >>> 32));
                    CompositionContextHolder compositionContextHolderContextHolder2 = composerImpl.contextHolder();
                    Modifier modifierMaterialize = ComposedModifier.materialize(composer2, modifierPadding);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.setValue(composer2, rowMeasurePolicy, nodeSetter);
                    ComposeHelpers.setValue(composer2, compositionContextHolderContextHolder2, nodeSetter2);
                    ComposeHelpers.setValue(composer2, Integer.valueOf(i2), nodeSetter3);
                    ComposeHelpers.initNode(composer2, nodeBinder);
                    ComposeHelpers.setValue(composer2, modifierMaterialize, nodeSetter4);
                    CompositionLocal compositionLocal = LocalTypography.typography;
                    ComposerImpl composerImpl2 = ComposerImpl.of(composer2);
                    // Text style and colours are read from composition locals, so they follow the
                    // current theme on recomposition.
                    TextStyle textStyle = ((Typography) composerImpl2.consume(compositionLocal)).getLabelMedium();
                    CompositionLocal compositionLocal2 = LocalColorScheme.colorScheme;
                    long j3 = ((ColorScheme) composerImpl2.consume(compositionLocal2)).onSurface;
                    // The weight is the constant 1.0, so weightSign is 1 and the failure branch
                    // never runs. The same sign is checked again before the second WeightModifier.
                    double weight = 1.0f;
                    int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
                    if (weightSign <= 0) {
                        PreconditionChecks.fail("invalid weight; must be greater than zero");
                    }
                    // The weighted label takes all row width left over after the fixed 48-size
                    // box, which keeps the close box at the row's end.
                    PaywallText.text("Sponsored", new WeightModifier(1.0f, true), j3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer2, 6, 0, 131064);
                    // When disabled the box is plain, so taps do nothing. When enabled it gets the
                    // "Close ad" click label and the onClose action.
                    Modifier modifierFixedSize = SizeModifiers.fixedSize(companion, 48);
                    boolean z = this.enabled;
                    Action2 action2 = this.onClose;
                    Modifier closeModifier;
                    if (z) {
                        RoleValue.Companion.getClass();
                        closeModifier = BackgroundModifiers.clickable(companion, false, "Close ad", new RoleValue(0), action2, 9);
                    } else {
                        closeModifier = companion;
                    }
                    Modifier modifierThen2 = modifierFixedSize.then(closeModifier);
                    BoxAlignment contentAlignment = Alignments.Center;
                    MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(false, contentAlignment);
                    long j4 = composerImpl.compositeKeyHash;
                    int i3 = (int) (j4 ^ (j4 >>> 32));
                    CompositionContextHolder compositionContextHolderContextHolder3 = composerImpl.contextHolder();
                    Modifier modifierMaterialize2 = ComposedModifier.materialize(composer2, modifierThen2);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.setValue(composer2, measurePolicy, nodeSetter);
                    ComposeHelpers.setValue(composer2, compositionContextHolderContextHolder3, nodeSetter2);
                    ComposeHelpers.setValue(composer2, Integer.valueOf(i3), nodeSetter3);
                    ComposeHelpers.initNode(composer2, nodeBinder);
                    ComposeHelpers.setValue(composer2, modifierMaterialize2, nodeSetter4);
                    // The circle is clipped before the background is drawn, so the tint fills a
                    // circle even though the background shape is a rectangle. The tint is primary
                    // at alpha 0.14 when enabled or 0.07 otherwise.
                    Modifier modifierBackground = BackgroundModifiers.background(ClipKt.clip(SizeModifiers.fixedSize(companion, 44), RoundedCornerShapeKt.getCircleShape()),
                            Color2.copyWithAlpha(z ? 0.14f : 0.07f, ((ColorScheme) composerImpl2.consume(compositionLocal2)).primary), RectangleShapeKt.getRectangleShape());
                    MeasurePolicy measurePolicy2 = BoxKt.boxMeasurePolicy(false, contentAlignment);
                    long j7 = composerImpl.compositeKeyHash;
                    int i4 = (int) (j7 ^ (j7 >>> 32));
                    CompositionContextHolder compositionContextHolderContextHolder4 = composerImpl.contextHolder();
                    Modifier modifierMaterialize3 = ComposedModifier.materialize(composer2, modifierBackground);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.setValue(composer2, measurePolicy2, nodeSetter);
                    ComposeHelpers.setValue(composer2, compositionContextHolderContextHolder4, nodeSetter2);
                    ComposeHelpers.setValue(composer2, Integer.valueOf(i4), nodeSetter3);
                    ComposeHelpers.initNode(composer2, nodeBinder);
                    ComposeHelpers.setValue(composer2, modifierMaterialize3, nodeSetter4);
                    // Separate replaceable groups with distinct keys let a change of enabled swap
                    // the icon for the text without their slot contents mixing.
                    if (z) {
                        composerImpl.startReplaceableGroup(2139205519);
                        ImageVector iconData = CloseKt.getClose(Icons.Filled.INSTANCE);
                        long primary = ((ColorScheme) composerImpl2.consume(compositionLocal2)).primary;
                        IconPainter.paint(iconData, null, SizeModifiers.fixedSize(companion, 22), primary, composer2, 432, 0);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(2139749538);
                        // Shows the string form of the ScrollState's value in titleMedium, at
                        // medium weight.
                        String strValueOf = String.valueOf(((ScrollState) readOnlyState).value());
                        TextStyle textStyle2 = ((Typography) composerImpl2.consume(compositionLocal)).getTitleMedium();
                        FontWeight.Companion.getClass();
                        FontWeight medium = FontWeight.Companion.getMedium();
                        PaywallText.text(strValueOf, null, ((ColorScheme) composerImpl2.consume(compositionLocal2)).onSurface, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 1572864, 0, 131002);
                        composerImpl.endGroup(false);
                    }
                    // These close the badge box, the close box and the header row, in the reverse
                    // of their opening order. The column stays open for the body box.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                    // The body box fills the width, and weight 1 in the column gives it the height
                    // left below the header.
                    Modifier modifierFillFraction = SizeModifiers.fillFraction(companion, 1.0f);
                    if (weightSign <= 0) {
                        PreconditionChecks.fail("invalid weight; must be greater than zero");
                    }
                    Modifier modifierThen3 = modifierFillFraction.then(new WeightModifier(1.0f, true));
                    MeasurePolicy measurePolicy3 = BoxKt.boxMeasurePolicy(false, contentAlignment);
                    long j8 = composerImpl.compositeKeyHash;
                    int i5 = (int) (j8 ^ (j8 >>> 32));
                    CompositionContextHolder compositionContextHolderContextHolder5 = composerImpl.contextHolder();
                    Modifier modifierMaterialize4 = ComposedModifier.materialize(composer2, modifierThen3);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.setValue(composer2, measurePolicy3, nodeSetter);
                    ComposeHelpers.setValue(composer2, compositionContextHolderContextHolder5, nodeSetter2);
                    ComposeHelpers.setValue(composer2, Integer.valueOf(i5), nodeSetter3);
                    ComposeHelpers.initNode(composer2, nodeBinder);
                    ComposeHelpers.setValue(composer2, modifierMaterialize4, nodeSetter4);
                    // Uses | rather than || so every changed() call runs and each input keeps its
                    // own slot. If any of the five captured values differs, the RenderTask is
                    // rebuilt.
                    boolean zChanged = composerImpl.changed(readableState) | composerImpl.changed(settableState) | composerImpl.changed(settableState2);
                    String str = this.title;
                    boolean zChanged2 = zChanged | composerImpl.changed(str) | composerImpl.changed(action2);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    EmptyValue empty = ComposerEmpty.EMPTY;
                    if (!zChanged2) {
                        Composer.Companion.getClass();
                    }
                    // The task is also created when nothing has been remembered yet, which is the
                    // EMPTY case on first composition.
                    if (zChanged2 || objRememberedValue == empty) {
                        objRememberedValue = new RenderTask(str, readableState, action2, settableState, settableState2, 1);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    Function1 callback = (Function1) objRememberedValue;
                    Object objRememberedValue2 = composerImpl.rememberedValue();
                    Composer.Companion.getClass();
                    // This has no keys, so one ArgDecoder is created on first composition and
                    // reused from then on.
                    if (objRememberedValue2 == empty) {
                        objRememberedValue2 = new ArgDecoder(4);
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    // Hosts an Android view filling the box. The remembered task is passed as the
                    // first function argument and the ArgDecoder as the second.
                    AndroidViews.show(callback, fillElement, (Function1) objRememberedValue2, null, composer2, 3120, 20);
                    // The progress indicator shows while the first SettableState holds false. The
                    // empty else group keeps the group structure the same whichever branch runs.
                    if (!((Boolean) readableState.getValue()).booleanValue()) {
                        composerImpl.startReplaceableGroup(2085859485);
                        ProgressIndicator.show(null, ((ColorScheme) composerImpl2.consume(compositionLocal2)).secondary, 0.0f, 0L, 0, 0.0f, composer2, 0, 61);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(2086023816);
                        composerImpl.endGroup(false);
                    }
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                } else {
                    // When shouldExecute declines, the output of the previous pass is kept.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the kind 1 form. The argument order differs from the field order: the first
     * SettableState goes to arg2 and the string to title.
     */
    public AdCardLambda(boolean z, Action2 action2, ReadOnlyState readOnlyState, SettableState settableState, SettableState settableState2, SettableState settableState3, String str) {
        this.kind = 1;
        this.enabled = z;
        this.onClose = action2;
        this.arg1 = readOnlyState;
        this.arg2 = settableState;
        this.arg3 = settableState2;
        this.arg4 = settableState3;
        this.title = str;
    }
}
