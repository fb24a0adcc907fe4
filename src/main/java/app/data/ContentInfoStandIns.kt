// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package app.data

import android.content.ClipData
import androidx.core.view.ContentInfoCompat
import s4.c_2

/**
 * Two roles under one merged name: input-content info (o its implementation), and the API 31
 * content-info builder over a clip and its source.
 */
class h0_2(@JvmField val o: Any?) : c_2 {
    private var builder: ContentInfoCompat.Builder? = null

    constructor(clip: ClipData, source: Int) : this(null) {
        builder = ContentInfoCompat.Builder(clip, source)
    }

    override fun i(linkUri: android.net.Uri?) {
        builder!!.setLinkUri(linkUri)
    }

    override fun setExtras(extras: android.os.Bundle?) {
        builder!!.setExtras(extras)
    }

    override fun build(): Any? = builder!!.build()
}
