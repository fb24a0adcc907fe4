package app.functions

/** A one-argument function, under the name ViewModelSuspendLambda casts to. */
typealias Action1 = (Any?) -> Any?
