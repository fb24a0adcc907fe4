/*
 * Callback that, depending on variant, either refreshes a parent semantics node or maps a toggle
 * event onto writer's toggleableState. Variant 1 and every higher variant behave identically.
 */
package app.ads.consent

import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleHandler(private val writer: b3.c0_2, private val variant: Int) : (Any?) -> Boolean {
    override fun invoke(node: Any?): Boolean {
        when (variant) {
            0 -> {
                // Marks the node visited, replays its semantics block into writer, then reports
                // the change; this branch always returns false.
                val parent = node as ParentSemanticsNode
                parent.visited = true
                parent.semanticsBlock.invoke(writer)
                t2.l_2.v(parent).onSemanticsChange()
                return false
            }
            1 -> {
                val event = node as u1.g_2
                // Example: isToggle true with toggleValue false sets Off and returns true, while
                // isToggle false leaves writer untouched and returns false.
                val enabled: Boolean? = if (event.a.isToggle) event.a.toggleValue else null
                if (enabled != null) {
                    writer.toggleableState = if (enabled) ToggleableState.On else ToggleableState.Off
                    return true
                }
                return false
            }
            else -> {
                val event = node as u1.g_2
                val enabled: Boolean? = if (event.a.isToggle) event.a.toggleValue else null
                if (enabled != null) {
                    writer.toggleableState = if (enabled) ToggleableState.On else ToggleableState.Off
                    return true
                }
                return false
            }
        }
    }
}
