// kotlinx.coroutines' delay under the package app.ui.AnimationSequence imports it from.
package dd

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
