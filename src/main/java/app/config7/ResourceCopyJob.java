/*
 * Runs as a coroutine body that copies a bundled raw audio resource into the app's external cache
 * directory so it exists there as a plain file. It picks one of two resources based on a config
 * value, appends that choice to the shared ConfigPicker.items list, and then walks the whole list.
 * Each entry whose target file already exists is skipped, so only missing files are written.
 */
package app.config7;

import app.strings.ReviewConfig;

import android.content.Context;

import com.syradex.lite.vibe.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import logging.Logger;

import kotlin.jvm.functions.Function2;

import qOg.m3_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import app.core3.AppApplication;

import app.camera.TextLayoutUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResourceCopyJob extends SuspendLambda implements Function2<Object, Object, Object> {
   // Not meant to be called; always throws.
   public ResourceCopyJob() {
      super(0);
      throw null;
   }

   public ResourceCopyJob(final int arity, final Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation<Unit> create(final Object value, Continuation<?> $completion) {
      // The input value is ignored; each start gets a fresh instance bound to the new completion.
      return (Continuation<Unit>) (Continuation) (new ResourceCopyJob(2, $completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ResourceCopyJob) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      Context context = AppApplication.instance;
      if (context == null) {
         context = null;
      }

      String fileName = String.valueOf(context.getExternalCacheDir());
      ConfigPicker.ConfigItem item;
      // The first resource is chosen only when m3_2.aZt returns false for the decoded string and
      // the config value, and that value is non-empty; otherwise the second one is chosen.
      if (!m3_2.aZt(ReviewConfig.decodeString("MR"), ConfigPicker.getConfigValue(), false) && ConfigPicker.getConfigValue().length() != 0) {
         item = new ConfigPicker.ConfigItem(fileName, ReviewConfig.decodeString("mrxivzmi{cir2qt7"), R.raw.mvo);
      } else {
         item = new ConfigPicker.ConfigItem(fileName, ReviewConfig.decodeString("mrxivzmi{2styw"), R.raw.mvt);
      }

      ArrayList items = ConfigPicker.items;
      // The list is static and is not cleared here, so each run adds one more item and the loop
      // below also visits items added by earlier runs.
      items.add(item);
      Logger.INSTANCE.d(ReviewConfig.decodeString("Mrxivzmi{EyhmsJmpiYxmpw"), ReviewConfig.decodeString("gst} eyhms jmpi ") + items);

      for (ConfigPicker.ConfigItem entry : (ArrayList<ConfigPicker.ConfigItem>) items) {
         ConfigPicker picker = ConfigPicker.instance;
         InputStream inputStream = null;
         FileOutputStream outputStream = null;

         try {
            File path = new File(entry.name);
            if (!path.exists()) {
               path.mkdirs();
            }

            // entry.name is the folder, entry.url the file name inside it, and entry.priority the
            // raw resource id opened below.
            File file = new File(path, entry.url);
            if (file.exists()) {
               Logger.INSTANCE.d(ReviewConfig.decodeString("Mrxivzmi{EyhmsJmpiYxmpw"), ReviewConfig.decodeString("jmpi i|mwxw vixyvr"));
               continue;
            }

            file.createNewFile();
            outputStream = new FileOutputStream(file);
            inputStream = TextLayoutUtils.openRawResource(context.getResources(), entry.priority);
            byte[] buf = new byte[1024];

            // Copies in 1024-byte chunks until read returns -1; a 2500-byte resource takes writes
            // of 1024, 1024 and 452 bytes.
            for (int len = inputStream.read(buf); len != -1; len = inputStream.read(buf)) {
               outputStream.write(buf, 0, len);
            }
         } catch (Exception e) {
            // A failure is printed and the loop moves on; a file created before the failure stays
            // on disk and counts as existing on later runs.
            e.printStackTrace();
         } finally {
            try {
               if (inputStream != null) {
                  inputStream.close();
               }

               if (outputStream != null) {
                  outputStream.close();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      return Unit.INSTANCE;
   }
}
