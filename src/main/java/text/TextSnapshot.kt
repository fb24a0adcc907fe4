// A text-layout result as foundation text hands it on (EffectDispatcher kind 1).
package text

class TextSnapshot(@JvmField val layout: Any?)
