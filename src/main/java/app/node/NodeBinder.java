package app.node;

import kotlin.jvm.functions.Function1;

/** A per-pass layout node hook (compose-ui's ComposeUiNode.ApplyOnDeactivatedNodeAssertion), as Updater.reconcile runs it. */
public interface NodeBinder extends Function1 {
}
