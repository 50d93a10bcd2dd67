package FormatUtil;

import androidx.compose.ui.node.DelegatableNode;

/** A node of a modifier chain (Compose's DelegatableNode) under the name the callers use. */
public interface CallBizInfo extends DelegatableNode {
}
