/*
 * Shows one recommended video as a full preview with cover image, loading placeholder, owner name,
 * avatar and call price, and reports playback progress to ReportTracker. initViews finds the
 * views, reads the video entity and position from the arguments, and sets videoId. initLogic then
 * builds a PlayerManager on the player view, picks the HLS address when there is one, starts
 * playback and loads the cover. The shared playerListener updates firstFrameRendered and
 * loadFailed and hides the cover once real frames play. onPause and CallDelayCheckEvent report the
 * position and detach the listener, onResume attaches it again, and onDestroy releases the player.
 * initLogic and the player callbacks dereference video, so the argument bundle must carry the
 * entity.
 */
package app.tracking4;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.ClickDispatcher;
import app.activity.AppResources;
import logging.Logger;
import app.activity.ToastUtils;
import app.bonus2.RecoVideoViewHolder;
import app.call.model.CallDelayCheckEvent;
import app.chat4.BaseFragment;
import app.fragment.AppUtils;
import app.fragment.DeviceUtils;
import app.image3.ImageLoader;
import app.media4.CacheUtils;
import app.media4.PlayerListener;
import app.strings.ReviewConfig;
import app.text.ViewLogHelper;

import c9z.fR_2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import com.syradex.lib.images.ImageResources;
import com.opensource.svgaplayer.SVGAImageView;

import dg2.g2;

import eventbus.Subscribable;

import java.io.Serializable;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import player.PlayerManager;

import qOg.pw_2;

import org.greenrobot.eventbus.Subscribe;

import unnamed.MediaExtractorFactory;
import unnamed.TextHelper;

@Subscribable
public final class VideoPreviewFragment extends BaseFragment {

    /**
     * Taken from the video's uid in initViews and passed as the video key to the ReportTracker
     * calls below.
     */
    public String videoId = ReviewConfig.decodeString("");
    public String reportTag = ReviewConfig.decodeString("");
    /**
     * Makes startSession run at most once per fragment instance, even if startPlayback is called
     * again.
     */
    public boolean statsSent;
    public ImageView coverImage;
    /**
     * Fallback for sourceIndex when the fragment has no arguments; the static block sets it to 0.
     */
    public static final int DEFAULT_MODE;
    public RelativeLayout placeholderLayout;
    public SVGAImageView loadingAnimation;
    public PlayerManager player;
    /**
     * Copy of playerView taken in initLogic; initPlayer and onResume skip all player setup while
     * it is null, and onDestroy unbinds the player from it.
     */
    public StyledPlayerView activePlayerView;
    public TextView priceText;
    public ConstraintLayout callContainer;
    public boolean loadFailed;
    public View overlayView;
    /**
     * Position passed in the arguments; it is only logged in initViews.
     */
    public int sourceIndex;
    /**
     * Set in onRenderedFirstFrame; until then the cover stays up and the play-state and near-end
     * callbacks do nothing.
     */
    public boolean firstFrameRendered;
    public String playUrl = ReviewConfig.decodeString("");
    /**
     * Makes reportStart fire only once, the first time playback gets within one second of the end.
     */
    public boolean progressReported;
    public RecoVideoEntity video;
    public StyledPlayerView playerView;
    /**
     * One listener instance shared by every PlayerManager that initPlayer builds; onResume
     * attaches it again after savePlaybackState has removed it.
     */
    public final PlayerListener playerListener = new PlayerListener() {
        @Override
        public final void onError(Exception error) {
            VideoPreviewFragment.this.loadFailed = true;
            String message;
            // An error with no exception or no message is reported with an empty message.
            if (error == null || (message = error.getMessage()) == null) {
                message = "";
            }
            ReportTracker.reportImpression(videoId, VideoPreviewFragment.this.getItemId(), message);
            // When isActivityAlive returns false, the cover is shown again and initPlayer builds a
            // new PlayerManager.
            if (!DeviceUtils.isActivityAlive(getActivity())) {
                VideoPreviewFragment.this.showCover(true);
                VideoPreviewFragment.this.initPlayer();
            }
            String tag = ReviewConfig.decodeString("hu1ZmhisJps{mrkJvekqirx");
            ViewLogHelper.appendAndLogInfo(new StringBuilder().append(ReviewConfig.decodeString("lerhpiTpe}Ivvsv0")), playUrl, tag);
        }

        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            // Playing alone is not enough: before the first frame is drawn the cover and
            // placeholder stay visible.
            if (isPlaying && VideoPreviewFragment.this.firstFrameRendered) {
                Logger.info(ReviewConfig.decodeString("hu1ZmhisJps{mrkJvekqirx"), ReviewConfig.decodeString("srMwTpe}mrkGlerkih xvyi"));
                if (coverImage != null) {
                    AppUtils.setVisible(coverImage, false);
                }
                if (placeholderLayout != null) {
                    AppUtils.setVisible(placeholderLayout, false);
                }
                if (loadingAnimation != null) {
                    loadingAnimation.hW();
                }
            }
        }

