/*
 * Pages recommended videos in a ViewPager2 with one VideoPreviewFragment per video, passing the
 * entity and its position as fragment arguments. A video's stable id is the hash of its URL.
 * containsItem scans the list for that same hash, so both methods must keep the same rule. videos
 * starts unassigned and must be set before the pager queries the adapter.
 */
package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import java.util.ArrayList;
import java.util.Iterator;

import app.tracking4.VideoPreviewFragment;
import strings.StringTable;

public final class VideoPagerAdapter extends FragmentStateAdapter {
   public ArrayList<RecoVideoEntity> videos;

   public VideoPagerAdapter(FragmentActivity activity) {
      super(activity);
   }

   @Override
   public final long getItemId(int position) {
      String videoUrl = videos.get(position).getVideoUrl();
      // A null URL maps to 0, and two videos with equal URLs share one id.
      return videoUrl != null ? videoUrl.hashCode() : 0;
   }

   @Override
   public final boolean containsItem(long itemId) {
      Iterator<RecoVideoEntity> iterator = videos.iterator();
      int hash;
      do {
         boolean hasNext = iterator.hasNext();
         // Resetting hash to 0 for each entry makes a null URL match id 0, the same value
         // getItemId gives it.
         hash = 0;
         if (!hasNext) {
            return false;
         }
         String videoUrl = iterator.next().getVideoUrl();
         if (videoUrl != null) {
            hash = videoUrl.hashCode();
         }
      } while (hash != itemId);
      return true;
   }

   @Override
   public final int getItemCount() {
      return videos.size();
   }

   @Override
   public final Fragment createFragment(int position) {
      int mode = VideoPreviewFragment.DEFAULT_MODE;
      RecoVideoEntity entity = videos.get(position);
      Fragment fragment = new VideoPreviewFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable(StringTable.decodeString("oi}chexe"), entity);
      bundle.putInt(StringTable.decodeString("oi}ctswmxmsr"), position);
      fragment.setArguments(bundle);
      return fragment;
   }
}
