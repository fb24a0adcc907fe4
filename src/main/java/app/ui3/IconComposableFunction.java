/*
 * A Function2 composable body that, chosen by id, fills a background with the stored color, shows
 * the app name as a title, draws a menu or gear icon tinted with that color, or applies a theme
 * from it. The two icon branches build their vectors with PathBuilder the first time they run.
 * They keep the results in static fields, so every instance reuses the same ImageVector
 * afterwards. Branches 1 to 3 follow Compose's skip protocol through shouldExecute and
 * skipToGroupEnd. The other branches pass a fixed changed mask on to another composable and ignore
 * the incoming one.
 */
package app.ui3;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.dispatch.ComposeForwarders;

import app.theme.ThemeApplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import vpn.dollarvpn.app.R;

public final class IconComposableFunction implements Function2 {
    /**
     * Selects the switch branch in invoke: 0 background, 1 title, 2 menu icon, 3 gear icon, 4
     * theme. Any other value reaches the default, which makes the same ThemeApplier call as 4.
     */
    public final int id;
    /**
     * A Compose color held as its long value. Depending on id it is the background fill, the text
     * color, the icon tint or the theme input.
     */
    public final long color;
    public IconComposableFunction(int lo, long color) { this.id = lo; this.color = color; }
    /** The menu and gear icons, built on first use. */
    public static ImageVector menuIcon, settingsIcon;


    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int lo = this.id;
        long p = this.color;
        Unit unit = Unit.INSTANCE;
        switch (lo) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Passes a fixed mask of 7 through updateChangedFlags. The changed value received
                // is only cast to Number and then ignored.
                int updated = RecomposeScopeImplKt.updateChangedFlags(7);
                PaywallScreenKt.FillBackground(p, composer, updated);
                break; }
            case 1: {
                Composer composer = (Composer) composerArg;
                int q = ((Number) changedArg).intValue();
                {
                    // Low bits equal to 2 mean the caller saw no change, which lets shouldExecute
                    // skip the text. Bit 0, when set, forces it to run.
                    boolean notSkippable = (q & 3) != 2;
                    int forced = q & 1;
                    final Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(notSkippable, forced)) {
                        // The app name is read through stringResource on every execution of this
                        // branch, not cached like the icons.
                        String appName = StringResources_androidKt.stringResource(R.string.app_name, composer, 0);
                        ProvidableCompositionLocal local = TypographyKt.getLocalTypography();
                        // consume reads the current LocalTypography from the composition, so a
                        // theme that provides a different Typography changes the titleMedium style
                        // used here.
                        TextStyle style = ((Typography) composerImpl.consume(local)).getTitleMedium();
                        FontWeight normal = FontWeight.Companion.getNormal();
                        // The titleMedium style is kept but its weight is overridden with the
                        // normal weight, and the stored color is passed as the text color.
                        ComposeForwarders.Text(appName, p, normal, style, composer, 0);
                    } else {
                        // A skipped pass still has to call skipToGroupEnd so the composer moves
                        // past this group's contents.
                        composerImpl.skipToGroupEnd();
                    }
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int q = ((Number) changedArg).intValue();
                {
                    boolean notSkippable = (q & 3) != 2;
                    int forced = q & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(notSkippable, forced)) {
                        ImageVector iconData = menuIcon;
                        // The icon is built once and cached for later compositions.
                        if (iconData == null) {
                            // The builder gets the vector's name and four 24.0 values. Every
                            // coordinate in the menu path below lies between 3 and 21, inside that
                            // 24-unit square.
                            ImageVector.Builder builder = ComposeForwarders.imageVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F);
                            int fillType = VectorKt.getDefaultFillType();
                            // The brush is opaque black. The stored color is passed separately to
                            // Icon below, not mixed into this fill.
                            long black = ColorKt.Color(0xFF000000L);
                            Brush fill = ComposeForwarders.solidColor(black);
                            PathBuilder path = new PathBuilder();
                            // First bar: from (3,18) it goes right 18 units, up 2, back to x 3 at
                            // y 16 and down 2 again, closing an 18 by 2 rectangle that spans y 16
                            // to 18.
                            path.moveTo(3.0F, 18.0F);
                            path.horizontalLineToRelative(18.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.lineTo(3.0F, 16.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            // Second bar: the same 18 by 2 rectangle, moved up to span y 11 to 13.
                            path.moveTo(3.0F, 13.0F);
                            path.horizontalLineToRelative(18.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.lineTo(3.0F, 11.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            // Third bar spans y 6 to 8. It is traced up the left side first and
                            // then across, the opposite turn from the two bars above.
                            path.moveTo(3.0F, 6.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(18.0F);
                            path.lineTo(21.0F, 6.0F);
                            path.lineTo(3.0F, 6.0F);
                            path.close();
                            // All three bars go in as one path with the single black fill.
                            ComposeForwarders.addPath(builder, path.getNodes(), fill);
                            // After build, the vector is stored in the static field, so the next
                            // execution of any instance finds it non-null and skips all path
                            // construction.
                            iconData = builder.build();
                            menuIcon = iconData;
                        }
                        // The content description is looked up from R.string.cd_menu on every
                        // execution, even when the vector comes from the cache.
                        ComposeForwarders.Icon(iconData, StringResources_androidKt.stringResource(R.string.cd_menu, composer, 0), null, p, composer, 0, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int q = ((Number) changedArg).intValue();
                {
                    boolean notSkippable = (q & 3) != 2;
                    int forced = q & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(notSkippable, forced)) {
                        // The same skip rules and cache pattern as the menu branch apply, using
                        // settingsIcon as the cache.
                        ImageVector gearIcon = settingsIcon;
                        // The icon is built once and cached for later compositions.
                        if (gearIcon == null) {
                            // The gear is built only while settingsIcon is null and
                            // is then stored there, so later passes and other instances skip this
                            // whole block.
                            ImageVector.Builder builder = ComposeForwarders.imageVectorBuilder("Outlined.Settings", 24.0F, 24.0F, 24.0F, 24.0F);
                            int fillType = VectorKt.getDefaultFillType();
                            // The gear also uses an opaque black brush and leaves the visible
                            // color to the tint argument passed to Icon.
                            long black = ColorKt.Color(0xFF000000L);
                            Brush fill = ComposeForwarders.solidColor(black);
                            PathBuilder path = new PathBuilder();
                            // Outer outline: it starts at (19.43,12.98) and runs around the rim
                            // with alternating curves and straight runs. Each 2 by 3.46 diagonal
                            // step moves between teeth, and the path closes back at the start.
                            path.moveTo(19.43F, 12.98F);
                            path.curveToRelative(0.04F, -0.32F, 0.07F, -0.64F, 0.07F, -0.98F);
                            path.curveToRelative(0.0F, -0.34F, -0.03F, -0.66F, -0.07F, -0.98F);
                            path.lineToRelative(2.11F, -1.65F);
                            path.curveToRelative(0.19F, -0.15F, 0.24F, -0.42F, 0.12F, -0.64F);
                            path.lineToRelative(-2.0F, -3.46F);
                            path.curveToRelative(-0.09F, -0.16F, -0.26F, -0.25F, -0.44F, -0.25F);
                            path.curveToRelative(-0.06F, 0.0F, -0.12F, 0.01F, -0.17F, 0.03F);
                            path.lineToRelative(-2.49F, 1.0F);
                            path.curveToRelative(-0.52F, -0.4F, -1.08F, -0.73F, -1.69F, -0.98F);
                            path.lineToRelative(-0.38F, -2.65F);
                            path.curveTo(14.46F, 2.18F, 14.25F, 2.0F, 14.0F, 2.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.curveToRelative(-0.25F, 0.0F, -0.46F, 0.18F, -0.49F, 0.42F);
                            path.lineToRelative(-0.38F, 2.65F);
                            path.curveToRelative(-0.61F, 0.25F, -1.17F, 0.59F, -1.69F, 0.98F);
                            path.lineToRelative(-2.49F, -1.0F);
                            path.curveToRelative(-0.06F, -0.02F, -0.12F, -0.03F, -0.18F, -0.03F);
                            path.curveToRelative(-0.17F, 0.0F, -0.34F, 0.09F, -0.43F, 0.25F);
                            path.lineToRelative(-2.0F, 3.46F);
                            path.curveToRelative(-0.13F, 0.22F, -0.07F, 0.49F, 0.12F, 0.64F);
                            path.lineToRelative(2.11F, 1.65F);
                            path.curveToRelative(-0.04F, 0.32F, -0.07F, 0.65F, -0.07F, 0.98F);
                            path.curveToRelative(0.0F, 0.33F, 0.03F, 0.66F, 0.07F, 0.98F);
                            path.lineToRelative(-2.11F, 1.65F);
                            path.curveToRelative(-0.19F, 0.15F, -0.24F, 0.42F, -0.12F, 0.64F);
                            path.lineToRelative(2.0F, 3.46F);
                            path.curveToRelative(0.09F, 0.16F, 0.26F, 0.25F, 0.44F, 0.25F);
                            path.curveToRelative(0.06F, 0.0F, 0.12F, -0.01F, 0.17F, -0.03F);
                            path.lineToRelative(2.49F, -1.0F);
                            path.curveToRelative(0.52F, 0.4F, 1.08F, 0.73F, 1.69F, 0.98F);
                            path.lineToRelative(0.38F, 2.65F);
                            path.curveToRelative(0.03F, 0.24F, 0.24F, 0.42F, 0.49F, 0.42F);
                            path.horizontalLineToRelative(4.0F);
                            path.curveToRelative(0.25F, 0.0F, 0.46F, -0.18F, 0.49F, -0.42F);
                            path.lineToRelative(0.38F, -2.65F);
                            path.curveToRelative(0.61F, -0.25F, 1.17F, -0.59F, 1.69F, -0.98F);
                            path.lineToRelative(2.49F, 1.0F);
                            path.curveToRelative(0.06F, 0.02F, 0.12F, 0.03F, 0.18F, 0.03F);
                            path.curveToRelative(0.17F, 0.0F, 0.34F, -0.09F, 0.43F, -0.25F);
                            path.lineToRelative(2.0F, -3.46F);
                            path.curveToRelative(0.12F, -0.22F, 0.07F, -0.49F, -0.12F, -0.64F);
                            path.lineToRelative(-2.11F, -1.65F);
                            path.close();
                            // The second subpath starts at (17.45,11.27) and traces a smaller
                            // toothed outline lying inside the first.
                            path.moveTo(17.45F, 11.27F);
                            path.curveToRelative(0.04F, 0.31F, 0.05F, 0.52F, 0.05F, 0.73F);
                            path.curveToRelative(0.0F, 0.21F, -0.02F, 0.43F, -0.05F, 0.73F);
                            path.lineToRelative(-0.14F, 1.13F);
                            path.lineToRelative(0.89F, 0.7F);
                            path.lineToRelative(1.08F, 0.84F);
                            path.lineToRelative(-0.7F, 1.21F);
                            path.lineToRelative(-1.27F, -0.51F);
                            path.lineToRelative(-1.04F, -0.42F);
                            path.lineToRelative(-0.9F, 0.68F);
                            path.curveToRelative(-0.43F, 0.32F, -0.84F, 0.56F, -1.25F, 0.73F);
                            path.lineToRelative(-1.06F, 0.43F);
                            path.lineToRelative(-0.16F, 1.13F);
                            path.lineToRelative(-0.2F, 1.35F);
                            path.horizontalLineToRelative(-1.4F);
                            path.lineToRelative(-0.19F, -1.35F);
                            path.lineToRelative(-0.16F, -1.13F);
                            path.lineToRelative(-1.06F, -0.43F);
                            path.curveToRelative(-0.43F, -0.18F, -0.83F, -0.41F, -1.23F, -0.71F);
                            path.lineToRelative(-0.91F, -0.7F);
                            path.lineToRelative(-1.06F, 0.43F);
                            path.lineToRelative(-1.27F, 0.51F);
                            path.lineToRelative(-0.7F, -1.21F);
                            path.lineToRelative(1.08F, -0.84F);
                            path.lineToRelative(0.89F, -0.7F);
                            path.lineToRelative(-0.14F, -1.13F);
                            path.curveToRelative(-0.03F, -0.31F, -0.05F, -0.54F, -0.05F, -0.74F);
                            // reflectiveCurveToRelative mirrors the previous curve's second
                            // control point. So only the new second control point and the end
                            // point are given, here finishing the rounded side of the inner
                            // outline.
                            path.reflectiveCurveToRelative(0.02F, -0.43F, 0.05F, -0.73F);
                            path.lineToRelative(0.14F, -1.13F);
                            path.lineToRelative(-0.89F, -0.7F);
                            path.lineToRelative(-1.08F, -0.84F);
                            path.lineToRelative(0.7F, -1.21F);
                            path.lineToRelative(1.27F, 0.51F);
                            path.lineToRelative(1.04F, 0.42F);
                            path.lineToRelative(0.9F, -0.68F);
                            path.curveToRelative(0.43F, -0.32F, 0.84F, -0.56F, 1.25F, -0.73F);
                            path.lineToRelative(1.06F, -0.43F);
                            path.lineToRelative(0.16F, -1.13F);
                            path.lineToRelative(0.2F, -1.35F);
                            path.horizontalLineToRelative(1.39F);
                            path.lineToRelative(0.19F, 1.35F);
                            path.lineToRelative(0.16F, 1.13F);
                            path.lineToRelative(1.06F, 0.43F);
                            path.curveToRelative(0.43F, 0.18F, 0.83F, 0.41F, 1.23F, 0.71F);
                            path.lineToRelative(0.91F, 0.7F);
                            path.lineToRelative(1.06F, -0.43F);
                            path.lineToRelative(1.27F, -0.51F);
                            path.lineToRelative(0.7F, 1.21F);
                            path.lineToRelative(-1.07F, 0.85F);
                            path.lineToRelative(-0.89F, 0.7F);
                            path.lineToRelative(0.14F, 1.13F);
                            path.close();
                            // A circle of radius 4 centred on (12,12), drawn as one explicit curve
                            // plus three mirrored ones, starting and ending at its top point
                            // (12,8).
                            path.moveTo(12.0F, 8.0F);
                            path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                            path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                            path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                            path.close();
                            // A circle of radius 2 on the same centre, starting and ending at its
                            // bottom point (12,14), so it sits inside the radius-4 circle.
                            path.moveTo(12.0F, 14.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                            path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                            path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                            path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                            path.close();
                            // All four subpaths are added together as one path with the black
                            // fill.
                            ComposeForwarders.addPath(builder, path.getNodes(), fill);
                            gearIcon = builder.build();
                            // Storing the built gear here means later executions of any instance
                            // skip all the path steps above.
                            settingsIcon = gearIcon;
                        }
                        // The content description is looked up from R.string.settings on each
                        // execution, whether or not the vector was cached.
                        ComposeForwarders.Icon(gearIcon, StringResources_androidKt.stringResource(R.string.settings, composer, 0), null, p, composer, 0, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                // Hands the stored color to ThemeApplier.apply with a fixed mask of 1, ignoring
                // the changed value received.
                ThemeApplier.apply(p, composer, updated);
                break; }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                ThemeApplier.apply(p, composer, updated);
                break; }
        }
        return unit;
    }

    /**
     * Sets the same two fields as the first constructor, with the color first and the branch id
     * last.
     */
    public IconComposableFunction(long color, int flags, int lo) { this.id = lo; this.color = color; }
}
