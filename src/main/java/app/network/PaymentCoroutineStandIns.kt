// Stand-in for a library type that only PaymentCoroutine's merged kind-2 body names; its real type is
// unknown and no app path constructs that kind.
package app.network

/** The client both of kind 2's jobs run on. */
interface NetworkClient {
    suspend fun fetch(cache: Any?)
    suspend fun refresh(node: Any?)
}
