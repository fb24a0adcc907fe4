// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.drawtransform

/** A draw transform that keeps the draw context it transforms (stand-in). */
interface ContextTransform {
    val context: Any?
}
