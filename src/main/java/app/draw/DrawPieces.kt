package app.draw

/** A lazy-list entry with its item [key] (ArgDecoder kind 0 reads it). */
class KeyedEntry(@JvmField val key: Any)

/** The glow's two shadow sizes, in dp (RingGlowCanvas converts them to pixels). */
object ShadowDefaults {
    @JvmField val top: Float = 2f
    @JvmField val bottom: Float = 6f
}
