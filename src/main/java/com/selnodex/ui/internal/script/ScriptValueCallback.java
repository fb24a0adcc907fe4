package com.selnodex.ui.internal.script;

import android.webkit.ValueCallback;

// Routes a script result to the put handler (kind 0) or to the poll loop handler.
public final class ScriptValueCallback implements ValueCallback {
    public final int kind;

    public ScriptValueCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The cast expects a String; any other non-null value throws ClassCastException.
        String rawResponse = (String) value;
        switch (kind) {
            case 0:
                JSEngineWebViewPutHandler.onPutResult(rawResponse);
                return;
            // Every kind other than 0 goes to the poll handler.
            default:
                JSEngineWebViewPollHandler.onPollResult(rawResponse);
                return;
        }
    }
}
