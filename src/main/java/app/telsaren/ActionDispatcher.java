/*
 * Routes many unrelated UI and data callbacks through one class. Each instance pairs a target with
 * a kind, and every interface method casts target to the one type that callback serves, so an
 * instance only works for the callback that matches the target it was built with. Kind picks a
 * branch only in onItemClick (2, 5, otherwise) and onLoadMoreRequested (1, otherwise); apply,
 * execute, onDownloaded and onClick ignore it. The largest path, onDownloaded, reads a tensor file
 * into a map, renames its keys through ModelWeights aliases, builds one ModelWeights, then reuses
 * or downloads a cache file for each pending request.
 */
package app.telsaren;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.account.view.RefreshListActivity;
import vibe.feature.core.ui.screen.list.TagPickerDialog;
import app.live.room.ui.MediaPreviewActivity;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.syradex.lite.vibe.app.lib_commons.model.ContentData;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.luck.picture.lib.PictureCustomCameraActivity;

import app.adapterbase.BaseBinderAdapter;
import analytics.AnalyticsTracker;
import banner.BannerHost;
import charset.Charsets;
import content.ContentListFragment;
import download.DownloadTask;
import app.live.model.StatusEvent;
import eventbus.EventBus;
import app.feed.SelectableTagAdapter;
import gamelist.GameListDialog;
import guard.ErrorGuard;
import listing.ListViewModel;
import model.ModelCache;
import model.ModelLoadCallback;
import model.ModelRegistry;
import model.ModelWeights;
import model.Tensor;
import app.di.DefaultFlags;
import strings.StringTable;
import app.game.ListAppender;
import unnamed.GlideOptionsFactory;
import app.guess.GameViewModel;
import app.bag3.SessionViewModel;
import widget.ClickCallback;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionDispatcher implements CacheLoader, BaseBinderAdapter.LoadMoreListener,
        BaseBinderAdapter.ItemClickListener, DownloadTask.Callback, SynchronizationGuard.CriticalSection,
        ClickCallback {
    /**
     * Branch selector read only by onItemClick and onLoadMoreRequested; values outside the listed
     * cases fall to each method's default branch.
     */
    public final int kind;
    /**
     * Receiver of every callback; its runtime type must match the cast in whichever method is
     * called, or that cast throws a ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final double apply(double value) {
        GammaCurve curve = (GammaCurve) target;
        double scale = curve.scale;
        double threshold = curve.threshold;
        double linearSlope = curve.linearSlope;

        if (value >= threshold * linearSlope) {
            // Power branch: raise to 1/gamma, subtract offset, then divide by scale; with gamma 2,
            // offset 0 and scale 1, an input of 4.0 returns 2.0.
            double inputPow = Math.pow(value, 1.0 / curve.gamma);
            return (inputPow - curve.offset) / scale;
        }
        return value / linearSlope;
    }

    @Override
    public final void onItemClick(BaseBinderAdapter adapter, View view, int position) {
        int kindId = this.kind;
        GameViewModel gameViewModel = null;
        SelectableTagAdapter tagAdapter = null;

        switch (kindId) {
            case 2: {
                TagPickerDialog dialog = (TagPickerDialog) this.target;
                SelectableTagAdapter dialogAdapter = dialog.tagAdapter;
                if (dialogAdapter != null) {
                    tagAdapter = dialogAdapter;
                }
                // The tapped string is toggled and the dialog's selection is finished on every
                // tap, so one tap both updates the choice and closes the picker.
                String item = (String) tagAdapter.getItem(position);
                if (item != null) {
                    tagAdapter.toggleSelection(item);
                }
                dialog.finishSelection();
                return;
            }
            case 5: {
                ContentListFragment fragment = (ContentListFragment) this.target;
                Object item = adapter.getItem(position);
                // Rows that are not ContentData do nothing; a footer row requests the next page
                // instead of opening the preview.
                if (item instanceof ContentData) {
                    if (((ContentData) item).isFooter()) {
                        fragment.loadMore(null);
                    } else {
                        // Every adapter entry is converted to preview data, so the tapped position
                        // indexes the same list the preview receives.
                        ArrayList list = new ArrayList<>();
                        BaseBinderAdapter contentAdapter = fragment.adapter;
                        for (Iterator iterator = contentAdapter.getData().iterator(); iterator.hasNext();) {
                            ContentData data = (ContentData) iterator.next();
                            list.add(data.toPreviewMediaData());
                        }
                        // Short lists drop their first entry and shift the start position with it.
                        if (list.size() < 8) {
                            list.remove(0);
                            position--;
                        }
                        FragmentActivity activity = fragment.hostActivity;
                        // Passes the adjusted start position and list; the remaining arguments are
                        // fixed for this entry point.
                        MediaPreviewActivity.Companion.start(activity, position, list, false, null, null, false,
                                null, 504);
                    }
                }
                return;
            }
            default: {
                // A game was chosen: the session is paused and the dialog marked loaded first,
                // then the detail fetch, event and analytics run, and the dialog is dismissed
                // last.
                GameListDialog switchListener = (GameListDialog) this.target;
                GameInfo gameInfo = (GameInfo) adapter.getData().get(position);
                SessionViewModel sessionViewModel = switchListener.viewModel;
                sessionViewModel.paused = true;
                switchListener.loaded = true;
                GameViewModel localGameVM = switchListener.settingsViewModel;
                if (localGameVM != null) {
                    gameViewModel = localGameVM;
                }
                String gameId = gameInfo.getGameId();
                // A missing id is replaced by an empty string, so fetchDetail always receives a
                // non-null value.
                if (gameId == null) {
                    gameId = "";
                }
                gameViewModel.fetchDetail(gameId);
                // Other listeners learn of the chosen game through the shared EventBus, with the
                // GameInfo as payload.
                EventBus.instance.post(new StatusEvent(77842, gameInfo));

                String eventKey = StringTable.decodeString("gpmgockeqi");
                String name = gameInfo.getGameName();
                // A missing name falls back to a decoded constant, so reportEvent always gets a
                // non-null name.
                if (name == null) {
                    name = StringTable.decodeString("");
                }
                switchListener.reportEvent(eventKey, name);

                AnalyticsTracker tracker = new AnalyticsTracker(
                        StringTable.decodeString("eppckeqicegxmsr")
                );
                // The key under which the game id is stored is whatever ListAppender.putParam
                // returns; the second pair does the same for the dialog's integer argument, which
                // is sent as a decimal string.
                tracker.putParam(ListAppender.putParam("gpmgo", tracker,
                                StringTable.decodeString("izirxcegxmsr"), "keqicmh"),
                        gameInfo.getGameId());
                tracker.putParam(
                        ListAppender.putParam("pmzicvssq", tracker, StringTable.decodeString("jvsq"), "wyfcjvsq"),
                        String.valueOf(((Number) switchListener.intArg.getValue()).intValue())
                );
                // Hands the finished tracker to DefaultFlags, so every parameter must be set
                // before this call.
                DefaultFlags.Companion.applyFlag(tracker, false, 3);
                switchListener.dismiss();
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        // Runs inside the synchronization guard and returns whatever the EventStore clean-up
        // returns.
        return ((EventStore) this.target).cleanUp();
    }

    @Override
    public final void onDownloaded(File cacheFile) {
        List requests = (List) this.target;
        HashMap aliases = ModelWeights.KEY_ALIASES;
        ModelCache cache = ModelCache.INSTANCE;
        Object matrixObj = null;

        HashMap tensors = null;

        // Once a non-Exception Throwable has been recorded for ModelCache, later downloads skip
        // parsing entirely and tensors stays null.
        boolean alreadyDefined = ErrorGuard.failedClasses.contains(ModelCache.class);
        if (!alreadyDefined) {
            // Layout: 4-byte little-endian header length, a JSON header mapping names to shapes,
            // then the little-endian float data of each tensor in sorted name order.
            try {
                InputStream is = new FileInputStream(cacheFile);
                // The buffer is sized from available(), and readFully then fills exactly that many
                // bytes.
                int total = is.available();
                DataInputStream dis = new DataInputStream(is);
                byte[] buffer = new byte[total];
                dis.readFully(buffer);
                dis.close();

                // Fewer than 4 bytes cannot hold the header length, so the result is null.
                if (total < 4) {
                    matrixObj = null;
                } else {
                    ByteBuffer lenBuf = ByteBuffer.wrap(buffer, 0, 4);
                    lenBuf.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = lenBuf.getInt();

                    // The header must fit in the bytes after the length prefix; a 100-byte file
                    // allows a header of at most 96 bytes.
                    if (headerLength < 0 || total - 4 < headerLength) {
                        matrixObj = null;
                    } else {
                        String headerJson = new String(buffer, 4, headerLength, Charsets.DEFAULT);
                        JSONObject root = new JSONObject(headerJson);
                        JSONArray namesArray = root.names();
                        int count = namesArray.length();
                        String[] keys = new String[count];

                        for (int i = 0; i < count; i++) {
                            keys[i] = namesArray.getString(i);
                        }
                        // Sorting fixes the payload order: tensors are read back to back in sorted
                        // key order, not in the order they appear in the JSON.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }

                        HashMap parsed = new HashMap();
                        // The payload starts right after the prefix and header; with a 20-byte
                        // header the first tensor begins at byte 24.
                        int offset = headerLength + 4;
                        int m = 0;

                        while (m < count) {
                            String key = keys[m];
                            if (key != null) {
                                JSONArray dimArr = root.getJSONArray(key);
                                int dimLen = dimArr.length();
                                int[] dims = new int[dimLen];
                                long elementTotal = 1;
                                boolean fits = true;

                                // The element count is the product of the dimensions. It is
                                // checked after each factor against the bytes left, so a negative
                                // or oversized shape rejects the whole file. An empty dimension
                                // list counts as one element.
                                for (int d = 0; d < dimLen; d++) {
                                    int dim = dimArr.getInt(d);
                                    dims[d] = dim;
                                    if (dim < 0) {
                                        fits = false;
                                        break;
                                    }
                                    elementTotal *= dim;
                                    if (elementTotal * Float.BYTES > (long) (total - offset)) {
                                        fits = false;
                                        break;
                                    }
                                }

                                if (!fits) {
                                    parsed = null;
                                    break;
                                }
                                // The check above keeps elementTotal * 4 no larger than the bytes
                                // left in the file, which fits in an int.
                                int elementCount = (int) elementTotal;

                                int payloadStart = offset;
                                // Dims [2, 3] give 6 floats, or 24 bytes, so offset moves from 24
                                // to 48 for the next key.
                                offset = payloadStart + elementCount * Float.BYTES;
                                if (offset > total) {
                                    parsed = null;
                                    break;
                                }

                                ByteBuffer fb = ByteBuffer.wrap(buffer, payloadStart, elementCount * Float.BYTES);
                                fb.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(dims);
                                // Copies the floats out of the shared file buffer into the new
                                // tensor's own array.
                                fb.asFloatBuffer().get(tensor.data, 0, elementCount);
                                parsed.put(key, tensor);
                            }
                            m++;
                        }

                        // Both variables hold the map, or null if any tensor was rejected.
                        tensors = parsed;
                        matrixObj = parsed;
                    }
                }
            } catch (Exception ignored) {
                // Ordinary parse or I/O exceptions only null the result and are not recorded, so
                // the next download tries again.
                matrixObj = null;
            } catch (Throwable t) {
                // Any other Throwable is recorded against ModelCache, which blocks parsing on
                // every later call.
                ErrorGuard.recordFailure(ModelCache.class, t);
                matrixObj = null;
            }

            tensors = (HashMap) matrixObj;
        }

        Object umatrixObj = null;

        // Second stage: keys are renamed through ModelWeights.KEY_ALIASES, and names without an
        // alias keep their own name.
        if (tensors != null) {
            HashMap umatrix = new HashMap();
            Map aliasMap = null;

            Class<?> ownerClass = ModelWeights.class;
            // The alias table is read only while ModelWeights has no recorded failure; a Throwable
            // thrown while reading it is recorded against ModelWeights.
            boolean registered = ErrorGuard.failedClasses.contains(ownerClass);
            if (!registered) {
                try {
                    aliasMap = ModelWeights.KEY_ALIASES;
                } catch (Throwable t2) {
                    ErrorGuard.recordFailure(ownerClass, t2);
                    aliasMap = null;
                }
            }

            for (Object entryObj : tensors.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                String key = (String) entry.getKey();
                String mappedKey = aliasMap.containsKey(entry.getKey())
                        ? (String) aliasMap.get(entry.getKey())
                        : key;

                // An alias mapped to null discards the whole renamed map. If two names map to one
                // alias, the value that comes later in HashMap iteration is kept.
                if (mappedKey == null) {
                    umatrix = null;
                    break;
                }
                umatrix.put(mappedKey, entry.getValue());
            }

            umatrixObj = umatrix;
        }

        ModelWeights matrixInstance = null;
        if (umatrixObj != null) {
            try {
                // Any Exception from the constructor leaves no weights, so no request is served.
                matrixInstance = new ModelWeights((HashMap) umatrixObj);
            } catch (Exception ignored) {
                matrixInstance = null;
            }
        }

        if (matrixInstance != null) {
            // Each request gets its own cache file and its own callback, and all of them share the
            // one ModelWeights instance.
            for (Object reqObj : requests) {
                ModelRegistry.Request request = (ModelRegistry.Request) reqObj;
                // The cache key is name and version joined by an underscore; name m with version 3
                // gives m_3.
                StringBuilder cacheKey = new StringBuilder().append(request.name).append('_').append(request.version);
                // Character-shift decoding of the file name suffix
                char[] chars = new char[5];
                for (int i = 0; i < 5; i++) {
                    int ch = "cvypi".charAt(i);
                    // Only codes 33 to 127 are shifted: each moves down by 37 and wraps modulo 94
                    // back into 33..126, so code 33 becomes 123. Other characters pass through
                    // unchanged.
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
                // charsToBuilder combines the five decoded characters with the cache key to form
                // the file name, which is placed inside ModelCache.directory().
                String fileName = GlideOptionsFactory.charsToBuilder(chars, cacheKey);

                ModelLoadCallback callback = new ModelLoadCallback(request, matrixInstance);
                File cachedResponse = new File(ModelCache.directory(), fileName);
                String url = request.url;

                // A download runs only when a URL exists and the file is absent. Otherwise the
                // callback runs at once with the file, whether or not it exists.
                if (url != null && !cachedResponse.exists()) {
                    new DownloadTask(url, cachedResponse, callback).execute(new String[0]);
                } else {
                    callback.onDownloaded(cachedResponse);
                }
            }
        }
    }

    @Override
    public final void onClick() {
        // The close button of the camera screen behaves exactly like the back key.
        PictureCustomCameraActivity activity = (PictureCustomCameraActivity) this.target;
        activity.onBackPressed();
    }

    @Override
    public final void onLoadMoreRequested() {
        int kindId = this.kind;
        ListViewModel listViewModel = null;

        switch (kindId) {
            case 1: {
                ListViewModel vm = ((RefreshListActivity) this.target).viewModel;
                if (vm != null) {
                    listViewModel = vm;
                }
                listViewModel.refresh(false, false);
                return;
            }
            default: {
                BannerHost bannerHost = (BannerHost) this.target;
                // The page counter is advanced and the loading flag set before refreshList runs,
                // so that call sees the next page in loading-more state.
                bannerHost.currentPage++;
                bannerHost.loadingMore = true;
                bannerHost.refreshList(null);
                return;
            }
        }
    }
}
