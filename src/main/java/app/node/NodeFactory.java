package app.node;

import kotlin.jvm.functions.Function0;

/** A layout node factory (compose-ui's ComposeUiNode.Constructor), as Composer.createNode takes it. */
public interface NodeFactory extends Function0 {
}
