// ui-graphics' Outline kinds as the EffectDispatcher tells them apart: a generic outline with
// its path, and a rect outline.
package app.dispatch

class GenericOutline(@JvmField val path: Any?)

class RectOutline(@JvmField val rect: Any?)
