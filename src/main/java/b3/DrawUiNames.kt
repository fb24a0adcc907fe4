// Forwarding declaration: SemanticsPropertyReceiver under the minified name the semantics blocks use.
package b3

typealias c0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
