// Names that SwitchingComposable and SwitchingComposableAction (app.ui) give Kotlin function types.
package callbacks

typealias Callback0 = () -> Unit
typealias Callback1 = (Any?) -> Any?
