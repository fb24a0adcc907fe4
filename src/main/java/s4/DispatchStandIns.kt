// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package s4

import android.content.ClipData
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

/** Window insets: a holds the version-specific implementation. */
interface m1_2 {
    val a: Impl

    interface Impl {
        fun g(typeMask: Int): Any?
        fun h(typeMask: Int): Any?
    }
}

/** An apply-window-insets listener. */
interface q_2 {
    fun f(view: View, insets: m1_2): m1_2
}

/** A content-info builder. */
interface c_2 {
    fun i(linkUri: android.net.Uri?)
    fun setExtras(extras: android.os.Bundle?)
    fun build(): Any?
}

/** The compat content-info builder (ContentInfoCompat.Builder before API 31): o the clip, p the source. */
class d_2(kind: Int) : c_2 {
    @JvmField var o: Any? = null
    @JvmField var p: Int = 0
    private var linkUri: android.net.Uri? = null
    private var extras: android.os.Bundle? = null

    override fun i(linkUri: android.net.Uri?) {
        this.linkUri = linkUri
    }

    override fun setExtras(extras: android.os.Bundle?) {
        this.extras = extras
    }

    override fun build(): Any? =
        ContentInfoCompat.Builder(o as ClipData, p).setLinkUri(linkUri).setExtras(extras).build()
}

object m0_2 {
    /** ViewCompat.performReceiveContent: null once the view consumed the content. */
    @JvmStatic fun h(view: Any?, payload: Any?): Any? = ViewCompat.performReceiveContent(view as View, payload as ContentInfoCompat)
}
