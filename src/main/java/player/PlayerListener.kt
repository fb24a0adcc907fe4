package player

/**
 * Stand-in: a player library's listener (onCues), the target of the event R8 merged into
 * app.billing.state.FlowConfigCallback. The app uses no player library.
 */
interface PlayerListener {
    fun onCues(cues: List<*>)
}
