package com.selnodex.ui.internal.script;

import kc.c_2;

/**
 * Every operation takes the continuation as its last argument and returns an untyped Object.
 */
public interface JSEngine {
    Object initialize(c_2 continuation);

    Object loadScript(String script, c_2 continuation);

    Object reset(c_2 continuation);

    Object has(String varName, c_2 continuation);

    Object put(String varName, Object value, c_2 continuation);

    Object get(String varName, c_2 continuation);

    Object execute(String command, c_2 continuation);
}
