/*
 * Picks a chat count and a set of on/off switches for a live room. LiveFeaturesFactory.create is
 * the entry point. When isDebug is false it returns the all-enabled singleton. Otherwise it reads
 * a version string from PartOpenInfo, switches on that string's hash, and builds one of four value
 * classes from the info's chat count, the mode argument and the optional LiveFuncCtrl. Any path
 * that builds nothing falls back to the DisabledFeatures singleton. Every implementation is
 * immutable: the singletons return constants, and the value classes fix their fields in the
 * constructor and compare, hash and print them field by field.
 */
package app.live.features;

import app.room.query.BoolFormatter;

import androidx.appcompat.widget.N1_2;

import com.syradex.lite.vibe.app.lib_commons.model.LiveFuncCtrl;
import com.syradex.lite.vibe.app.lib_commons.model.PartOpenInfo;

/**
 * Feature flags for a live room, chosen from the version reported in {@link PartOpenInfo}.
 */
public interface LiveFeatures {
    boolean isBannerShown();

    /**
     * The singletons return 0 (DisabledFeatures) and Integer.MAX_VALUE - 1 (AllEnabledFeatures).
     * The value classes return whatever PartOpenInfo.getChatCount reported, with no range check,
     * so a negative count passes straight through.
     */
    int getChatCount();

    boolean isCoinRankShown();

    boolean isWishGiftShown();

    boolean isSuperWinShown();

    boolean isRealLiveShown();

    boolean isGameShown();

    /**
     * The factory sets this to true only when its mode argument equals 2. The singletons fix it to
     * true for all-enabled and false for disabled.
     */
    boolean isAnchorMode();

    boolean isGiftBoxShown();

    boolean isGameBannerShown();

    /**
     * Stateless singleton that the factory returns whenever isDebug is false. Every flag is true,
     * including real-live and anchor mode, which no other fixed-flag class turns on.
     */
    final class AllEnabledFeatures implements LiveFeatures {
        /**
         * Shared instance: the class has no fields, so one object serves every caller.
         */
        public static final AllEnabledFeatures INSTANCE = new AllEnabledFeatures();

        @Override
        public final int getChatCount() {
            // Evaluates to 2147483646, the largest count any implementation here returns.
            return Integer.MAX_VALUE - 1;
        }

        @Override
        public final boolean isAnchorMode() {
            return true;
        }

        @Override
        public final boolean isGameShown() {
            return true;
        }

        @Override
        public final boolean isSuperWinShown() {
            return true;
        }

        @Override
        public final boolean isBannerShown() {
            return true;
        }

        @Override
        public final boolean isRealLiveShown() {
            return true;
        }

        @Override
        public final boolean isGameBannerShown() {
            return true;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return true;
        }

        @Override
        public final boolean isWishGiftShown() {
            return true;
        }

        @Override
        public final boolean isCoinRankShown() {
            return true;
        }
    }

    /**
     * Built by the 3708 hash branch of the factory. Only chatCount, anchorMode and wishGift vary.
     * Real-live is fixed off and the other six flags are fixed on.
     */
    final class ChatFeatures implements LiveFeatures {
        public final int chatCount;
        public final boolean anchorMode;
        public final boolean realLiveShown;
        public final boolean game;
        public final boolean superWin;
        public final boolean banner;
        public final boolean gameBanner;
        public final boolean giftBox;
        public final boolean wishGift;
        public final boolean coinRank;

        /**
         * The factory passes LiveFuncCtrl.getWishGift() as wishGift when the control object
         * exists, and true otherwise.
         */
        public ChatFeatures(int chatCount, boolean anchorMode, boolean wishGift) {
            this.chatCount = chatCount;
            this.anchorMode = anchorMode;
            this.wishGift = wishGift;
            // Fixed off here. Among the value classes, only RealLiveFeatures (from the info) and
            // ExtendedFeaturesV2 (always) can report real-live as true.
            this.realLiveShown = false;
            this.game = true;
            this.superWin = true;
            this.banner = true;
            this.gameBanner = true;
            this.giftBox = true;
            this.coinRank = true;
        }

