// Stand-ins for library classes that app.dispatch.CallbackAdapter's merged library branches touch (R8
// copies of libraries the build does not serve, or of their internals); no app path runs those branches.
// Each declares only what its branch uses, or forwards to the served library.
package app.storage

/** A function the event store runs over its database. */
interface DbFunction {
    fun apply(input: Any?): Any?
}
