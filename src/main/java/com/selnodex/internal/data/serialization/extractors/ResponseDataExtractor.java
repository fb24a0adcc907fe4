/*
 * Declares a single step that turns one JSON element into another.
 */
package com.selnodex.internal.data.serialization.extractors;

import com.google.gson.JsonElement;

public interface ResponseDataExtractor {
    JsonElement extract(JsonElement data);
}