        @Override
        public final int getChatCount() {
            return this.chatCount;
        }

        @Override
        public final boolean isAnchorMode() {
            return this.anchorMode;
        }

        @Override
        public final boolean isGameShown() {
            return this.game;
        }

        @Override
        public final boolean isSuperWinShown() {
            return this.superWin;
        }

        @Override
        public final boolean isBannerShown() {
            return this.banner;
        }

        @Override
        public final boolean isRealLiveShown() {
            return this.realLiveShown;
        }

        @Override
        public final boolean isGameBannerShown() {
            return this.gameBanner;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return this.giftBox;
        }

        @Override
        public final boolean isWishGiftShown() {
            return this.wishGift;
        }

        @Override
        public final boolean isCoinRankShown() {
            return this.coinRank;
        }

        /**
         * Only another ChatFeatures can be equal. An ExtendedFeatures holding the same flags still
         * compares false, because the instanceof test rejects it first.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChatFeatures)) {
                return false;
            }
            ChatFeatures that = (ChatFeatures) other;
            if (this.chatCount != that.chatCount) {
                return false;
            }
            if (this.anchorMode != that.anchorMode) {
                return false;
            }
            if (this.wishGift != that.wishGift) {
                return false;
            }
            if (this.realLiveShown != that.realLiveShown) {
                return false;
            }
            if (this.game != that.game) {
                return false;
            }
            if (this.superWin != that.superWin) {
                return false;
            }
            if (this.banner != that.banner) {
                return false;
            }
            if (this.gameBanner != that.gameBanner) {
                return false;
            }
            if (this.giftBox != that.giftBox) {
                return false;
            }
            return this.coinRank == that.coinRank;
        }

        /**
         * Folds every field that equals compares, multiplying by 31 at each step, so equal objects
         * hash alike. True and false contribute 1231 and 1237, the same values Boolean.hashCode
         * uses. Example: with chatCount 1 and anchorMode true, the first step gives 1 * 31 + 1231
         * = 1262. The int arithmetic wraps silently on overflow.
         */
        @Override
        public final int hashCode() {
            return ((((((((this.chatCount * 31 + (this.anchorMode ? 1231 : 1237)) * 31
                    + (this.wishGift ? 1231 : 1237)) * 31 + (this.realLiveShown ? 1231 : 1237)) * 31
                    + (this.game ? 1231 : 1237)) * 31 + (this.superWin ? 1231 : 1237)) * 31
                    + (this.banner ? 1231 : 1237)) * 31 + (this.gameBanner ? 1231 : 1237)) * 31
                    + (this.giftBox ? 1231 : 1237)) * 31 + (this.coinRank ? 1231 : 1237);
        }

        /**
         * Appends a decoded prefix, then the chat count and each flag with a label through the
         * helper appenders. The last flag goes to BoolFormatter.appendAndClose with ')', whose
         * return value is the finished string.
         */
        @Override
        public final String toString() {
            StringBuilder out = new StringBuilder();
            out.append(strings.StringDecoder.decodeString("Ziv6,tevx}GlexGsyrxA"));
            unnamed.StringHelper.appendIndexed(out, this.chatCount, "0 mwWyttsvxTyfpmgGlexA");
            text.BooleanAppender.appendBoolean(out, this.anchorMode, "0 mwWyttsvx[mwlKmjxA");
            text.BooleanAppender.appendBoolean(out, this.wishGift, "0 viepPmziA");
            text.BooleanAppender.appendBoolean(out, this.realLiveShown, "0 keqiPmwxA");
            text.BooleanAppender.appendBoolean(out, this.game, "0 wytiv[mrA");
            text.BooleanAppender.appendBoolean(out, this.superWin, "0 ferrivA");
            text.BooleanAppender.appendBoolean(out, this.banner, "0 keqiFerrivA");
            text.BooleanAppender.appendBoolean(out, this.gameBanner, "0 kiqFs|A");
            text.BooleanAppender.appendBoolean(out, this.giftBox, "0 gsmrVeroA");
            return BoolFormatter.appendAndClose(out, this.coinRank, ')');
        }
    }

