// Declarations for the observed scopes RecomposerBridge queues reads under.
package flows

/** A scope whose reads are observed. */
interface FlowSource

/** An observed scope that can stop being observed. */
interface SharedFlowSource : FlowSource
