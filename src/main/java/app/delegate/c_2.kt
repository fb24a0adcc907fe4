// One of the interfaces R8 merged into app.delegate.ObjectWrapper: a binder call taking a client and a
// completion source (Play services' RemoteCall.accept).
package app.delegate

interface c_2 {
    fun accept(client: Any?, source: Any?)
}
