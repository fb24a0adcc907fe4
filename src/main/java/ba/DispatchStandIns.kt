// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package ba

/** A completed task: c succeeded, b its result, a its failure. */
interface g_2 {
    fun c(): Boolean
    fun b(): Any?
    fun a(): Exception?
}

/** A task-completion listener. */
interface c_2 {
    fun b(task: g_2)
}
