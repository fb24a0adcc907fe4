// Declaration for the result sink the DispatchRunnable's second constructor takes.
package app.task

interface ResultSink
