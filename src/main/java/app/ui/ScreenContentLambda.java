package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.BlendMode;
import app.ui.screencontent.Color2;
import app.dispatch.ColorStop;
import app.dispatch.PathEffectFactory;
import app.ads.consent.ConsentState;
import layout.SizeModifiers;
import androidx.compose.ui.text.TextStyle;
import app.theme.ColorUtils;
import vector.IconData;
import vector.ImageVectorBuilder;
import vector.PathBuilder;
import vector.VectorDefaults;
import kotlin.Unit;
import app.ui.screencontent.CollectionUtils;
import app.ui.screencontent.FontStyleSet;
import app.ui.screencontent.PaywallUiKt;
import app.ui.screencontent.StringResourcesKt;
import resources.DpUnits;
import resources.ArrowIcons;
import app.ui.screencontent.StringResources;
import lazylayout.ItemProvider;
import plans.PlanInfo;

import app.ui.screencontent.ColorScheme;
import app.ui.screencontent.Details;
import app.ui.screencontent.IconPainter;
import app.ui.screencontent.ListHolder;
import app.ui.screencontent.ListItem;
import app.ui.screencontent.LocalColorScheme;
import app.ui.screencontent.LocalTypography;
import app.ui.screencontent.PaywallText;
import app.ui.screencontent.ScreenData;
import app.ui.screencontent.ScreenModel;
import app.ui.screencontent.Selection;
import app.ui.screencontent.SessionState;
import app.ui.screencontent.Typography;

import kotlin.jvm.functions.Function2;

import vpn.dollarvpn.app.R;

/**
 * Adapts one of many small callbacks to a two-argument function. The index picks the behaviour: 0,
 * 1, 6 and 7 turn state into values to save, 2 to 5 forward to an ItemProvider, and the rest emit
 * UI content.
 */
public final class ScreenContentLambda implements Function2 {
    public final int index;

    public ScreenContentLambda(int index) {
        this.index = index;
    }

