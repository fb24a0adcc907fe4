// Runtime names the AdCardLambda body reads under invented names.
package app.ui.state

/** The runtime's empty-slot marker (Composer.Empty) as ComposerImpl.rememberedValue() reports it. */
class EmptyValue internal constructor()

object ComposerEmpty {
    @JvmField val EMPTY = EmptyValue()
}

/** An int state read through value() (the ad card's close countdown). */
interface ScrollState {
    fun value(): Int
}
