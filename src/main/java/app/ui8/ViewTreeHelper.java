/*
 * Serves as a download callback that offers no file and ignores requests, and as a sync callback
 * that sends failures to the error reporter and successes to the info log. Its static helpers
 * stand alone. One writes a rectangle's four corners divided by given dimensions. One hex-encodes
 * a message digest. The last walks measurables, attaches each to its layout node, and groups
 * string keys by label in a shared map.
 */
package app.ui8;

import logging.Logger;
import app.diagnostics.ErrorReporter;
import app.download.callback.DownloadCallback;
import app.download.model.Resolver;
import app.download.request.DownloadRequest;
import app.dispatch.ComposeUtils;
import app.io.Logger3;
import app.layout.LayoutNode;
import app.layout.Measurable;
import app.layout.NodeState;
import app.pipeline.core.SurfaceSink;
import app.strings.MapAdapterFactory;
import app.strings.ModelDescriber;
import app.strings.ReviewConfig;
import app.view.BooleanAppender;
import offlinesync.callback.SyncCallback;
import player.decode.ViewRect;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.TextBuilder;

public final class ViewTreeHelper implements DownloadCallback, SyncCallback {
    public static Resolver sInstance;

    @Override
    public File getFile(DownloadRequest request) {
        // Always null, so no destination file is offered for any request.
        return null;
    }

    @Override
    public void onRequest(DownloadRequest request, Logger3 logger) {
    }

    public ViewTreeHelper(String prefix) {
        StringBuilder builder = BooleanAppender.wrap(prefix);
        // Shifts each printable ASCII character within the 94-character range
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int ch = "Virhiviv".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String tag = TextBuilder.charsToBuilder(chars, builder);
        // The sink built from the prefixed tag is not stored on this object.
        new SurfaceSink(tag);
    }

    /**
     * fArr needs at least 8 entries. x values are divided by i and y values by i2, and the pairs
     * are written in the order (originX, originY), (originX, originY+height), (originX+width,
     * originY), (originX+width, originY+height).
     */
    public static void fillMatrix(int i, int i2, ViewRect viewRect, float[] fArr) {
        fArr[0] = viewRect.originX / i;
        fArr[1] = viewRect.originY / i2;
        fArr[2] = viewRect.originX / i;
        fArr[3] = (viewRect.originY + viewRect.height) / i2;
        fArr[4] = (viewRect.originX + viewRect.width) / i;
        fArr[5] = viewRect.originY / i2;
        fArr[6] = (viewRect.originX + viewRect.width) / i;
        fArr[7] = (viewRect.originY + viewRect.height) / i2;
    }

    /**
     * Each digest byte becomes exactly two lowercase hex characters, so the output is twice the
     * digest length. An unavailable algorithm yields an empty string instead of an exception.
     */
    public static String toHexDigest(byte[] bArr) {
        try {
            // Shifts each printable ASCII character within the 94-character range
            char[] chars = new char[3];
            for (int i = 0; i < 3; i++) {
                int ch = "QH9".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            byte[] digest = MessageDigest.getInstance(new String(chars)).digest(bArr);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 maps signed bytes onto 0..255, so byte -1 gives ff rather than
                // ffffffff.
                String hexString = Integer.toHexString(b & 255);
                // A single digit gets a leading zero, so byte 10 gives 0a rather than a.
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException unused) {
            return "";
        }
    }

    @Override
    public void onError(String error) {
        Logger logger = Logger.INSTANCE;
        // The error text is passed on unchanged, together with a fixed literal and a decoded tag.
        ErrorReporter.report("srIvvsv qwkA", error, ReviewConfig.decodeString("Sjjpmri[ifYxmpw"));
    }

    @Override
    public void onSuccess() {
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("Sjjpmri[ifYxmpw"), ReviewConfig.decodeString("srHsri"));
    }

    /**
     * Walks every entry of list, which must hold Measurable items; an empty list returns at once.
     * For each entry it picks an id, links the measurable to the node resolved from that id, and
     * for string ids with a label records the id under that label in describer.groups.
     */
    public static final void linkChildren(ModelDescriber describer, List list) {
        int last = list.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                Measurable measurable = (Measurable) list.get(i);
                // The id is taken from this lookup first, then from the value of MapAdapterFactory
                // layout data, and otherwise from a newly created ComposeUtils object.
                Object id = androidx.compose.ui.layout.g.u(measurable);
                String label = null;
                if (id == null) {
                    Object layoutData = measurable.getLayoutData();
                    MapAdapterFactory layoutInfo = layoutData instanceof MapAdapterFactory ? (MapAdapterFactory) layoutData : null;
                    id = layoutInfo == null ? null : layoutInfo.getValue();
                    if (id == null) {
                        id = new ComposeUtils();
                    }
                }
                LayoutNode node = describer.resolve(id);
                // A null or non-LayoutNode result skips linking. When linking happens, the node's
                // state, if present, gets the same measurable.
                if (node instanceof LayoutNode) {
                    node.measurable = measurable;
                    NodeState nodeState = node.state;
                    if (nodeState != null) {
                        nodeState.measurable = measurable;
                    }
                }
                Object layoutData2 = measurable.getLayoutData();
                MapAdapterFactory layoutInfo2 = layoutData2 instanceof MapAdapterFactory ? (MapAdapterFactory) layoutData2 : null;
                if (layoutInfo2 != null) {
                    label = layoutInfo2.getLabel();
                }
                // Only string ids are grouped, and only when resolving the id yields a LayoutNode.
                // A repeated id is appended again, so a group list can hold duplicates.
                if (label != null && (id instanceof String)) {
                    String key = (String) id;
                    LayoutNode labelNode = describer.resolve(key);
                    if (labelNode instanceof LayoutNode) {
                        HashMap<String, ArrayList<String>> hashMap = describer.groups;
                        ArrayList<String> arrayList;
                        // A label's list is created on first use and reused afterwards, so each
                        // label keeps one list.
                        if (!hashMap.containsKey(label)) {
                            arrayList = new ArrayList<>();
                            hashMap.put(label, arrayList);
                        } else {
                            arrayList = hashMap.get(label);
                        }
                        arrayList.add(key);
                    }
                }
                // Exits after the entry at index last; for a list of three, indices 0, 1 and 2 are
                // processed.
                if (next > last) {
                    return;
                }
                i = next;
            }
        }
    }

    public ViewTreeHelper() {
    }
}