    /**
     * Fallback singleton that the factory returns when isDebug is true but no branch built a value
     * class. That covers a null info, a null version, an unmatched hash, and a false check result.
     * Chat count is 0; anchor mode, real-live and wish gift are off; the other six flags are on.
     */
    final class DisabledFeatures implements LiveFeatures {
        /**
         * One shared object is enough because the class holds no state.
         */
        public static final DisabledFeatures INSTANCE = new DisabledFeatures();

        @Override
        public final int getChatCount() {
            return 0;
        }

        @Override
        public final boolean isAnchorMode() {
            return false;
        }

        @Override
        public final boolean isGameShown() {
            return true;
        }

        @Override
        public final boolean isSuperWinShown() {
            return true;
        }

        @Override
        public final boolean isBannerShown() {
            return true;
        }

        @Override
        public final boolean isRealLiveShown() {
            return false;
        }

        @Override
        public final boolean isGameBannerShown() {
            return true;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return true;
        }

        @Override
        public final boolean isWishGiftShown() {
            return false;
        }

        @Override
        public final boolean isCoinRankShown() {
            return true;
        }
    }

    /**
     * Built by the 3710 hash branch. All nine constructor arguments come from PartOpenInfo, the
     * mode argument or LiveFuncCtrl, while real-live is fixed to false.
     */
    final class ExtendedFeatures implements LiveFeatures {
        public final int chatCount;
        public final boolean anchorMode;
        public final boolean game;
        public final boolean superWin;
        public final boolean banner;
        public final boolean gameBanner;
        public final boolean giftBox;
        public final boolean wishGift;
        public final boolean coinRank;
        public final boolean realLiveShown;

        /**
         * All eight flags are booleans passed by position, so reordering these parameters would
         * silently swap flags at the factory's call site without a compile error.
         */
        public ExtendedFeatures(int chatCount, boolean anchorMode, boolean game, boolean superWin, boolean banner,
                boolean gameBanner, boolean giftBox, boolean wishGift, boolean coinRank) {
            this.chatCount = chatCount;
            this.anchorMode = anchorMode;
            this.game = game;
            this.superWin = superWin;
            this.banner = banner;
            this.gameBanner = gameBanner;
            this.giftBox = giftBox;
            this.wishGift = wishGift;
            this.coinRank = coinRank;
            this.realLiveShown = false;
        }

        @Override
        public final int getChatCount() {
            return this.chatCount;
        }

        @Override
        public final boolean isAnchorMode() {
            return this.anchorMode;
        }

        @Override
        public final boolean isGameShown() {
            return this.game;
        }

        @Override
        public final boolean isSuperWinShown() {
            return this.superWin;
        }

        @Override
        public final boolean isBannerShown() {
            return this.banner;
        }

        @Override
        public final boolean isRealLiveShown() {
            return this.realLiveShown;
        }

        @Override
        public final boolean isGameBannerShown() {
            return this.gameBanner;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return this.giftBox;
        }

        @Override
        public final boolean isWishGiftShown() {
            return this.wishGift;
        }

        @Override
        public final boolean isCoinRankShown() {
            return this.coinRank;
        }

