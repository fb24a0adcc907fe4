// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: androidx.collection's types.
package app.collections

typealias IntKeyedSet = androidx.collection.IntSet
typealias ObjectListBuffer<E> = androidx.collection.ObjectList<E>
typealias ObjectSetBuffer<E> = androidx.collection.ScatterSet<E>
typealias ObjectMapBuffer<K, V> = androidx.collection.ScatterMap<K, V>
