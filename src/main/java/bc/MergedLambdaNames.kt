// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: two app values DispatchLambda reads (the tree holds neither class).
package bc

/** A link that DispatchLambda 9 opens: b = its URL. */
class c_2(@JvmField val b: String)

/** A choice that DispatchLambda 11 stores in its state: a = its value. */
class d_2(@JvmField val a: Any?)
