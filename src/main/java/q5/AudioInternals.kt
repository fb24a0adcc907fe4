// Minified media3 audio-attribute pieces (media3 is not among the served libraries): f_2 AudioAttributes,
// d_2/e_2 the API 29 and API 32 builder calls (allowed capture policy, spatialization behaviour).
package q5

import android.media.AudioAttributes

open class f_2

object d_2 {
    @JvmStatic fun a(builder: AudioAttributes.Builder, policy: Int) {
        if (android.os.Build.VERSION.SDK_INT >= 29) builder.setAllowedCapturePolicy(policy)
    }
}

object e_2 {
    @JvmStatic fun a(builder: AudioAttributes.Builder, behavior: Int) {
        if (android.os.Build.VERSION.SDK_INT >= 32) builder.setSpatializationBehavior(behavior)
    }
}
