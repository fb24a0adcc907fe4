// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.values

/** A value producer. */
typealias ValueProducer = () -> Any?
