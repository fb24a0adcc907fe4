/*
 * Declares handling of one effect, given a dispatch function to call back.
 */
package com.selnodex.ui.internal.store;

import kotlin.jvm.functions.Function1;

public interface EffectHandler {
    void handle(Effect effect, Function1 dispatch);
}