        /**
         * Compares all ten fields, finishing with realLiveShown. That field is constant in this
         * class but keeps equals in step with hashCode.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExtendedFeatures)) {
                return false;
            }
            ExtendedFeatures that = (ExtendedFeatures) other;
            if (this.chatCount != that.chatCount) {
                return false;
            }
            if (this.anchorMode != that.anchorMode) {
                return false;
            }
            if (this.game != that.game) {
                return false;
            }
            if (this.superWin != that.superWin) {
                return false;
            }
            if (this.banner != that.banner) {
                return false;
            }
            if (this.gameBanner != that.gameBanner) {
                return false;
            }
            if (this.giftBox != that.giftBox) {
                return false;
            }
            if (this.wishGift != that.wishGift) {
                return false;
            }
            if (this.coinRank != that.coinRank) {
                return false;
            }
            return this.realLiveShown == that.realLiveShown;
        }

        /**
         * Uses the same 31-multiplier fold with 1231/1237 for true/false as the other value
         * classes, taken in this class's field order.
         */
        @Override
        public final int hashCode() {
            return ((((((((this.chatCount * 31 + (this.anchorMode ? 1231 : 1237)) * 31
                    + (this.game ? 1231 : 1237)) * 31 + (this.superWin ? 1231 : 1237)) * 31
                    + (this.banner ? 1231 : 1237)) * 31 + (this.gameBanner ? 1231 : 1237)) * 31
                    + (this.giftBox ? 1231 : 1237)) * 31 + (this.wishGift ? 1231 : 1237)) * 31
                    + (this.coinRank ? 1231 : 1237)) * 31 + (this.realLiveShown ? 1231 : 1237);
        }

        /**
         * Same building pattern as the other toString methods: decoded prefix, labelled fields,
         * then a closing parenthesis added by appendAndClose.
         */
        @Override
        public final String toString() {
            StringBuilder out = new StringBuilder();
            out.append(strings.StringDecoder.decodeString("Ziv8,tevx}GlexGsyrxA"));
            unnamed.StringHelper.appendIndexed(out, this.chatCount, "0 mwWyttsvxTyfpmgGlexA");
            text.BooleanAppender.appendBoolean(out, this.anchorMode, "0 keqiPmwxA");
            text.BooleanAppender.appendBoolean(out, this.game, "0 wytiv[mrA");
            text.BooleanAppender.appendBoolean(out, this.superWin, "0 ferrivA");
            text.BooleanAppender.appendBoolean(out, this.banner, "0 keqiFerrivA");
            text.BooleanAppender.appendBoolean(out, this.gameBanner, "0 kiqFs|A");
            text.BooleanAppender.appendBoolean(out, this.giftBox, "0 mwWyttsvx[mwlKmjxA");
            text.BooleanAppender.appendBoolean(out, this.wishGift, "0 gsmrVeroA");
            text.BooleanAppender.appendBoolean(out, this.coinRank, "0 viepPmziA");
            return BoolFormatter.appendAndClose(out, this.realLiveShown, ')');
        }
    }

    /**
     * Built by the 3711 hash branch. Its shape matches ExtendedFeatures, and its fields are filled
     * from the same sources.
     */
    final class ExtendedFeaturesV2 implements LiveFeatures {
        public final int chatCount;
        public final boolean anchorMode;
        public final boolean game;
        public final boolean superWin;
        public final boolean banner;
        public final boolean gameBanner;
        public final boolean giftBox;
        public final boolean wishGift;
        public final boolean coinRank;
        public final boolean realLiveShown;

        public ExtendedFeaturesV2(int chatCount, boolean anchorMode, boolean game, boolean superWin, boolean banner,
                boolean gameBanner, boolean giftBox, boolean wishGift, boolean coinRank) {
            this.chatCount = chatCount;
            this.anchorMode = anchorMode;
            this.game = game;
            this.superWin = superWin;
            this.banner = banner;
            this.gameBanner = gameBanner;
            this.giftBox = giftBox;
            this.wishGift = wishGift;
            this.coinRank = coinRank;
            // This constant is the only constructor difference from ExtendedFeatures. Because
            // equals checks the exact class first, an instance never equals an ExtendedFeatures
            // even when the other nine values match.
            this.realLiveShown = true;
        }

        @Override
        public final int getChatCount() {
            return this.chatCount;
        }

