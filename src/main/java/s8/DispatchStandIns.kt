// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package s8

/** The transport backend: a its encoder holder (o the encoder config), g the read timeout. */
interface b_2 {
    val a: Holder
    val g: Int

    interface Holder {
        val o: Any?
    }
}
