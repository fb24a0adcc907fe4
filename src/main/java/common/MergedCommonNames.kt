// Name that SwitchingComposable and SwitchingComposableAction (app.ui) give kotlin.Unit (Unit.INSTANCE).
package common

object UnitValue {
    @JvmField val INSTANCE: Unit = Unit
}