        @Override
        public final boolean isAnchorMode() {
            return this.anchorMode;
        }

        @Override
        public final boolean isGameShown() {
            return this.game;
        }

        @Override
        public final boolean isSuperWinShown() {
            return this.superWin;
        }

        @Override
        public final boolean isBannerShown() {
            return this.banner;
        }

        @Override
        public final boolean isRealLiveShown() {
            return this.realLiveShown;
        }

        @Override
        public final boolean isGameBannerShown() {
            return this.gameBanner;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return this.giftBox;
        }

        @Override
        public final boolean isWishGiftShown() {
            return this.wishGift;
        }

        @Override
        public final boolean isCoinRankShown() {
            return this.coinRank;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Class check first, so mixing this type with ExtendedFeatures in a set or map keeps
            // them as distinct keys.
            if (!(other instanceof ExtendedFeaturesV2)) {
                return false;
            }
            ExtendedFeaturesV2 that = (ExtendedFeaturesV2) other;
            if (this.chatCount != that.chatCount) {
                return false;
            }
            if (this.anchorMode != that.anchorMode) {
                return false;
            }
            if (this.game != that.game) {
                return false;
            }
            if (this.superWin != that.superWin) {
                return false;
            }
            if (this.banner != that.banner) {
                return false;
            }
            if (this.gameBanner != that.gameBanner) {
                return false;
            }
            if (this.giftBox != that.giftBox) {
                return false;
            }
            if (this.wishGift != that.wishGift) {
                return false;
            }
            if (this.coinRank != that.coinRank) {
                return false;
            }
            return this.realLiveShown == that.realLiveShown;
        }

        @Override
        public final int hashCode() {
            // Same fold as ExtendedFeatures. Since realLiveShown is always true here, its last
            // term is always 1231.
            return ((((((((this.chatCount * 31 + (this.anchorMode ? 1231 : 1237)) * 31
                    + (this.game ? 1231 : 1237)) * 31 + (this.superWin ? 1231 : 1237)) * 31
                    + (this.banner ? 1231 : 1237)) * 31 + (this.gameBanner ? 1231 : 1237)) * 31
                    + (this.giftBox ? 1231 : 1237)) * 31 + (this.wishGift ? 1231 : 1237)) * 31
                    + (this.coinRank ? 1231 : 1237)) * 31 + (this.realLiveShown ? 1231 : 1237);
        }

        @Override
        public final String toString() {
            StringBuilder out = new StringBuilder();
            out.append(strings.StringDecoder.decodeString("Ziv9,tevx}GlexGsyrxA"));
            unnamed.StringHelper.appendIndexed(out, this.chatCount, "0 mwWyttsvxTyfpmgGlexA");
            text.BooleanAppender.appendBoolean(out, this.anchorMode, "0 keqiPmwxA");
            text.BooleanAppender.appendBoolean(out, this.game, "0 wytiv[mrA");
            text.BooleanAppender.appendBoolean(out, this.superWin, "0 ferrivA");
            text.BooleanAppender.appendBoolean(out, this.banner, "0 keqiFerrivA");
            text.BooleanAppender.appendBoolean(out, this.gameBanner, "0 kiqFs|A");
            text.BooleanAppender.appendBoolean(out, this.giftBox, "0 mwWyttsvx[mwlKmjxA");
            text.BooleanAppender.appendBoolean(out, this.wishGift, "0 gsmrVeroA");
            text.BooleanAppender.appendBoolean(out, this.coinRank, "0 viepPmziA");
            return BoolFormatter.appendAndClose(out, this.realLiveShown, ')');
        }
    }

