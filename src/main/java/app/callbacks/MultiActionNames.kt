// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.callbacks

/** A one-argument function. */
typealias Callback = (Any?) -> Any?
