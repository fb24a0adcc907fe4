// Forwarding declarations: the Compose runtime's Composer and state types and the Composer members under the minified
// names the calling Kotlin code uses (the Composer members are ComposerImpl's, reached through the Composer interface). Each forwards
// to the member named in its comment.
@file:OptIn(InternalComposeApi::class)

package d1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias h1_2 = MutableState<Any?>
typealias h3_2 = State<Any?>

/** startReplaceGroup(key). */
fun Composer.X(key: Int) = startReplaceGroup(key)

/** end(isNode): endNode() for a node, else endReplaceGroup(). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue(). */
fun Composer.L(): Any? = rememberedValue()

/** updateRememberedValue(value). */
fun Composer.i0(value: Any?) = updateRememberedValue(value)

/** changedInstance(value). */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(value). */
fun Composer.f(value: Any?): Boolean = changed(value)

/** shouldExecute(parametersChanged, flags): the minified form takes the two the other way round. */
fun Composer.O(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** skipToGroupEnd(). */
fun Composer.R() = skipToGroupEnd()

/** compositeKeyHashCode. */
val Composer.T: Long get() = compositeKeyHashCode

/** inserting. */
val Composer.S: Boolean get() = inserting

/** currentCompositionLocalMap. */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** currentCompositionLocalMap, called as a function. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode(). */
fun Composer.b0() = startReusableNode()

/** createNode(factory). */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode(). */
fun Composer.l0() = useNode()

