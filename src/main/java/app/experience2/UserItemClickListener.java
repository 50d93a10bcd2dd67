/*
 * Routes item clicks in MatchWallFragment's user list by the id of the clicked view. For R.id.lki
 * it reports an analytics event and then, unless FeatureSwitch.isDirectChat() is true, branches on
 * the user's greeting status. The options are launching GreetingSendCoroutine with ChatEntry,
 * opening a chat, or the payment step in GreetingInfoEventCoroutine; with direct chat on, it opens
 * the chat at once. For R.id.fj0 it either reveals the guide's click area, or reports an event and
 * passes the user's cover URLs to CoroutineHelper.launchWithContext unless the cached profile is
 * deleted. Other ids do nothing.
 */
package app.experience2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.p7;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.RecoCover;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;

import analytics.AnalyticsTracker;

import app.activation.CoroutineHelper;
import logging.Logger;
import app.activity.ToastUtils;
import app.block.UserInfoRepository;
import app.chat.ChatEntry;
import app.config.FeatureSwitch;
import app.diag.MatchType;
import app.di.EventReporter;
import app.guide.MatchGuide;
import app.nav.ChatNavigator;
import app.source.ChatSource;
import app.text.StringCodec;
import app.di.FlagHelpers;
import app.user.UserRepository;
import app.ui6.ViewUtils;

public final class UserItemClickListener implements
        OnItemClickListener {
    public final MatchWallFragment fragment;

    public UserItemClickListener(MatchWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view, int i, Object obj) {
        UserInfo user = (UserInfo) obj;

        // Every long click returns false, so the listener never consumes it.
        return false;
    }

    @Override
    public void onClick(View v, int i, Object obj) {
        final MatchWallFragment matchWallFragment = fragment;
        UserInfo user = (UserInfo) obj;
        // A null view ends the click with no effect, since routing depends on the view id.
        if (v != null) {

            int id = v.getId();
            // Stays null unless the R.id.fj0 path finds a RecoCover with a low-resolution URL.
            String cover = null;
            if (id == R.id.lki) {
                if (user != null) {
                    AnalyticsTracker tracker = new AnalyticsTracker(StringCodec.decodeString("qexglc{epp"));
                    tracker.putParam(StringCodec.decodeString("xevkixcymh"), user.getUid());
                    // putParamAndDecode is given the tracker itself, and its return value becomes
                    // the key under which the greeting status string is stored.
                    tracker.putParam(FlagHelpers.putParamAndDecode("7", tracker, StringCodec.decodeString("x}ti"), "kviixmrkcwxexyw"),
                            String.valueOf(user.getGreetingStatus()));
                    EventReporter.report(tracker, false, 3);
                    if (!FeatureSwitch.isDirectChat()) {
                        Logger.log(StringCodec.decodeString("QexglJvekqirx"),
                                StringCodec.decodeString("gpmgo glexMg0 wxexyw>") + user.getGreetingStatus());
                        int greetingStatus = user.getGreetingStatus();
                        // Status 0 launches the greeting coroutine first, then opens ChatEntry for
                        // the uid; a missing activity skips only the navigation.
                        if (greetingStatus == 0) {
                            qOz.gK.fg(p7.u(matchWallFragment.getLifecycle()), null, null,
                                    new GreetingSendCoroutine(user, matchWallFragment, user, null), 3);
                            FragmentActivity activity = matchWallFragment.getActivity();
                            if (activity != null) {
                                ChatEntry.Companion.open(activity, user.getUid());
                            }
                        } else if (greetingStatus == 1) {
                            String uid = user.getUid();
                            if (uid != null && uid.length() != 0) {
                                Context context = matchWallFragment.getContext();
                                if (context != null) {
                                    ChatNavigator.openChat(context, uid, ChatSource.MatchWall,
                                            matchWallFragment.fromPage, null, 48);
                                }
                            }
                        } else if (greetingStatus == 2) {
                            String uid = user.getUid();
                            qOz.gK.fg(p7.u(matchWallFragment.getLifecycle()), null, null,
                                    new GreetingInfoEventCoroutine(matchWallFragment, uid, null), 3);
                        } else {
                            if (!UserRepository.isVipUser()) {
                                UserInfo currentUser = UserRepository.getUserInfo2();
                                if (currentUser == null || !currentUser.isRepurchase()) {
                                    qOz.gK.fg(p7.u(matchWallFragment.getLifecycle()), null, null,
                                            new GreetingSendCoroutine(user, matchWallFragment, user, null), 3);
                                    FragmentActivity activity = matchWallFragment.getActivity();
                                    if (activity != null) {
                                        ChatEntry.Companion.open(activity, user.getUid());
                                    }
                                    // Returning here stops the chat-opening code below from also
                                    // running for the same click.
                                    return;
                                }
                            }
                            String uid = user.getUid();
                            if (uid != null && uid.length() != 0) {
                                Context context = matchWallFragment.getContext();
                                if (context != null) {
                                    ChatNavigator.openChat(context, uid, ChatSource.MatchWall,
                                            matchWallFragment.fromPage, null, 48);
                                }
                            }
                        }
                    } else {
                        // With direct chat on, the activity is used as the context and the
                        // greeting status is not consulted.
                        FragmentActivity activity = matchWallFragment.getActivity();
                        if (activity != null) {
                            ChatNavigator.openChat(activity, user.getUid(), ChatSource.MatchWall,
                                    matchWallFragment.fromPage, null, 48);
                        }
                    }
                }

            } else if (id == R.id.fj0) {
                // While the guide is showing, a tap only reveals the click area, and no event is
                // reported.
                if (MatchGuide.isGuideShowing()) {
                    ViewUtils.setVisible(matchWallFragment.clickArea);
                } else if (user != null) {
                    AnalyticsTracker tracker = new AnalyticsTracker(StringCodec.decodeString("qexglc{epp"));
                    tracker.putParam(StringCodec.decodeString("xevkixcymh"), user.getUid());
                    tracker.putParam(FlagHelpers.putParamAndDecode("9", tracker, StringCodec.decodeString("x}ti"), "tmgcyvp"),
                            user.getImageWallPicUrl());
                    EventReporter.report(tracker, false, 3);
                    Context context = matchWallFragment.getContext();
                    if (context != null) {
                        String uid = user.getUid();
                        if (uid == null) {
                            // A null uid is replaced here so the cache lookup always receives a
                            // non-null argument.
                            uid = StringCodec.decodeString("");
                        }
                        UserProperties properties = UserInfoRepository.getCachedUser(uid);
                        // A cached profile marked deleted gets a long toast instead of the launch.
                        if (properties != null && properties.isDeleted()) {
                            ToastUtils.showLongToast(context.getString(R.string.sdl));
                        } else {
                            MatchType gift = MatchType.MatchWall;
                            String uid2 = user.getUid();
                            RecoCover recoCover = user.getRecoCover();
                            // With no RecoCover, both url and cover stay null and are passed on as
                            // null.
                            String url = recoCover == null ? null : recoCover.getUrl();
                            RecoCover recoCover2 = user.getRecoCover();
                            if (recoCover2 != null) {
                                cover = recoCover2.getUrlLow();
                            }
                            boolean showIntro = user.getShowIntro();
                            // Receives the full-size URL and the getUrlLow value separately, with
                            // a null final argument.
                            CoroutineHelper.launchWithContext(context, uid2, gift, url, cover, null);
                        }

                    }
                }
                return;

            }
        }
    }
}
