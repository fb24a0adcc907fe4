/*
 * Declares a script engine driven through Kotlin suspending calls. Each operation takes a
 * continuation and returns an Object that, by Kotlin convention, is either the result or the
 * suspension marker.
 */
package com.selnodex.ui.internal.script;

import kotlin.coroutines.Continuation;

public interface JSEngine {
    Object initialize(Continuation continuation);

    Object loadScript(String script, Continuation continuation);

    Object reset(Continuation continuation);

    Object has(String varName, Continuation continuation);

    Object put(String varName, Object value, Continuation continuation);

    Object get(String varName, Continuation continuation);

    Object execute(String command, Continuation continuation);
}
