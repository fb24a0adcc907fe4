// Stand-in for a library type that only PaymentCoroutine's merged kind-2 body names; its real type is
// unknown and no app path constructs that kind.
package app.text

/** The node kind 2's refresh job updates. */
interface TextNode
