package app.ui3;

import androidx.compose.runtime.Composer;

import app.dispatch.Color2;
import app.dispatch.ColorStop;

import app.theme.ThemeApplier;

import app.ui.AppLocals;
import app.ui.IconPainter;
import app.ui.PaywallText;

import app.ui.state.ComposeHelpers;
import app.ui.state.RuntimeKey;
import app.ui.state.RuntimeKeys;

import font.FontStyleSet;

import kotlin.jvm.functions.Function2;

import res.DpUnits;
import res.ResourceImage;
import res.StringResources;

import vector.IconData;
import vector.ImageVectorBuilder;

import vpn.dollarvpn.app.R;

/**
 * Composable lambda over one color, with the body chosen by id: 0 fills the background, 1 draws
 * the app name as text, 2 a menu icon, 3 a settings icon, and 4 and above apply the theme.
 */
public final class IconComposableFunction implements Function2 {
    public final int id;
    public final long color;
    public IconComposableFunction(int lo, long color) { this.id = lo; this.color = color; }


    /**
     * changedArg must be a non-null Number, because every branch unboxes it, even those that never
     * use the value.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int lo = this.id;
        long p = this.color;
        gc.o_2 unit = gc.o_2.a;
        switch (lo) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // FillBackground gets a fixed changed value from updateChangedFlags(7), not the
                // caller's.
                int updated = ComposeHelpers.updateChangedFlags(7);
                PaywallScreenKt.FillBackground(p, composer, updated);
                break; }
            case 1: {
                Composer composer = (Composer) composerArg;
                int q = ((Number) changedArg).intValue();
                {
                    // The low two bits decide the second argument of O. When O returns false, R is
                    // called and nothing is drawn for this id.
                    boolean notSkippable = (q & 3) != 2;
                    int forced = q & 1;
                    final d1.j0_2 composerImpl = (d1.j0_2) composer;
                    if (composerImpl.O(forced, notSkippable)) {
                        RuntimeKey key = RuntimeKeys.current;
                        // The app name and text style are looked up on each drawing pass rather
                        // than stored in the lambda. The text takes the stored color p.
                        String appName = StringResources.stringResource(composer, R.string.app_name);
                        d1.i3_2 local = AppLocals.LocalTypography;
                        e3.c1_2 style = ((a1.eb_2) composerImpl.j(local)).e;
                        FontStyleSet normal = FontStyleSet.normal;
                        // Apart from the name, color, normal font style and style, every argument
                        // is passed as null, 0, 0L or false.
                        PaywallText.text(appName, null, p, 0L, null, normal, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002);
                    } else {
                        composerImpl.R();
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
                    d1.j0_2 composerImpl = (d1.j0_2) composer;
                    if (composerImpl.O(forced, notSkippable)) {
                        RuntimeKey key = RuntimeKeys.current;
                        IconData iconData = DpUnits.menuIcon;
                        // The icon is built once and cached for later compositions.
                        if (iconData == null) {
                            // The path is built only while the static cache is null. After the
                            // first build, every instance reaches the cached IconData instead, so
                            // edits to the path show only once that field is empty again.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = g2.j0_2.a;
                            long black = Color2.Black;
                            ColorStop fill = new ColorStop(black);
                            g2.h_2 path = new g2.h_2(0, false);
                            path.o(3.0F, 18.0F);
                            path.l(18.0F);
                            path.r(-2.0F);
                            path.m(3.0F, 16.0F);
                            path.r(2.0F);
                            path.g();
                            path.o(3.0F, 13.0F);
                            path.l(18.0F);
                            path.r(-2.0F);
                            path.m(3.0F, 11.0F);
                            path.r(2.0F);
                            path.g();
                            path.o(3.0F, 6.0F);
                            path.r(2.0F);
                            path.l(18.0F);
                            path.m(21.0F, 6.0F);
                            path.m(3.0F, 6.0F);
                            path.g();
                            // The path fill is black; the color p is handed to Icon separately.
                            ImageVectorBuilder.addFilledPath(builder, path.a, fill);
                            iconData = builder.build();
                            DpUnits.menuIcon = iconData;
                        }
                        // The content description comes from R.string.cd_menu and is looked up on
                        // each drawing pass.
                        IconPainter.Icon(iconData, StringResources.stringResource(composer, R.string.cd_menu), null, p, composer, 0, 4);
                    } else {
                        composerImpl.R();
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
                    d1.j0_2 composerImpl = (d1.j0_2) composer;
                    if (composerImpl.O(forced, notSkippable)) {
                        RuntimeKey key = RuntimeKeys.current;
                        IconData gearIcon = ResourceImage.settingsIcon;
                        // The icon is built once and cached for later compositions.
                        if (gearIcon == null) {
                            // The gear is built only while ResourceImage.settingsIcon is null and
                            // is then stored there, so later passes and other instances skip this
                            // whole block.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = g2.j0_2.a;
                            long black = Color2.Black;
                            ColorStop fill = new ColorStop(black);
                            g2.h_2 path = new g2.h_2(0, false);
                            path.o(19.43F, 12.98F);
                            path.i(0.04F, -0.32F, 0.07F, -0.64F, 0.07F, -0.98F);
                            path.i(0.0F, -0.34F, -0.03F, -0.66F, -0.07F, -0.98F);
                            path.n(2.11F, -1.65F);
                            path.i(0.19F, -0.15F, 0.24F, -0.42F, 0.12F, -0.64F);
                            path.n(-2.0F, -3.46F);
                            path.i(-0.09F, -0.16F, -0.26F, -0.25F, -0.44F, -0.25F);
                            path.i(-0.06F, 0.0F, -0.12F, 0.01F, -0.17F, 0.03F);
                            path.n(-2.49F, 1.0F);
                            path.i(-0.52F, -0.4F, -1.08F, -0.73F, -1.69F, -0.98F);
                            path.n(-0.38F, -2.65F);
                            path.h(14.46F, 2.18F, 14.25F, 2.0F, 14.0F, 2.0F);
                            path.l(-4.0F);
                            path.i(-0.25F, 0.0F, -0.46F, 0.18F, -0.49F, 0.42F);
                            path.n(-0.38F, 2.65F);
                            path.i(-0.61F, 0.25F, -1.17F, 0.59F, -1.69F, 0.98F);
                            path.n(-2.49F, -1.0F);
                            path.i(-0.06F, -0.02F, -0.12F, -0.03F, -0.18F, -0.03F);
                            path.i(-0.17F, 0.0F, -0.34F, 0.09F, -0.43F, 0.25F);
                            path.n(-2.0F, 3.46F);
                            path.i(-0.13F, 0.22F, -0.07F, 0.49F, 0.12F, 0.64F);
                            path.n(2.11F, 1.65F);
                            path.i(-0.04F, 0.32F, -0.07F, 0.65F, -0.07F, 0.98F);
                            path.i(0.0F, 0.33F, 0.03F, 0.66F, 0.07F, 0.98F);
                            path.n(-2.11F, 1.65F);
                            path.i(-0.19F, 0.15F, -0.24F, 0.42F, -0.12F, 0.64F);
                            path.n(2.0F, 3.46F);
                            path.i(0.09F, 0.16F, 0.26F, 0.25F, 0.44F, 0.25F);
                            path.i(0.06F, 0.0F, 0.12F, -0.01F, 0.17F, -0.03F);
                            path.n(2.49F, -1.0F);
                            path.i(0.52F, 0.4F, 1.08F, 0.73F, 1.69F, 0.98F);
                            path.n(0.38F, 2.65F);
                            path.i(0.03F, 0.24F, 0.24F, 0.42F, 0.49F, 0.42F);
                            path.l(4.0F);
                            path.i(0.25F, 0.0F, 0.46F, -0.18F, 0.49F, -0.42F);
                            path.n(0.38F, -2.65F);
                            path.i(0.61F, -0.25F, 1.17F, -0.59F, 1.69F, -0.98F);
                            path.n(2.49F, 1.0F);
                            path.i(0.06F, 0.02F, 0.12F, 0.03F, 0.18F, 0.03F);
                            path.i(0.17F, 0.0F, 0.34F, -0.09F, 0.43F, -0.25F);
                            path.n(2.0F, -3.46F);
                            path.i(0.12F, -0.22F, 0.07F, -0.49F, -0.12F, -0.64F);
                            path.n(-2.11F, -1.65F);
                            path.g();
                            path.o(17.45F, 11.27F);
                            path.i(0.04F, 0.31F, 0.05F, 0.52F, 0.05F, 0.73F);
                            path.i(0.0F, 0.21F, -0.02F, 0.43F, -0.05F, 0.73F);
                            path.n(-0.14F, 1.13F);
                            path.n(0.89F, 0.7F);
                            path.n(1.08F, 0.84F);
                            path.n(-0.7F, 1.21F);
                            path.n(-1.27F, -0.51F);
                            path.n(-1.04F, -0.42F);
                            path.n(-0.9F, 0.68F);
                            path.i(-0.43F, 0.32F, -0.84F, 0.56F, -1.25F, 0.73F);
                            path.n(-1.06F, 0.43F);
                            path.n(-0.16F, 1.13F);
                            path.n(-0.2F, 1.35F);
                            path.l(-1.4F);
                            path.n(-0.19F, -1.35F);
                            path.n(-0.16F, -1.13F);
                            path.n(-1.06F, -0.43F);
                            path.i(-0.43F, -0.18F, -0.83F, -0.41F, -1.23F, -0.71F);
                            path.n(-0.91F, -0.7F);
                            path.n(-1.06F, 0.43F);
                            path.n(-1.27F, 0.51F);
                            path.n(-0.7F, -1.21F);
                            path.n(1.08F, -0.84F);
                            path.n(0.89F, -0.7F);
                            path.n(-0.14F, -1.13F);
                            path.i(-0.03F, -0.31F, -0.05F, -0.54F, -0.05F, -0.74F);
                            path.q(0.02F, -0.43F, 0.05F, -0.73F);
                            path.n(0.14F, -1.13F);
                            path.n(-0.89F, -0.7F);
                            path.n(-1.08F, -0.84F);
                            path.n(0.7F, -1.21F);
                            path.n(1.27F, 0.51F);
                            path.n(1.04F, 0.42F);
                            path.n(0.9F, -0.68F);
                            path.i(0.43F, -0.32F, 0.84F, -0.56F, 1.25F, -0.73F);
                            path.n(1.06F, -0.43F);
                            path.n(0.16F, -1.13F);
                            path.n(0.2F, -1.35F);
                            path.l(1.39F);
                            path.n(0.19F, 1.35F);
                            path.n(0.16F, 1.13F);
                            path.n(1.06F, 0.43F);
                            path.i(0.43F, 0.18F, 0.83F, 0.41F, 1.23F, 0.71F);
                            path.n(0.91F, 0.7F);
                            path.n(1.06F, -0.43F);
                            path.n(1.27F, -0.51F);
                            path.n(0.7F, 1.21F);
                            path.n(-1.07F, 0.85F);
                            path.n(-0.89F, 0.7F);
                            path.n(0.14F, 1.13F);
                            path.g();
                            path.o(12.0F, 8.0F);
                            path.i(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                            path.q(1.79F, 4.0F, 4.0F, 4.0F);
                            path.q(4.0F, -1.79F, 4.0F, -4.0F);
                            path.q(-1.79F, -4.0F, -4.0F, -4.0F);
                            path.g();
                            path.o(12.0F, 14.0F);
                            path.i(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                            path.q(0.9F, -2.0F, 2.0F, -2.0F);
                            path.q(2.0F, 0.9F, 2.0F, 2.0F);
                            path.q(-0.9F, 2.0F, -2.0F, 2.0F);
                            path.g();
                            ImageVectorBuilder.addFilledPath(builder, path.a, fill);
                            gearIcon = builder.build();
                            ResourceImage.settingsIcon = gearIcon;
                        }
                        IconPainter.Icon(gearIcon, StringResources.stringResource(composer, R.string.settings), null, p, composer, 0, 4);
                    } else {
                        composerImpl.R();
                    }
                    break;
                }
            }
            // Ids 4 and above make the same ThemeApplier call, so any new id needs its own case
            // before default.
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updated = ComposeHelpers.updateChangedFlags(1);
                ThemeApplier.apply(p, composer, updated);
                break; }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updated = ComposeHelpers.updateChangedFlags(1);
                ThemeApplier.apply(p, composer, updated);
                break; }
        }
        return unit;
    }

    /**
     * Takes the color before the id. The object behaves the same as one built with
     * IconComposableFunction(id, color).
     */
    public IconComposableFunction(long color, int flags, int lo) { this.id = lo; this.color = color; }
}
