// Forwarding declaration: kotlin.Pair under the minified name the decompiled code builds it by.
package gc

typealias g_2<A, B> = Pair<A, B>
