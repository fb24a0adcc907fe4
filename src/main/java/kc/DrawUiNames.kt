// Forwarding declaration: CoroutineContext.Element under the minified name the decompiled code uses.
package kc

typealias f_2 = kotlin.coroutines.CoroutineContext.Element
