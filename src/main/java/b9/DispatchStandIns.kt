// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package b9

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** The event store: its database (a), clock (o), config (q), drop count (e) and context query (c). */
interface j_2 {
    val o: Clock
    val q: Config

    fun a(): SQLiteDatabase
    fun e(count: Int, reason: x8.c_2, transportName: String)
    fun c(function: Any?): Any?

    interface Clock {
        fun l(): Long
    }

    interface Config {
        val d: Long
    }

    companion object {
        /** Runs the function over the cursor, then closes it. */
        @JvmStatic fun h(cursor: Cursor, function: f_2): Any? = try { function.apply(cursor) } finally { cursor.close() }
    }
}

/** The dropped-events reader of the store. */
class f_2(val store: j_2, val map: HashMap<Any?, Any?>, val builder: Any?, val kind: Int) {
    fun apply(cursor: Cursor): Any? = throw UnsupportedOperationException("event-store metrics reader")
}
