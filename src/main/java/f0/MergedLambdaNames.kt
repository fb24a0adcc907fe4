// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: foundation's lazy-layout state holder (stand-in).
package f0

/** foundation's LazySaveableStateHolder (internal): the parent registry, the restored values and the wrapped holder. */
class e1_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
