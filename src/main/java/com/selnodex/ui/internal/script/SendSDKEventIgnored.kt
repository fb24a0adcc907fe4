/*
 * Builds, only when invoked, a notice that handleSDKEvent is undefined, echoing the dropped event
 * JSON.
 */
package com.selnodex.ui.internal.script

private class SendSDKEventIgnored(
    private val eventJson: String,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1: handleSDKEvent not defined, ignoring event: $eventJson"
    }
}
