// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.channels

/** A channel of dispatch signals. */
typealias SignalChannel = kotlinx.coroutines.channels.Channel<Unit>
