/*
 * Holds a queue of message strings and shows them one at a time through the sender value.
 * loadNextMessage publishes the entry at index and advances it. Once the index reaches the end, or
 * the list is empty, it launches LoadPageCoroutine in the view model scope to fetch more. That
 * coroutine appends to rawMessages and calls back into loadNextMessage.
 */
package app.bag3;

import java.util.ArrayList;

import vmutil.CommonUtils;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.BuildersKt;
import app.livedata.StringValue;
import logging.Logger;
import app.playback.MediaTrack;
import strings.StringTable;
import app.collections.CollectionUtil;

/**
 * @noinspection unchecked
 */
public final class MessageQueueViewModel extends ViewModel {
    /**
     * Position of the next entry to show. LoadPageCoroutine resets it to 0 when a fetch returns no
     * topics.
     */
    public int index;
    public final MediaTrack paging = new MediaTrack();
    public final ArrayList rawMessages = new ArrayList<>();
    public final StringValue sender = new StringValue((String) null);

    public final void loadNextMessage() {

        // On reaching the end nothing is published and index is not advanced; the fetched page
        // drives the next call.
        if (index == rawMessages.size() || rawMessages.isEmpty()) {
            Logger.INSTANCE.debug(StringTable.decodeString("TvmzexiVssqXmtwTeripZmi{Qship"),
                    StringTable.decodeString("kixRi|xVigsqqirhXstmg kixVigsqqirhXmxpiPmwx"));
            BuildersKt.launch(CommonUtils.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPageCoroutine(this, null));
            return;
        }
        String message = (String) CollectionUtil.itemAt(index, this.rawMessages);
        // A null entry leaves sender unchanged, but index still advances past it.
        if (message != null)
            sender.setValue(message);

        Logger.INSTANCE.debug(StringTable.decodeString("TvmzexiVssqXmtwTeripZmi{Qship"),
                StringTable.decodeString("kixRi|xVigsqqirhXstmg rs{XmxpiTswmxmsrA") + index + StringTable.decodeString("0xmxpiA") + message
        );
        index = index + 1;
    }
}
