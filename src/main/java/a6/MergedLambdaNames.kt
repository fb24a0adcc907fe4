// Minified library names (R8) that the merged lambda class app.ui.DispatchLambda names: foundation's
// lazy-layout NearestRangeKeyIndexMap (internal; stand-in).
package a6

/** NearestRangeKeyIndexMap(nearestRange, intervalContent). */
class q_2(@JvmField val a: IntRange, @JvmField val b: Any?)
