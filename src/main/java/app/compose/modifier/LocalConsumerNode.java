/*
 * A node that provides modifier-local values and also exposes its local listener node.
 */
package app.compose.modifier;

import app.game.GameStatusListener;

import FormatUtil.CallBizInfo;

public interface LocalConsumerNode extends LocalProvider, CallBizInfo {
    GameStatusListener getLocalNode();
}
