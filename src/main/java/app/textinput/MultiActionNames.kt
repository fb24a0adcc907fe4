// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.textinput

/** A text input session (stand-in): its pending request, disposed when the session ends. */
interface InputSession {
    var pendingRequest: Any?

    fun dispose(request: Any?)
}
