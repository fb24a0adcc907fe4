// kotlinx.coroutines' delay under the package the decompiled app.ui.AnimationSequence imports it from.
package dd

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
