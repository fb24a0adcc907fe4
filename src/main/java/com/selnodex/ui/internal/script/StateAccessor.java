/*
 * Declares a lookup that returns a value by its variable name.
 */
package com.selnodex.ui.internal.script;

import com.selnodex.internal.utils.InternalSelnodexApi;

@InternalSelnodexApi
public interface StateAccessor {
    Object get(String varName);
}
