/*
 * Mixed static helpers for building strings, logging and reading a setting, plus the ancestor
 * search that resolves a modifier local value. findLocalProvider starts at the consumer's parent
 * and climbs its own modifier chain, then each parent layout node's chain from its tail, looking
 * only at nodes whose kind set has the mask 32. The first LocalConsumerNode whose listener accepts
 * the key supplies the value, and the key's default function is used when none does.
 */
package app.compose.modifier;

import app.strings.ReviewConfig;

import FormatUtil.AnimationValue;
import FormatUtil.CountTracker;
import FormatUtil.MapAdapterFactory;
import FormatUtil.NodeApplier;

import java.io.File;

import logging.Logger;
import androidx.compose.runtime.collection.MutableVector;
import app.platform.view.EmptyStub;
import androidx.compose.ui.Modifier;
import app.util.Preconditions;

public final class ModifierLocalUtils {
    public static int readIntSetting(EmptyStub settings) {
        Integer num = (Integer) settings.getOrDefault(EmptyStub.SETTING_KEY, 0);
        return num.intValue();
    }

    /**
     * Appends, in this order, the decoded first string, the raw second string, the decoded third
     * string and the number.
     */
    public static void appendEncoded(String str, StringBuilder sb, String str2, String str3, int value) {
        sb.append(ReviewConfig.decodeString(str));
        sb.append(str2);
        sb.append(ReviewConfig.decodeString(str3));
        sb.append(value);
    }

    public static boolean fileExists(String str) {
        return new File(str).exists();
    }

    /**
     * Builds on the caller's builder, so any text already in sb comes before the decoded prefix in
     * the logged message.
     */
    public static void appendAndLog(String str, StringBuilder sb, boolean flag, Logger logger, String str2) {
        sb.append(ReviewConfig.decodeString(str));
        sb.append(flag);
        logger.d(str2, sb.toString());
    }

    /**
     * Logs the characters as one string under the given tag.
     */
    public static void logChars(char[] chars, String str) {
        Logger.info(str, new String(chars));
    }

    public static void fail(int first, int second, Class cls) {
        throw null;
    }

    // Walks the ancestors of the node, layout node by layout node, looking for a provider of the key.
    public static Object findLocalProvider(LocalConsumerNode localConsumerNode, ModifierLocalKey modifierLocalKey) {
        // Both checks test the same attachment flag with different messages, so an unattached
        // consumer is rejected before any walk starts.
        if (!localConsumerNode.getNode().isAttached) {
            Preconditions.requireFailed("ModifierLocal accessed from an unattached node");
        }
        if (!localConsumerNode.getNode().isAttached) {
            Preconditions.checkFailed("visitAncestors called on an unattached node");
        }
        // The search starts at the consumer's parent, so the consumer is never matched against
        // itself.
        Modifier.AppState appState = localConsumerNode.getNode().parent;
        NodeApplier applier = AnimationValue.requireApplier(localConsumerNode);
        // Each outer pass searches one layout node's chain, then steps outward through getParent.
        while (applier != null) {
            // A whole layout node is skipped when the aggregate kind set at the head of its chain
            // shows that no node in it carries the mask 32.
            if ((applier.chain.head.aggregateChildKindSet & 32) != 0) {
                // Climbs toward the head of the current chain through parent links, examining only
                // nodes that carry the mask.
                for (; appState != null; appState = appState.parent) {
                    if ((appState.kindSet & 32) != 0) {
                        Modifier.AppState current = appState;
                        MutableVector lazyItemList = null;
                        // Depth-first walk over the node and its delegates; lazyItemList holds
                        // pending nodes once more than one delegate matches.
                        while (current != null) {
                            if (current instanceof LocalConsumerNode) {
                                LocalConsumerNode consumer = (LocalConsumerNode) current;
                                if (consumer.getLocalNode().handleEvent(modifierLocalKey)) {
                                    return consumer.getLocalNode().createPayload(modifierLocalKey);
                                }
                            } else if ((current.kindSet & 32) != 0 && current instanceof MapAdapterFactory) {
                                Modifier.AppState delegate = ((MapAdapterFactory) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 32) != 0) {
                                        count++;
                                        // Worked case: with one matching delegate A, current
                                        // becomes A and is examined next. With two, A then B, A is
                                        // moved from current into lazyItemList, B is added, and
                                        // current is cleared, so the next node comes from the
                                        // list.
                                        if (count == 1) {
                                            current = delegate;
                                        } else {
                                            if (lazyItemList == null) {
                                                lazyItemList = new MutableVector(new Modifier.AppState[16], 0);
                                            }
                                            if (current != null) {
                                                lazyItemList.add(current);
                                                current = null;
                                            }
                                            lazyItemList.add(delegate);
                                        }
                                    }
                                }
                                // A single matching delegate is examined directly, without
                                // touching the list.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Every other case continues from lazyItemList: a consumer that did
                            // not accept the key, a node without delegation, and an expansion with
                            // zero or several matches.
                            current = AnimationValue.pop(lazyItemList);
                        }
                    }
                }
            }
            // Moves to the parent layout node and resumes at the tail of its chain; a parent
            // without a chain leaves appState null, so that layer is passed over.
            applier = applier.getParent();
            if (applier != null) {
                CountTracker chain = applier.chain;
                if (chain != null) {
                    appState = chain.tail;
                    continue;
                }
            }
            appState = null;
        }
        // No provider matched anywhere up the tree, so the key's default function supplies the
        // value.
        return modifierLocalKey.key.invoke();
    }
}
