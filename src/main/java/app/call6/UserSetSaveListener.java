/*
 * On animation start, adds the user's uid to the MMKV string set of shown users, makes the
 * fragment's infoText visible and sends an analytics event with event parameters, the call
 * record's phone number and contact name, and the call tag id. The read uses the same literal and
 * four-place shift loop as LoadUserInfoCoroutine, whose three-user cap counts the uids stored
 * here. Only onAnimationStart does anything.
 */
package app.call6;

import android.animation.Animator;
import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

import analytics.AnalyticsTracker;
import app.callstate.CallRecord;
import app.di.FlagHelpers;
import app.fragment.PrefsStore;
import app.game.FieldFormatter;
import app.strings.StringTable;

public final class UserSetSaveListener implements Animator.AnimatorListener {
    public final UserInfo user;
    public final PrivateCallFragment owner;

    public UserSetSaveListener(UserInfo user, PrivateCallFragment owner) {
        this.user = user;
        this.owner = owner;
    }

    @Override
  public final void onAnimationCancel(Animator animation) {
  } 

   @Override
  public final void onAnimationEnd(Animator animation) {
  } 

   @Override
  public final void onAnimationRepeat(Animator animation) {
  } 

   @Override
  public final void onAnimationStart(Animator animation) {
     // Shift-decode the stored preference key
     char[] keyChars = new char[24];
     // Same four-place shift as LoadUserInfoCoroutine, producing the key the set is read from.
     for (int i = 0; i < 24; i++) {
        int c = "pizipcxmtcwls{cywivcpmwx".charAt(i);
        if (c <= 127 && c >= 33) {
           c -= 37;
           int shifted = c % 94;
           if (shifted < 0) {
              shifted += 94;
           }
           c = shifted + 33;
        }
        keyChars[i] = (char) c;
     }
     String storedKey = new String(keyChars);
     MMKV mmkv = PrefsStore.getMmkv();
     Set emptySet = kotlin.collections.EmptySet.INSTANCE;
     // The stored set may be absent; the empty default is kotlin's immutable EmptySet.
     Set storedSet = mmkv.decodeStringSet(storedKey, emptySet);
     if (storedSet == null) {
        storedSet = emptySet;
     }
     Set shownSet = storedSet != null ? storedSet : emptySet;

     // Remember this user as shown
     HashSet<String> updatedSet = new HashSet<>();
     for (String uid : (Set<String>) shownSet) {
        updatedSet.add(uid);
     }
     // Adding a uid already present changes nothing, so repeated starts do not grow the set.
     updatedSet.add(user.getUid());
     String saveKey = StringTable.decodeString("pizipcxmtcwls{cywivcpmwx");
     // Writes the whole set back, replacing the previous value under the key.
     PrefsStore.getMmkv().encode(saveKey, updatedSet);

     PrivateCallFragment owner = this.owner;
     View view = owner.infoText;
     if (view != null) {
        view.setVisibility(View.VISIBLE);
     }

     AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("zmhiscgepp"));
     // The nested appendParam calls add event parameters; the returned string is the key under
     // which the phone number is put.
     String phoneKey = FieldFormatter.appendParam("wls{", tracker,
             FieldFormatter.appendParam("ywivcpizipclmrx", tracker, StringTable.decodeString("izirxcx}ti"), "izirxcwxexi"),
             "glexcmh");
     CallRecord record = owner.callRecord;
     String callTagId = null;
     // A null call record sends null for the phone number, and likewise for the contact name
     // below.
     tracker.putParam(phoneKey, record != null ? record.phoneNumber : null);
     String contactKey = StringTable.decodeString("xevkixcymh");
     record = owner.callRecord;
     tracker.putParam(contactKey, record != null ? record.contactName : null);
     String tagKey = StringTable.decodeString("geppcxekcmh");
     record = owner.callRecord;
     // The tag id stays null unless both the record and its extra info exist.
     if (record != null) {
        CallExtraInfo extraInfo = record.extraInfo;
        if (extraInfo != null) {
           callTagId = extraInfo.getCallTagId();
        }
     }
     tracker.putParam(tagKey, callTagId);
     FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
  } 
}
