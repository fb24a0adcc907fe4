// Declaration for the result sink the decompiled DispatchRunnable's second constructor takes.
package app.task

interface ResultSink
