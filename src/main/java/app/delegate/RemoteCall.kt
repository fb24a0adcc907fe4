// One of the interfaces app.delegate.ObjectWrapper serves: a binder call taking a client and a completion
// source (Play services' RemoteCall.accept).
package app.delegate

interface RemoteCall {
    fun accept(client: Any?, source: Any?)
}
