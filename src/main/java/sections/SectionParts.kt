/*
 * Draws a titled section: section opens a restart group, composes the private Section inside it,
 * then closes the group and hands its scope a SwitchingComposableAction carrying the same title
 * and content, so a recomposition can call back in.
 */
package sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.compose
import app.ui.SwitchingComposableAction

/** A titled section of an overlay, called as a compiled composable is; it restarts through SwitchingComposableAction (kind 9). */
object SectionParts {
    /** [title] over [content]. */
    @Suppress("UNCHECKED_CAST")
    fun section(title: String, content: ComposableLambda, composer: Composer, changed: Int) {
        // Start and end must pair within this method, since endRestartGroup closes the group
        // opened here.
        val c = composer.startRestartGroup(-1260412817)
        compose(c) { Section(title, content as @Composable () -> Unit) }
        // endRestartGroup returns null when no restart scope is needed, and then no restart is
        // registered.
        c.endRestartGroup()?.updateScope(SwitchingComposableAction(9, title, content) as (Composer, Int) -> Unit)
    }
}

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        // content runs after the title, so the Column stacks it below.
        content()
    }
}
