/*
 * Maps decoration data to user package data and back. toPackageItem converts the avatar frame and
 * the chat frame separately through toSyviNexData and keeps a missing frame as null; toFrameData
 * handles one item in the other direction. Nulls are treated unevenly: toSyviNexData copies every
 * field as it is, while toFrameData replaces each null string with an empty string, so a null name
 * or URL comes back as "" after a round trip.
 */
package syvinex;

import com.syradex.lite.vibe.app.data.model.user.ChatFrameItem;
import com.syradex.lite.vibe.app.data.model.user.SyviNexData;
import com.syradex.lite.vibe.app.data.model.user.PackageItem;

import app.decoration.BackgroundImages;
import app.decoration.DecorationItem;
import app.decoration.DecorationSet;

/**
 * Static conversions in both directions between the decoration model (DecorationSet,
 * DecorationItem) and the user dress-up model (PackageItem, SyviNexData).
 */
public final class SyviNexMapper {

    /** 转换：DecorationSet -> PackageItem */
    public static final PackageItem toPackageItem(DecorationSet pack) {
        // pack itself must not be null, but either frame may be missing and each is mapped on its
        // own.
        DecorationItem avatar = pack.getAvatarFrame();
        DecorationItem chat = pack.getChatFrame();
        return new PackageItem(
                avatar != null ? toSyviNexData(avatar) : null,
                chat != null ? toSyviNexData(chat) : null
        );
    }

    public static final SyviNexData toSyviNexData(final DecorationItem item) {
        BackgroundImages background = item.getBackground();
        // Strings and expireAt are copied without null checks. A ChatFrameItem is built from the
        // six background URLs only when a background exists; otherwise the chat frame resource is
        // null.
        return new SyviNexData(item.getName(), item.getRscType(), item.getRscUrl(), item.getAnimUrl(), item.getIcon(), item.getExpireAt(), background != null ? new ChatFrameItem(background.getBackgroundUrl(), background.getBackgroundIosUrl(), background.getUpperLeftUrl(), background.getUpperRightUrl(), background.getLowerLeftUrl(), background.getLowerRightUrl()) : null);
    }

    public static final DecorationItem toFrameData(final SyviNexData data) {
        String name = data.getName();
        // Each string falls back to an empty string; for example, a null icon becomes "" in the
        // returned item.
        if (name == null) {
            name = "";
        }
        String rscType = data.getRscType();
        if (rscType == null) {
            rscType = "";
        }
        String icon = data.getIcon();
        if (icon == null) {
            icon = "";
        }
        String animUrl = data.getAnimUrl();
        if (animUrl == null) {
            animUrl = "";
        }
        String rscUrl = data.getRscUrl();
        if (rscUrl == null) {
            rscUrl = "";
        }
        // A primitive long, so it is copied without any default.
        long expireAt = data.getExpireAt();
        ChatFrameItem chatFrame = data.getChatFrameRsc();
        BackgroundImages background;
        // With no chat frame resource the item has no background; with one, every null background
        // or corner URL becomes "".
        if (chatFrame != null) {
            String backgroundUrl = chatFrame.getBackgroundUrl();
            if (backgroundUrl == null) {
                backgroundUrl = "";
            }
            String backgroundIosUrl = chatFrame.getBackgroundIosUrl();
            if (backgroundIosUrl == null) {
                backgroundIosUrl = "";
            }
            String upperLeftUrl = chatFrame.getUpperLeftUrl();
            if (upperLeftUrl == null) {
                upperLeftUrl = "";
            }
            String upperRightUrl = chatFrame.getUpperRightUrl();
            if (upperRightUrl == null) {
                upperRightUrl = "";
            }
            String lowerLeftUrl = chatFrame.getLowerLeftUrl();
            if (lowerLeftUrl == null) {
                lowerLeftUrl = "";
            }
            String lowerRightUrl = chatFrame.getLowerRightUrl();
            if (lowerRightUrl == null) {
                lowerRightUrl = "";
            }
            // The iOS background URL goes in the second slot, the same position toSyviNexData
            // reads it from.
            background = new BackgroundImages(backgroundUrl, backgroundIosUrl, upperLeftUrl, upperRightUrl, lowerLeftUrl, lowerRightUrl, okio.ByteString.EMPTY);
        } else {
            background = null;
        }
        // rscUrl is passed before animUrl, which is not the order in which the locals were read
        // above.
        return new DecorationItem(name, rscType, rscUrl, animUrl, icon, background, expireAt, 31107);
    }
}
