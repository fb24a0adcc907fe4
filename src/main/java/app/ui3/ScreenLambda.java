/*
 * One Function2 class stands behind many small composables, and variant picks which one runs with
 * the captured Function0. Variants 0, 2, 8 and 10 are content lambdas that draw an IconButton with
 * the action as its click handler, each with a different label composable from StringResourcesKt.
 * Variants 1, 7, 9, 11 and the default call sheet composables, and 3 to 6 call LaunchScreenKt
 * entry points; these act as restart lambdas and ignore the incoming flags.
 */
package app.ui3;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class ScreenLambda implements Function2 {
    public final int variant;
    public final Function0 action;

    /**
     * Both constructors store only the action and the variant, so a given variant behaves the same
     * whichever constructor built the object.
     */
    public ScreenLambda(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    public ScreenLambda(Function0 action, int changed, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Worked case: changed = 2 gives (2 & 3) != 2 as false with bit 0 clear, so the
                // composer may skip; changed = 3 has bit 0 set, which makes the body run.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // runs the body unless the group can be skipped
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The label is a shared StringResourcesKt field; variants 2, 8 and 10 repeat
                    // this call with secondaryButtonLabel, tertiaryButtonLabel and
                    // quaternaryButtonLabel.
                    IconButtonKt.IconButton(this.action, null, false, null, null, null, StringResourcesKt.primaryButtonLabel, composer, 1572864, 62);
                } else {
                    // Skipping must still call skipToGroupEnd so the composer moves past the slots
                    // this group recorded.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The sheet branches unbox the second argument only as a type check and pass a
                // fixed updateChangedFlags(1).
                StringResourcesKt.IntroSheet(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconButtonKt.IconButton(this.action, null, false, null, null, null, StringResourcesKt.secondaryButtonLabel, composer, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The LaunchScreenKt branches, 3 through 6, pass updateChangedFlags(7), with the
                // low three bits set, instead of 1.
                LaunchScreenKt.LaunchScreen(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LaunchScreenKt.DiscLaunchContent(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LaunchScreenKt.LaunchContent(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LaunchScreenKt.BandLaunchContent(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StringResourcesKt.DetailSheet(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconButtonKt.IconButton(this.action, null, false, null, null, null, StringResourcesKt.tertiaryButtonLabel, composer, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StringResourcesKt.ToggleSheet(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconButtonKt.IconButton(this.action, null, false, null, null, null, StringResourcesKt.quaternaryButtonLabel, composer, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StringResourcesKt.InfoSheet(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // The default branch handles variant 12 and any other unmatched value; a negative
            // variant, for example, also draws ActionSheet.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StringResourcesKt.ActionSheet(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
