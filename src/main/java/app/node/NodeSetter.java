package app.node;

import kotlin.jvm.functions.Function2;

/** A layout node property setter (compose-ui's ComposeUiNode.Set...), as Updater.set applies it. */
public interface NodeSetter extends Function2 {
}
