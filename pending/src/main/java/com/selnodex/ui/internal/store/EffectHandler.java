package com.selnodex.ui.internal.store;

import tc.c_2;

public interface EffectHandler {
    /**
     * The dispatch object arrives with each call rather than at construction.
     */
    void handle(Effect effect, c_2 dispatch);
}
