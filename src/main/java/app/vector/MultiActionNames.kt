// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.vector

typealias GrowableVector<T> = androidx.compose.runtime.collection.MutableVector<T>
