// Forwarding declaration: CoroutineContext.Element under the minified name the calling code uses.
package kc

typealias f_2 = kotlin.coroutines.CoroutineContext.Element
