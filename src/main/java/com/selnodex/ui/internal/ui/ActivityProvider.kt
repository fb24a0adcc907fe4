/*
 * Hands out the Activity behind a Context, looked up again on every call rather than cached.
 */
package com.selnodex.ui.internal.ui

import android.app.Activity
import android.content.Context
import com.selnodex.ui.internal.utils.getActivityOrNull

internal class ActivityProvider(
    private val context: Context,
) : (() -> Activity) {
    /**
     * The !! throws NullPointerException whenever getActivityOrNull returns null.
     */
    override fun invoke(): Activity =
        context.getActivityOrNull()!!
}
