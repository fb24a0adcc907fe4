package c1;

/** material3's MotionSchemeKeyTokens (internal there), as far as TextFieldIconsContent names them. */
public enum w_2 {
    DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects
}
