// The long-press callback the consent gesture handlers launch: a suspend function.
package app.ui

typealias GestureCallback = suspend () -> Unit
