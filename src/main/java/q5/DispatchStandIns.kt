// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package q5

/** A playback error. */
interface i0_2

/** Media metadata. */
interface d0_2

/** Track-selection parameters. */
interface z0_2

/** A format: its MIME type. */
interface q_2 {
    val m: String?
}

/** A track group: its track count. */
interface v0_2 {
    val a: Int
}

/** A player listener. */
interface m0_2 {
    fun onMediaMetadataChanged(metadata: d0_2)
    fun onTrackSelectionParametersChanged(parameters: z0_2)
    fun onCues(cues: s5.c_2)
}
