// Minified library names (R8) that the merged lambda class app.ui.DispatchLambda names: the API-34
// ActivityOptions outline.
package a2

import android.app.ActivityOptions
import android.os.Build

object k0_2 {
    /** options.setPendingIntentBackgroundActivityStartMode(MODE_BACKGROUND_ACTIVITY_START_ALLOWED) on API 34 and above. */
    fun f(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        return options
    }
}