    /**
     * Holds no fields. The result of create depends only on its three arguments and on what
     * PartOpenInfo and LiveFuncCtrl return.
     */
    final class LiveFeaturesFactory {
        /**
         * partOpenInfo may be null. mode matters only in the four branches that build a value
         * class, where it is compared with 2.
         */
        public static LiveFeatures create(boolean isDebug, PartOpenInfo partOpenInfo, int mode) {
            int chatCount;
            String version;

            // This return comes before partOpenInfo is touched, so a null info is harmless when
            // isDebug is false.
            if (!isDebug) {
                return AllEnabledFeatures.INSTANCE;
            }
            // A null info leaves version null, which skips the whole switch and keeps the
            // DisabledFeatures default.
            if (partOpenInfo != null) {
                version = partOpenInfo.getVersion();
            } else {
                version = null;
            }
            // Default result for every path below that does not assign a value class.
            LiveFeatures features = DisabledFeatures.INSTANCE;
            if (version != null) {
                // wishGift starts true, so a missing LiveFuncCtrl keeps wish gift on. The other
                // six flags start false and stay off in the 3710 and 3711 branches when the
                // control object is absent.
                boolean wishGift = true;
                boolean anchorMode;
                boolean game = false;
                boolean superWin = false;
                boolean banner = false;
                boolean gameBanner = false;
                boolean giftBox = false;
                boolean coinRank = false;
                // String.hashCode narrows the candidates first. Each case then also requires
                // N1_2.fg to return true for a decodeKey result and the version before it builds
                // anything. Different strings can share a hash, so a matching hash alone never
                // selects a class.
                switch (version.hashCode()) {
                    // fg is called here but its result is ignored and nothing is assigned. A
                    // version landing in this case therefore gets DisabledFeatures.
                    case 3707:
                        N1_2.fg(decodeKey("z5"), version);
                        break;
                    case 3708:
                        if (N1_2.fg(decodeKey("z6"), version)) {
                            // partOpenInfo cannot be null here, because version was read from it.
                            chatCount = partOpenInfo.getChatCount();
                            // Only mode 2 turns anchor mode on. Any other value, including 0 or a
                            // negative, leaves it off.
                            anchorMode = mode == 2;
                            LiveFuncCtrl ctrl = partOpenInfo.getLiveFuncCtrl();
                            features = new ChatFeatures(chatCount, anchorMode, ctrl != null ? ctrl.getWishGift() : wishGift);
                            break;
                        }
                        // Reached when fg returns false: the case exits with the DisabledFeatures
                        // default still in place.
                        break;
                    case 3709:
                        if (N1_2.fg(decodeKey("z7"), version)) {
                            chatCount = partOpenInfo.getChatCount();
                            anchorMode = mode == 2;
                            // Unlike the 3708 branch, real-live comes from the info itself rather
                            // than being fixed off.
                            boolean realLive = partOpenInfo.getShowRealLive();
                            LiveFuncCtrl ctrl2 = partOpenInfo.getLiveFuncCtrl();
                            features = new RealLiveFeatures(chatCount, anchorMode, realLive, ctrl2 != null ? ctrl2.getWishGift() : wishGift);
                            break;
                        }
                        break;
                    case 3710:
                        if (N1_2.fg(decodeKey("z8"), version)) {
                            chatCount = partOpenInfo.getChatCount();
                            anchorMode = mode == 2;
                            LiveFuncCtrl ctrl3 = partOpenInfo.getLiveFuncCtrl();
                            // Each flag re-reads getLiveFuncCtrl and null-checks that particular
                            // result. Whenever it is null, that flag keeps its default from above
                            // (false, or true for wishGift).
                            if (ctrl3 != null) {
                                game = ctrl3.getGame();
                            }
                            LiveFuncCtrl ctrl4 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl4 != null) {
                                superWin = ctrl4.getSuperWin();
                            }
                            LiveFuncCtrl ctrl5 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl5 != null) {
                                banner = ctrl5.getBanner();
                            }
                            LiveFuncCtrl ctrl6 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl6 != null) {
                                gameBanner = ctrl6.getGameBanner();
                            }
                            LiveFuncCtrl ctrl7 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl7 != null) {
                                giftBox = ctrl7.getGiftBox();
                            }
                            LiveFuncCtrl ctrl8 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl8 != null) {
                                wishGift = ctrl8.getWishGift();
                            }
                            LiveFuncCtrl ctrl9 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl9 != null) {
                                coinRank = ctrl9.getCoinRank();
                            }
                            // The booleans are passed by position and must follow the
                            // constructor's parameter order exactly.
                            features = new ExtendedFeatures(chatCount, anchorMode, game, superWin, banner, gameBanner, giftBox, wishGift, coinRank);
                            break;
                        }
                        break;
                    case 3711:
                        // Reads the info and LiveFuncCtrl exactly as the 3710 branch does. Only
                        // the class built differs, and that class reports real-live as true.
                        if (N1_2.fg(decodeKey("z9"), version)) {
                            chatCount = partOpenInfo.getChatCount();
                            anchorMode = mode == 2;
                            LiveFuncCtrl ctrl10 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl10 != null) {
                                game = ctrl10.getGame();
                            }
                            LiveFuncCtrl ctrl11 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl11 != null) {
                                superWin = ctrl11.getSuperWin();
                            }
                            LiveFuncCtrl ctrl12 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl12 != null) {
                                banner = ctrl12.getBanner();
                            }
                            LiveFuncCtrl ctrl13 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl13 != null) {
                                gameBanner = ctrl13.getGameBanner();
                            }
                            LiveFuncCtrl ctrl14 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl14 != null) {
                                giftBox = ctrl14.getGiftBox();
                            }
                            LiveFuncCtrl ctrl15 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl15 != null) {
                                wishGift = ctrl15.getWishGift();
                            }
                            LiveFuncCtrl ctrl16 = partOpenInfo.getLiveFuncCtrl();
                            if (ctrl16 != null) {
                                coinRank = ctrl16.getCoinRank();
                            }
                            // Same positional order as the ExtendedFeatures call above.
                            features = new ExtendedFeaturesV2(chatCount, anchorMode, game, superWin, banner, gameBanner, giftBox, wishGift, coinRank);
                            break;
                        }
                        break;
                    // Any other hash leaves the DisabledFeatures default.
                    default:
                        break;
                }
            }
            return features;
        }

        // Rotates each printable ASCII character of an obfuscated key within the range 33..126.
        private static char[] decodeKey(String key) {
            // Only the first two characters are read. A key shorter than two throws
            // StringIndexOutOfBoundsException, longer keys have their extra characters ignored,
            // and the result always has length 2.
            char[] chars = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = key.charAt(i);
                // Codes 33 through 127 are remapped, and any other code, such as a space, is
                // copied unchanged.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    // Java's % keeps the sign of the dividend, so inputs below 37 go negative and
                    // need the correction below. Example: code 34 gives 34 - 37 = -3, then -3 + 94
                    // = 91, then 91 + 33 = 124.
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return chars;
        }
    }

    /**
     * Built by the 3709 hash branch. chatCount, anchorMode, realLiveShown and wishGift vary, and
     * the other six flags are fixed on.
     */
    final class RealLiveFeatures implements LiveFeatures {
        public final int chatCount;
        public final boolean anchorMode;
        public final boolean realLiveShown;
        public final boolean wishGift;
        public final boolean banner;
        public final boolean gameBanner;
        public final boolean coinRank;
        public final boolean superWin;
        public final boolean game;
        public final boolean giftBox;

        /**
         * Three adjacent booleans are passed by position (anchorMode, realLiveShown, wishGift), so
         * a call site can swap them without a compile error.
         */
        public RealLiveFeatures(int chatCount, boolean anchorMode, boolean realLiveShown, boolean wishGift) {
            this.chatCount = chatCount;
            this.anchorMode = anchorMode;
            this.realLiveShown = realLiveShown;
            this.wishGift = wishGift;
            this.banner = true;
            this.gameBanner = true;
            this.coinRank = true;
            this.superWin = true;
            this.game = true;
            this.giftBox = true;
        }

        @Override
        public final int getChatCount() {
            return this.chatCount;
        }

        @Override
        public final boolean isAnchorMode() {
            return this.anchorMode;
        }

        @Override
        public final boolean isGameShown() {
            return this.game;
        }

        @Override
        public final boolean isSuperWinShown() {
            return this.superWin;
        }

        @Override
        public final boolean isBannerShown() {
            return this.banner;
        }

        @Override
        public final boolean isRealLiveShown() {
            return this.realLiveShown;
        }

        @Override
        public final boolean isGameBannerShown() {
            return this.gameBanner;
        }

        @Override
        public final boolean isGiftBoxShown() {
            return this.giftBox;
        }

        @Override
        public final boolean isWishGiftShown() {
            return this.wishGift;
        }

        @Override
        public final boolean isCoinRankShown() {
            return this.coinRank;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Class check first: a ChatFeatures with the same values, which is possible when
            // realLiveShown is false, still compares unequal.
            if (!(other instanceof RealLiveFeatures)) {
                return false;
            }
            RealLiveFeatures that = (RealLiveFeatures) other;
            if (this.chatCount != that.chatCount) {
                return false;
            }
            if (this.anchorMode != that.anchorMode) {
                return false;
            }
            if (this.realLiveShown != that.realLiveShown) {
                return false;
            }
            if (this.wishGift != that.wishGift) {
                return false;
            }
            if (this.banner != that.banner) {
                return false;
            }
            if (this.gameBanner != that.gameBanner) {
                return false;
            }
            if (this.coinRank != that.coinRank) {
                return false;
            }
            if (this.superWin != that.superWin) {
                return false;
            }
            if (this.game != that.game) {
                return false;
            }
            return this.giftBox == that.giftBox;
        }

        @Override
        public final int hashCode() {
            // Same 31-multiplier fold with 1231/1237 for true/false, covering every field that
            // equals checks.
            return ((((((((this.chatCount * 31 + (this.anchorMode ? 1231 : 1237)) * 31
                    + (this.realLiveShown ? 1231 : 1237)) * 31 + (this.wishGift ? 1231 : 1237)) * 31
                    + (this.game ? 1231 : 1237)) * 31 + (this.superWin ? 1231 : 1237)) * 31
                    + (this.banner ? 1231 : 1237)) * 31 + (this.gameBanner ? 1231 : 1237)) * 31
                    + (this.giftBox ? 1231 : 1237)) * 31 + (this.coinRank ? 1231 : 1237);
        }

        /**
         * Follows the shared pattern: decoded prefix, labelled fields, and the last flag closed
         * with ')' by appendAndClose.
         */
        @Override
        public final String toString() {
            StringBuilder out = new StringBuilder();
            out.append(strings.StringDecoder.decodeString("Ziv7,tevx}GlexGsyrxA"));
            unnamed.StringHelper.appendIndexed(out, this.chatCount, "0 mwWyttsvxTyfpmgGlexA");
            text.BooleanAppender.appendBoolean(out, this.anchorMode, "0 viepPmziA");
            text.BooleanAppender.appendBoolean(out, this.realLiveShown, "0 mwWyttsvx[mwlKmjxA");
            text.BooleanAppender.appendBoolean(out, this.wishGift, "0 keqiPmwxA");
            text.BooleanAppender.appendBoolean(out, this.game, "0 wytiv[mrA");
            text.BooleanAppender.appendBoolean(out, this.superWin, "0 ferrivA");
            text.BooleanAppender.appendBoolean(out, this.banner, "0 keqiFerrivA");
            text.BooleanAppender.appendBoolean(out, this.gameBanner, "0 kiqFs|A");
            text.BooleanAppender.appendBoolean(out, this.giftBox, "0 gsmrVeroA");
            return BoolFormatter.appendAndClose(out, this.coinRank, ')');
        }
    }
}
