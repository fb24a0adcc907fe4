package app.node;

/** ComposeUiNode.Companion, which the AdCardLambda body only touches. */
public final class NodeCompanion {
    public static final NodeCompanion Companion = new NodeCompanion();

    private NodeCompanion() {
    }
}
