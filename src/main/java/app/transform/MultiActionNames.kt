// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.transform

/** A scroll amount (stand-in). */
interface TransformSpec {
    val amount: Float
}