    // The first argument is not used.
    public ScreenContentLambda(int ignored, int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        kotlin.Unit unit = Unit.INSTANCE;
        // Any index above 28, and any negative index, falls to the default branch.
        switch (index) {
            case 0: {
                // The scope is cast but not read. A wrong argument type still fails here with a
                // ClassCastException.
                saver.Scope scope = (saver.Scope) first;
                SessionState session = (SessionState) second;
                Long userId = session.userId();
                Long expiresAt = ((ConsentState) session.consentState.getValue()).expiresAt;
                PlanInfo plan = session.plan;
                // The five values are saved in this fixed order: user id, consent expiry, plan
                // label, plan period, details value. Code that restores them must read the same
                // positions.
                return CollectionUtils.listOf(new Object[]{userId, expiresAt, plan.label,
                        plan.period, ((Details) session.details.getValue()).value});
            }
            case 1: {
                saver.Scope scope = (saver.Scope) first;
                // Only the current selection is saved. The rest of the holder is not.
                return (Selection) ((ListHolder) second).items.selection.getValue();
            }
            case 2:
                // Cases 2 to 5 unbox the position, so a null second argument throws here.
                return ((ItemProvider) first).itemKey((Integer) second);
            case 3:
                return ((ItemProvider) first).itemType((Integer) second);
            case 4:
                return ((ItemProvider) first).itemSpan((Integer) second);
            case 5:
                return ((ItemProvider) first).itemOffset((Integer) second);
            case 6: {
                saver.Scope scope = (saver.Scope) first;
                return (ScreenData) ((ScreenModel) second).holder.state.getValue();
            }
            case 7: {
                saver.Scope scope = (saver.Scope) first;
                ListItem item = (ListItem) second;
                // The three values are saved in this order: first value, second value, key. The
                // restoring side depends on it.
                return CollectionUtils.listOf(new Object[]{item.first.getValue(),
                        item.second.getValue(), item.key});
            }
            case 8: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // Only a value of 2 in the two low bits of the flags clears show. Every other
                // value keeps the body eligible to run.
                boolean show = (flags & 3) != 2;
                // shouldExecute decides whether the content is emitted. When it declines, the else
                // branch skips the group rather than leaving it empty. Every content case from 8
                // to 25 follows this same pattern.
                if (composer.shouldExecute(show, flags & 1)) {
                    String label = StringResources.getString(composer, R.string.search_apps);
                    CompositionLocal local = LocalColorScheme.Instance;
                    // The label uses the scheme's normal text colour. Case 10 uses the error
                    // colour instead.
                    PaywallText.text(label, null, ((ColorScheme) ((ComposerImpl) composer)
                            .consume(local)).textColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    // The search icon is built once and stored in a shared static field. Later
                    // compositions reuse it and do not rebuild the path.
                    IconData searchIcon = StringResources.searchIcon;
                    if (searchIcon == null) {
                        // The image is 24 by 24, and its viewport is also 24 by 24. The path
                        // coordinates below are in those units.
                        ImageVectorBuilder builder = new ImageVectorBuilder(
                                "Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, false, 96);
                        int defaultAlpha = VectorDefaults.DefaultAlpha;
                        Color2.Companion.getClass();
                        long background = Color2.Background;
                        ColorStop colorStop = new ColorStop(background);
                        BlendMode.Companion.getClass();
                        PathEffectFactory.Companion.getClass();
                        PathBuilder path = new PathBuilder(0, false);
                        // The first subpath draws the outer outline and closes it. It must be
                        // closed before the second subpath begins.
                        path.moveTo(15.5F, 14.0F);
                        path.horizontalLineToRelative(-0.79F);
                        path.lineToRelative(-0.28F, -0.27F);
                        path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                        path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                        path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        path.lineToRelative(0.27F, 0.28F);
                        path.verticalLineToRelative(0.79F);
                        path.lineToRelative(5.0F, 4.99F);
                        path.lineTo(20.49F, 19.0F);
                        path.lineToRelative(-4.99F, -5.0F);
                        path.close();
                        // The second subpath is a circle centred at (9.5, 9.5) with radius 4.5,
                        // since 14 − 9.5 = 4.5. It is drawn as its own closed shape.
                        path.moveTo(9.5F, 14.0F);
                        path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                        path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                        path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, colorStop);
                        searchIcon = builder.build();
                        // This assignment happens only on the first build. From then on the null
                        // check above skips construction.
                        StringResources.searchIcon = searchIcon;
                    }
                    IconPainter.icon(searchIcon, null, null,
                            ((ColorScheme) ((ComposerImpl) composer).consume(LocalColorScheme.Instance))
                                    .textColor,
                            composer, 48, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    // This is the same as case 8, except the text uses the error colour.
                    String label = StringResources.getString(composer, R.string.bypass_invalid);
                    CompositionLocal local = LocalColorScheme.Instance;
                    PaywallText.text(label, null, ((ColorScheme) ((ComposerImpl) composer)
                            .consume(local)).errorColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    String label = StringResources.getString(composer, R.string.bypass_hint);
                    CompositionLocal local = LocalColorScheme.Instance;
                    PaywallText.text(label, null, ((ColorScheme) ((ComposerImpl) composer)
                            .consume(local)).textColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    IconData icon = ArrowIcons.arrowBack();
                    String label = StringResources.getString(composer, R.string.close_menu);
                    Color2.Companion.getClass();
                    // The label gives the icon a content description. The icon is tinted with the
                    // fixed foreground colour, not a theme colour.
                    IconPainter.icon(icon, label, null, Color2.Foreground, composer, 3072, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    // Cases 13 to 15 differ only in the string resource. They pass 0L for colour,
                    // so PaywallText chooses its own colour.
                    PaywallText.text(StringResources.getString(composer, R.string.theme_auto),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    PaywallText.text(StringResources.getString(composer, R.string.theme_light),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    PaywallText.text(StringResources.getString(composer, R.string.theme_dark),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    IconData icon = DpUnits.close();
                    Color2.Companion.getClass();
                    // The tint is the foreground colour at 0.8 alpha. The icon is drawn at a fixed
                    // size of 18.
                    long tint = Color2.copy(0.8F, Color2.Foreground);
                    IconPainter.icon(icon, "Dismiss", SizeModifiers.size(Modifier.Companion, 18),
                            tint, composer, 3504, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    // app_name is resolved first and inserted as the only format argument of the
                    // title string.
                    String title = StringResources.getString(R.string.about_screen_title, new Object[]{
                            StringResources.getString(composer, R.string.app_name)
                    }, composer);
                    CompositionLocal local = LocalTypography.Instance;
                    // Cases 17, 19, 21 and 24 share this title style: titleLarge, the Normal font
                    // style and the errorContainer colour. Only the string differs.
                    TextStyle textStyle = ((Typography) ((ComposerImpl) composer)
                            .consume(local)).titleLarge;
                    FontStyleSet.Companion.getClass();
                    FontStyleSet normal = FontStyleSet.Normal;
                    PaywallText.text(title, null, ColorUtils.errorContainer, 0L, null, normal,
                            null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer,
                            1572864, 0, 131002);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    // Cases 18, 20, 22 and 25 emit the same back icon, described with cd_back and
                    // tinted errorContainer.
                    IconPainter.icon(ArrowIcons.arrowBack(),
                            StringResources.getString(composer, R.string.cd_back), null,
                            ColorUtils.errorContainer, composer, 0, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    String title = StringResources.getString(composer, R.string.usage_stats);
                    CompositionLocal local = LocalTypography.Instance;
                    TextStyle textStyle = ((Typography) ((ComposerImpl) composer)
                            .consume(local)).titleLarge;
                    FontStyleSet.Companion.getClass();
                    FontStyleSet normal = FontStyleSet.Normal;
                    PaywallText.text(title, null, ColorUtils.errorContainer, 0L, null, normal,
                            null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer,
                            1572864, 0, 131002);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    IconPainter.icon(ArrowIcons.arrowBack(),
                            StringResources.getString(composer, R.string.cd_back), null,
                            ColorUtils.errorContainer, composer, 0, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    String title = StringResources.getString(
                            composer, R.string.open_source_libraries);
                    CompositionLocal local = LocalTypography.Instance;
                    TextStyle textStyle = ((Typography) ((ComposerImpl) composer)
                            .consume(local)).titleLarge;
                    FontStyleSet.Companion.getClass();
                    FontStyleSet normal = FontStyleSet.Normal;
                    PaywallText.text(title, null, ColorUtils.errorContainer, 0L, null, normal,
                            null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer,
                            1572864, 0, 131002);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    IconPainter.icon(ArrowIcons.arrowBack(),
                            StringResources.getString(composer, R.string.cd_back), null,
                            ColorUtils.errorContainer, composer, 0, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    // This close icon takes its description and tint from the PaywallUiKt and
                    // StringResourcesKt helpers, not from the theme locals used elsewhere.
                    IconPainter.icon(DpUnits.close(),
                            StringResourcesKt.stringResource(R.string.cd_close, composer, 6),
                            null, PaywallUiKt.secondaryColor(composer), composer, 0, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    String title = StringResources.getString(
                            composer, R.string.privacy_policy);
                    CompositionLocal local = LocalTypography.Instance;
                    TextStyle textStyle = ((Typography) ((ComposerImpl) composer)
                            .consume(local)).titleLarge;
                    FontStyleSet.Companion.getClass();
                    FontStyleSet normal = FontStyleSet.Normal;
                    PaywallText.text(title, null, ColorUtils.errorContainer, 0L, null, normal,
                            null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer,
                            1572864, 0, 131002);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean show = (flags & 3) != 2;
                if (composer.shouldExecute(show, flags & 1)) {
                    IconPainter.icon(ArrowIcons.arrowBack(),
                            StringResources.getString(composer, R.string.cd_back), null,
                            ColorUtils.errorContainer, composer, 0, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Cases 26 and up ignore the flags value and unbox it only to check its type. Each
                // then calls its content function with fixed flags.
                StringResourcesKt.preview(composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 27: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                PaywallUiKt.BrandProof(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 28: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                PaywallUiKt.BrandProof(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Every index not matched above ends up here.
                PaywallUiKt.ReassureText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
