// Stand-in for media3's media source event dispatcher (a = its window index), judged by its shape, which no
// library jar here provides. Only what the merged media-event branch of
// com.selnodex.ui.internal.store.EffectRunnable uses.
package c6

class e_2(@JvmField val a: Int)
