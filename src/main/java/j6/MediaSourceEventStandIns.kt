// Stand-ins for three media3 types, judged by their shape, which no library jar here provides: the media
// source event listener (f0_2), a media period id (a0_2) and media load data (w_2, a = its data type).
// They carry only what the merged media-event branch of com.selnodex.ui.internal.store.EffectRunnable uses.
package j6

interface f0_2 {
    fun d(windowIndex: Int, mediaPeriodId: a0_2?, mediaLoadData: w_2)
}

class a0_2

class w_2(@JvmField val a: Int)
