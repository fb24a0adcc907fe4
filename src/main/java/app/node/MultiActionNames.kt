// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.node

/** A node that a traversal collects (stand-in). */
interface TargetNode
