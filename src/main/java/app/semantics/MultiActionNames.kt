// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: ui's semantics API.
package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Role's int value (an Int-backed value class: its hashCode is its value). */
val Role.value: Int
    get() = hashCode()

object SemanticsSetters {
    /** receiver.role = the Role whose value is role. */
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList, Role.ValuePicker, Role.Carousel)
            .first { it.value == role }
    }

    /** receiver.contentDescription = description. */
    fun setContentDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}
