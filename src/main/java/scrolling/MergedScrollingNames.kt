// Stand-in for the compose-foundation scroll consumer that SwitchingComposableAction (app.ui)'s default case feeds.
package scrolling

interface ScrollConsumer {
    /** Consumes up to [delta]; returns what it used. */
    fun consume(delta: Float): Float
}
