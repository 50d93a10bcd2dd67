/*
 * Converts an ActivationGiftbagPopup into a GiftRecord in one pass, with no shared state. When a
 * giftbag is present, each GiftInfo2 becomes a Gift and each Decoration becomes a TrackFormat,
 * both in their source order, and the two lists are wrapped in a GiftBundle. The popup's task id,
 * title and content are copied alongside, together with the numeric values of its room type and
 * giftbag type.
 */
package app.gift.rpc;

import api.activation_giftbag.ActivationGiftbagPopup;
import api.activation_giftbag.GiftDecorationList;
import com.syradex.lite.vibe.app.data.model.gift.Gift;
import decoration.Decoration;
import app.gift2.GiftInfo2;
import app.gift3.GiftBundle;
import app.gift3.GiftRecord;
import java.util.ArrayList;
import qs9.nN;
import unnamed.TrackFormat;

public final class GiftPanelMapper {
    public static final GiftRecord mapPanel(ActivationGiftbagPopup popup) {
        int showPopup = popup.getShowPopup();
        GiftDecorationList giftbag = popup.getGiftbag();
        GiftBundle bundle;
        // A missing giftbag gives a null bundle; a giftbag with empty lists still gives a bundle
        // holding two empty lists.
        if (giftbag != null) {
            Iterable<GiftInfo2> giftInfos = giftbag.getGiftList();
            // The returned int only sets the list's starting capacity; the ArrayList still grows
            // if more items follow.
            int giftCapacity = nN.Ax(giftInfos);
            ArrayList<Gift> gifts = new ArrayList<>(giftCapacity);
            for (GiftInfo2 info : giftInfos) {
                long giftId = info.getGiftId();
                String giftName = info.getGiftName();
                String giftIcon = info.getGiftIcon();
                String giftType = info.getGiftType();
                long displayCoins = info.getDisplayCoins();
                long amount = info.getAmount();
                // Fields are copied one for one in constructor order, so any reordering of the
                // Gift constructor must be mirrored here.
                gifts.add(new Gift(giftId, giftName, giftIcon, giftType, displayCoins, amount));
            }
            Iterable<Decoration> decorations = giftbag.getDecorationList();
            int trackCapacity = nN.Ax(decorations);
            ArrayList<TrackFormat> tracks = new ArrayList<>(trackCapacity);
            for (Decoration decoration : decorations) {
                String name = decoration.getName();
                String mimeType = decoration.getMimeType();
                int startTime = decoration.getStartTime();
                String language = decoration.getLanguage();
                String label = decoration.getLabel();
                String codec = decoration.getCodec();
                String mediaId = decoration.getMediaId();
                String tag = decoration.getTag();
                int width = decoration.getWidth();
                int bitrate = decoration.getBitrate();
                String ext = decoration.getExt();
                int channels = decoration.getChannels();
                long endTime = decoration.getEndTime();
                long sampleRate = decoration.getSampleRate();
                // Fourteen values are passed by position, and eight of them are Strings and four
                // are ints, so a swapped argument would still compile.
                tracks.add(new TrackFormat(name, mimeType, startTime, language, label, codec, mediaId, tag, width, bitrate, ext, channels, endTime, sampleRate));
            }
            bundle = new GiftBundle(gifts, tracks);
        } else {
            bundle = null;
        }
        String taskId = popup.getTaskId();
        String popTitle = popup.getPopTitle();
        String popContent = popup.getPopContent();
        // Both enums are stored by their numeric value, so GiftRecord receives ints rather than
        // enum types.
        int roomType = popup.getRoomType().getValue();
        int giftbagType = popup.getGiftbagType().getValue();
        return new GiftRecord(showPopup, bundle, taskId, popTitle, popContent, roomType, giftbagType);
    }
}
