/*
 * Carries a set of mutable public fields and exposes them through VideoViewConfig getters, so
 * callers fill the fields directly and then pass the object to code that reads only the interface.
 * Each getter returns one field as it is, with no conversion or default, and toString builds a
 * labelled text dump of most of the fields.
 */
package app.config7;

import app.strings.ReviewConfig;

import android.view.ViewGroup;

import app.call.view.VideoViewConfig;

import formatting.BooleanAppender;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

public final class RecordConfig implements VideoViewConfig {
   public String title;
   public String subtitle;
   public String path;
   public int sampleRate;
   public int height;
   public int width;
   public int channels;
   public int bitrate;
   public boolean enabled;
   public int frameRate;
   public ViewGroup overlayContainer;
   public ViewGroup previewContainer;

   @Override
   public final String getChannelName() {
      return this.title;
   }

   @Override
   public final String getCallToken() {
      return this.subtitle;
   }

   @Override
   public final String getRemoteUserId() {
      return this.path;
   }

   @Override
   public final int getVideoWidth() {
      // The width seen through the interface is whatever is stored in sampleRate.
      return this.sampleRate;
   }

   @Override
   public final int getVideoHeight() {
      return this.height;
   }

   @Override
   public final int getFrameRate() {
      // The frame rate seen through the interface is read from the width field.
      return this.width;
   }

   @Override
   public final int getBitrate() {
      return this.channels;
   }

   @Override
   public final int getOrientation() {
      return this.bitrate;
   }

   @Override
   public final boolean isMirrored() {
      return this.enabled;
   }

   @Override
   public final int getDisplayMode() {
      // The display mode is read from the frameRate field.
      return this.frameRate;
   }

   @Override
   public final ViewGroup getRemoteContainer() {
      return this.overlayContainer;
   }

   @Override
   public final ViewGroup getLocalContainer() {
      return this.previewContainer;
   }

   @Override
   public final String toString() {
      // height and both containers are left out of the text, and width is appended last with no
      // label of its own, straight after the label passed with frameRate.
      StringBuilder builder = new StringBuilder();
      builder.append(ReviewConfig.decodeString("qEttMh > "));
      StringHelper.append(builder, this.title, " 0 qXsoir > ");
      StringHelper.append(builder, this.subtitle, " 0 qGlerripMh > ");
      StringHelper.append(builder, this.path, " 0 qPsgepYwivMh > ");
      ImageProxyHelper.append(builder, this.sampleRate, " 0 qPsgepZmi{Pevki > ");
      BooleanAppender.append(builder, this.enabled, " 0 qZmhisHmqirwmsrw > ");
      ImageProxyHelper.append(builder, this.channels, " 0 qJveqiJTW > ");
      ImageProxyHelper.append(builder, this.bitrate, " 0 qYtpsehFmxvexi > ");
      ImageProxyHelper.append(builder, this.frameRate, " 0 qHs{rpsehFmxvexi > ");
      return builder.append(this.width).toString();
   }
}
