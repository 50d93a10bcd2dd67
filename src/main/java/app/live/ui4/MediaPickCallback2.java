/*
 * PictureListener for ProfileEditHolder that reads only the first picked item. It ignores empty
 * lists. If the first item's hv() value is above 2097152, it shows a short toast. Otherwise it
 * shows the holder's dialog and uploads the item through PartyRoomViewModel.uploadMedia, passing a
 * type string and a scope built from the holder's lifecycle owner. onStart and onCancel do
 * nothing.
 */
package app.live.ui4;

import android.app.Dialog;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import picker.PictureListener;
import app.activity.ToastUtils;
import app.bag3.PartyRoomViewModel;

public final class MediaPickCallback2 implements PictureListener {
  public final ProfileEditHolder owner;

  public MediaPickCallback2(ProfileEditHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onResult(List medipickerList) {
    // Returning early on an empty list keeps the get(0) calls below from failing.
    if (medipickerList.isEmpty()) {
      return;
    }
    LocalMedia localMedia = (LocalMedia) medipickerList.get(0);
    // 2097152 is 2 × 1024 × 1024. A null first item counts as 0 and passes this check.
    if ((localMedia != null ? localMedia.hv() : 0L) > 2097152L) {
      // Shifts each printable ASCII character back by 4 to restore the text.
      char[] chars = new char[26];
      for (int i = 0; i < 26; i++) {
        int c = "Xli mqeki jmpi gerrsx B 6Q".charAt(i);
        if (c <= 127 && c >= 33) {
          c -= 37;
          int shifted = c % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        chars[i] = (char) c;
      }
      ToastUtils.showShortToast(new String(chars));
      return;
    }

    ProfileEditHolder owner = this.owner;
    ((Dialog) owner.dialog.getValue()).show();
    // Only the first item is uploaded; any further picks in the list are ignored.
    LocalMedia media = (LocalMedia) medipickerList.get(0);
    if (media != null) {
      char[] chars = new char[10];
      for (int i = 0; i < 10; i++) {
        int c = "glexcgsziv".charAt(i);
        if (c <= 127 && c >= 33) {
          c -= 37;
          int shifted = c % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        chars[i] = (char) c;
      }
      String type = new String(chars);
      // The scope comes from aNI.al_2.nu applied to owner.lifecycleOwner, and the upload runs in
      // that scope.
      androidx.lifecycle.LifecycleCoroutineScope scope = aNI.al_2.nu(owner.lifecycleOwner);
      PartyRoomViewModel.uploadMedia(media, type, scope);
    }
  }
}
