/*
 * Declares the operations a composer-style writer offers: start and end groups and nodes, create,
 * reuse or use nodes, skip groups, and update plain or keyed values.
 */
package app.ui.state;

import kotlin.jvm.functions.Function2;

public interface ComposerOps {
    void createNode(Object node, Function2 block);

    void endGroup();

    void endNode();

    void reuseNode(int slot, int key, int type);

    void skipGroup(int slot, int key);

    void startGroup();

    void updateKeyed(int key, Object value);

    void updateValue(int key, Object value);

    void useNode(Object node);
}