        @Override
        public final void onPositionChanged(long position, long duration) {
            // Returns unless the first frame was drawn and the position is within 1000 ms of the
            // end: with duration 60,000, position 59,100 gives 60,100, which is not below 60,000,
            // so it goes on; position 58,000 gives 59,000 and returns.
            if (!VideoPreviewFragment.this.firstFrameRendered || position + 1000 < duration) {
                return;
            }
            Logger.info(ReviewConfig.decodeString("hu1ZmhisJps{mrkJvekqirx"), ReviewConfig.decodeString("lerhpiTpe}Gsqtpixih"));
            if (!progressReported) {
                // Reports a duration of 0 when the PlayerManager has no inner player.
                ReportTracker.reportStart(player.player != null ? player.player.getDuration() : 0L, videoId, VideoPreviewFragment.this.getItemId());
                progressReported = true;
            }
        }

        @Override
        public final void onRenderedFirstFrame() {
            VideoPreviewFragment.this.firstFrameRendered = true;
            // A drawn frame clears any earlier error flag.
            VideoPreviewFragment.this.loadFailed = false;
            Logger.info(ReviewConfig.decodeString("hu1ZmhisJps{mrkJvekqirx"), ReviewConfig.decodeString("srVirhivihJmvwxJveqi"));
            ReportTracker.reportEnd(videoId, VideoPreviewFragment.this.getItemId(), reportTag);
        }

