// The R8 lambda class that draws an outline or path with a brush (EffectDispatcher kind 4).
package textinput

class BrushDrawAction(@JvmField val kind: Int, @JvmField val shape: Any?, @JvmField val brush: Any?)