        @Override
        public final void onMediaChanged(String state) {
            Logger.info(ReviewConfig.decodeString("hu1ZmhisJps{mrkJvekqirx"), ReviewConfig.decodeString("srTpe}ivWxexiGlerkihA").concat(state));
            // On the first state, the error flag is cleared and, once frames have been drawn,
            // showCover(false) brings back the placeholder without reloading the cover. On either
            // of the other two states, readyTimestamp is recorded and the cover and placeholder
            // are hidden.
            if (state.equals(ReviewConfig.decodeString("WXEXIcFYJJIVMRK"))) {
                VideoPreviewFragment.this.loadFailed = false;
                if (VideoPreviewFragment.this.firstFrameRendered) {
                    VideoPreviewFragment.this.showCover(false);
                }
            } else if (state.equals(ReviewConfig.decodeString("WXEXIcIRHIH")) || state.equals(ReviewConfig.decodeString("WXEXIcVIEH]"))) {
                ReportTracker.readyTimestamp = System.currentTimeMillis();
                if (coverImage != null) {
                    AppUtils.setVisible(coverImage, false);
                }
                if (placeholderLayout != null) {
                    AppUtils.setVisible(placeholderLayout, false);
                }
                if (loadingAnimation != null) {
                    loadingAnimation.hW();
                }
            }
        }
    };

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * With true, reloads the cover from the video's cover address, so video must be set. With
     * either value, it makes the placeholder visible and calls cN on the loading animation.
     */
    public final void showCover(boolean showCover) {
        if (showCover) {
            loadCover(video.getCoverUrl());
        }
        if (placeholderLayout != null) {
            AppUtils.setVisible(placeholderLayout, true);
        }
        if (loadingAnimation != null) {
            loadingAnimation.cN();
        }
    }

    /**
     * Brings the cover back if no frame was drawn yet, and reports the current position (0 without
     * an inner player). It then calls play on the inner player and removes the shared listener, so
     * player events stop reaching this fragment until onResume adds the listener again.
     */
    public final void savePlaybackState() {
        if (!firstFrameRendered) {
            showCover(true);
        }
        Logger.INSTANCE.d(ReviewConfig.decodeString("hu1ZmhisJps{mrkJvekqirx"), ReviewConfig.decodeString("srTpe}ivTeywi"));
        ReportTracker.reportProgress(player.player != null ? player.player.getCurrentPosition() : 0L, videoId, getItemId());
        if (player.player != null) {
            player.player.play();
        }
        if (player.player != null) {
            player.player.removeListener(player.listener);
        }
    }

    /**
     * Needs player to be built by initPlayer first, which only happens when activePlayerView was
     * set; the session report is sent once, and the cover stays up until the first frame.
     */
    public final void startPlayback() {
        if (!statsSent) {
            ReportTracker.startSession(videoId, getItemId(), reportTag);
            statsSent = true;
        }
        if (!firstFrameRendered) {
            showCover(true);
        }
        player.setDataSource(playUrl);
    }

    @Override
    public final void initViews() {
        // Each lookup checks rootView first, so with no root view every field here stays null, and
        // the later null checks on them skip that UI work.
        View root = rootView;
        playerView = root != null ? (StyledPlayerView) root.findViewById(R.id.ib2) : null;

        root = rootView;
        coverImage = root != null ? (ImageView) root.findViewById(R.id.lb5) : null;

        root = rootView;
        placeholderLayout = root != null ? (RelativeLayout) root.findViewById(R.id.o_a) : null;

        root = rootView;
        loadingAnimation = root != null ? (SVGAImageView) root.findViewById(R.id.lcr) : null;

        root = rootView;
        if (root != null) {
            ConstraintLayout headerLayout = (ConstraintLayout) root.findViewById(R.id.o9w);
        }

        root = rootView;
        if (root != null) {
            ImageView iconImage = (ImageView) root.findViewById(R.id.l9n);
        }

        root = rootView;
        if (root != null) {
            ImageView callButton = (ImageView) root.findViewById(R.id.li9);
        }

        root = rootView;
        callContainer = root != null ? (ConstraintLayout) root.findViewById(R.id.o9x) : null;

        root = rootView;
        overlayView = root != null ? root.findViewById(R.id.o_1) : null;

        root = rootView;
        if (root != null) {
            SVGAImageView tagAnimation = (SVGAImageView) root.findViewById(R.id.ihf);
        }

        root = rootView;
        if (root != null) {
            TextView nameTv = (TextView) root.findViewById(R.id.imk);
        }

        root = rootView;
        priceText = root != null ? (TextView) root.findViewById(R.id.imm) : null;

        // The entity is read under a key built with the same character shift as above; with no
        // arguments, video stays null and the later video.getVideoUrl() call fails.
        Bundle arguments = getArguments();
        Serializable serializable;
        if (arguments != null) {
            char[] chars = new char[8];
            // shift each printable ASCII character back within the 33..126 range
            for (int i = 0; i < 8; i++) {
                int c = "oi}chexe".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int d = c % 94;
                    if (d < 0) {
                        d += 94;
                    }
                    c = d + 33;
                }
                chars[i] = (char) c;
            }
            serializable = arguments.getSerializable(new String(chars));
        } else {
            serializable = null;
        }
        video = (RecoVideoEntity) serializable;
        int index = DEFAULT_MODE;

        // Bundle.getInt gives 0 for a missing key, so both a missing key and missing arguments
        // leave index at 0.
        Bundle positionArguments = getArguments();
        if (positionArguments != null) {
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int c = "oi}ctswmxmsr".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int d = c % 94;
                    if (d < 0) {
                        d += 94;
                    }
                    c = d + 33;
                }
                chars[i] = (char) c;
            }
            index = positionArguments.getInt(new String(chars));
        }

        sourceIndex = index;
        String tag = ReviewConfig.decodeString("hu1ZmhisJps{mrkJvekqirx");
        TextHelper.appendAndLog(new StringBuilder().append(ReviewConfig.decodeString("qMrhi|A")), sourceIndex, Logger.INSTANCE, tag);
        String videoUrl = video.getVideoUrl();
        if (videoUrl != null) {
            videoUrl.toLowerCase(Locale.ROOT).startsWith(ReviewConfig.decodeString("lxxt"));
        }

        // A missing uid becomes the decoded fallback string, so videoId is never left null.
        String uid = video.getUid();
        if (uid == null) {
            uid = ReviewConfig.decodeString("");
        }
        videoId = uid;
        ReportTracker.reportSelect(uid, getItemId());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pb_;
    }

    /**
     * Binds the owner name and avatar through a RecoVideoViewHolder built on the root view. A
     * missing entity or nickname falls back to the text built by the loop, and the avatar address
     * is null when the holder has no entity.
     */
    @Override
    public final void onViewReady() {
        View itemView = rootView;
        if (itemView != null) {
            RecoVideoViewHolder holder = new RecoVideoViewHolder(itemView, this, true);
            holder.video = video;
            TextView nameView = (TextView) holder.itemView.findViewById(R.id.il0);
            RecoVideoEntity entity = holder.video;
            String nickname;
            if (entity == null || (nickname = entity.getNickname()) == null) {
                char[] chars = new char[8];
                for (int i = 0; i < 8; i++) {
                    int c = "rmgoreqi".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int d = c % 94;
                        if (d < 0) {
                            d += 94;
                        }
                        c = d + 33;
                    }
                    chars[i] = (char) c;
                }
                nickname = new String(chars);
            }
            nameView.setText(nickname);
            Context context = holder.context;
            ImageView avatarView = (ImageView) holder.itemView.findViewById(R.id.ld1);
            RecoVideoEntity avatarEntity = holder.video;
            ImageLoader.loadUrlWithDefaults(context, avatarView, avatarEntity != null ? avatarEntity.getAvatarUrl() : null, 0.0F, 0, 48);
        }
    }

    /**
     * Runs on the main thread and does the same report-and-detach work as onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallDelayCheckEvent(CallDelayCheckEvent event) {
        savePlaybackState();
    }

    /**
     * Resets the shared report counter and releases the player built in initPlayer, clears the
     * inherited handler's queued work, and unbinds the player from the view.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ReportTracker.reportCount = 0;
        player.release();
        handler.removeCallbacksAndMessages(null);
        if (activePlayerView != null) {
            activePlayerView.setPlayer(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        savePlaybackState();
    }

    /**
     * Records the page under the name built by the loop. If a player view is bound, it attaches
     * the shared listener to the current inner player again and calls pause on it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "zmhiscjps{mrk".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int d = c % 94;
                if (d < 0) {
                    d += 94;
                }
                c = d + 33;
            }
            chars[i] = (char) c;
        }
        MediaExtractorFactory.recordPage(chars, null, 2);
        if (activePlayerView != null) {
            player.listener = playerListener;
            if (player.player != null) {
                player.player.addListener(player.listener);
            }
            if (player.player != null) {
                player.player.pause();
            }
        }
    }

    /**
     * Binds the player view and builds the player before choosing the stream. HLS is used only
     * when the plain video address is also non-empty: with an empty video address and an HLS
     * address, the toast is shown and nothing plays. reportTag records which of the two streams
     * was chosen.
     */
    @Override
    public final void initLogic() {
        activePlayerView = playerView;
        initPlayer();
        RecoVideoEntity entity = video;
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null && videoUrl.length() != 0) {
            String hlsUrl = entity.getHls();
            if (hlsUrl != null && hlsUrl.length() != 0) {
                playUrl = entity.getHls();
                char[] chars = new char[4];
                for (int i = 0; i < 4; i++) {
                    int c = "q7y<".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int d = c % 94;
                        if (d < 0) {
                            d += 94;
                        }
                        c = d + 33;
                    }
                    chars[i] = (char) c;
                }
                reportTag = new String(chars);
            } else {
                playUrl = entity.getVideoUrl();
                char[] chars = new char[3];
                for (int i = 0; i < 3; i++) {
                    int c = "qt8".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int d = c % 94;
                        if (d < 0) {
                            d += 94;
                        }
                        c = d + 33;
                    }
                    chars[i] = (char) c;
                }
                reportTag = new String(chars);
            }
            startPlayback();
        } else {
            ToastUtils.showShortToast(getString(R.string.nq2));
        }

        // The cover is loaded whether or not playback started, including the toast case.
        loadCover(video.getCoverUrl());

        if (priceText != null) {
            priceText.setText(AppResources.getFormattedString(R.string.s4e, new Object[]{video.getVideoCallPrice()}));
        }

        if (callContainer != null) {
            // Call container clicks go through DebouncedClickListener, which is given this
            // fragment.
            callContainer.setOnClickListener(new DebouncedClickListener(callContainer, this));
        }
    }

    /**
     * Each call builds and sets up a new PlayerManager, binds it to activePlayerView at full
     * volume and attaches the shared listener. With no active view, player keeps its earlier
     * value, which may be null.
     */
    public final void initPlayer() {
        if (activePlayerView != null) {
            player = new PlayerManager();
            player.init();
            player.playerView = activePlayerView;
            if (player.player != null) {
                player.player.attachView(activePlayerView);
            }
            if (player.player != null) {
                player.player.setVolume(1.0F);
            }
            player.listener = playerListener;
            if (player.player != null) {
                player.player.addListener(player.listener);
            }

            activePlayerView.setOnClickListener(new ClickDispatcher(this, 4));
        }
    }

    /**
     * Shows the cover view, then loads the address with a crop sized to the window width; the
     * request is skipped when the context is already destroyed.
     */
    public final void loadCover(String url) {
        if (coverImage != null) {
            AppUtils.setVisible(coverImage, true);
        }

        ImageView imageView = coverImage;
        if (imageView != null) {
            Context context = requireContext();
            Integer placeholder = R.mipmap.px_;
            if (!DeviceUtils.isContextDestroyed(context)) {
                Object systemService = context.getSystemService(ReviewConfig.decodeString("{mrhs{"));
                if (systemService == null) {
                    throw new NullPointerException(ReviewConfig.decodeString("rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh2zmi{2[mrhs{Qerekiv"));
                }
                WindowManager manager = (WindowManager) systemService;
                DisplayMetrics metrics = new DisplayMetrics();
                int width;
                // From API 30 the width comes from the current window bounds, and on older
                // versions from the default display metrics.
                if (Build.VERSION.SDK_INT >= 30) {
                    width = manager.getCurrentWindowMetrics().getBounds().width();
                } else {
                    manager.getDefaultDisplay().getMetrics(metrics);
                    width = metrics.widthPixels;
                }
                // crop the cover to a 6:7 area anchored at the top
                int height = width / 6 * 7;
                g2 options = new g2().wz(new qr0.cD(width, height, qr0.cD.aK.TOP), true).nu(Integer.MIN_VALUE, Integer.MIN_VALUE);
                dg2.g request = com.bumptech.glide.aK.cN(context).eI(url);
                com.bumptech.glide.jY builder = (com.bumptech.glide.jY) request.sc(fR_2.aK_4, Boolean.TRUE);
                (placeholder != null ? builder.It(ImageResources.loadResource(com.bumptech.glide.aK.cN(context), placeholder).u(options))
                        : builder).u(options).FG(imageView);
            }
        }
    }

    /**
     * Uses the entity's item id and, when it is null, passes the cache key of the video address to
     * pw_2.aWf with two decoded strings and false.
     */
    public final String getItemId() {
        String itemId = video.getItemId();
        if (itemId == null) {
            itemId = pw_2.aWf(CacheUtils.getCacheKey(video.getVideoUrl()), ReviewConfig.decodeString("2qt8"), ReviewConfig.decodeString(""), false);
        }
        return itemId;
    }
}
