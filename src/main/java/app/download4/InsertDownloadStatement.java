/*
 * Binds every field of a DownloadRecord to twenty positional parameters of a statement whose text
 * is rebuilt from a constant on each aK call. Absent strings are bound as null through TI,
 * booleans as 0 or 1, and numbers through Ax. The request object is bound as JSON text. The
 * TaskDaoImpl is kept only to reach its converter.
 */
package app.download4;

import androidx.appcompat.widget.DB;

import com.google.gson.Gson;
import com.syradex.lib.downloader.db.DownloadDatabase;

public final class InsertDownloadStatement extends bPU.jY {
   public final TaskDaoImpl adapter;

   public InsertDownloadStatement(TaskDaoImpl adapter, DownloadDatabase database) {
      super(database, 1);
      this.adapter = adapter;
   }

   @Override
   public final String aK() {
      // Decodes the statement text by rotating printable ASCII characters
      char[] chars = new char[380];
      for (int index = 0; index < 380; index++) {
         int code = "MRWIVX SV VITPEGI MRXS dHfHs{rpsehMrjsd ,dxewocoi}d0dyvpd0djmpichmvd0djmpicreqid0dxlviehcgsyrxd0dtevxcwyttsvxd0dwxexid0dgsrxirxcpirkxld0dgsrxirxcx}tid0divvsvcgshid0divvsvcviewsrd0dgviexicxmqid0dythexicxmqid0dvixv}cgsyrxd0dhs{rpsehchyvexmsrd0dviuyiwxcverkicepmkrd0dviuyiwxcverkicpirkxld0di|xcmrjschexed0dhs{rpsehcwsyvgid0dvijivvivd- ZEPYIW ,C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C0C-"
               .charAt(index);
         if (code <= 127 && code >= 33) {
            // Codes 33..127 go through DB.hW with 33, 4 and 94, then are lifted if negative and
            // offset by 33. Other characters, such as spaces, are kept.
            int shifted = DB.hW(code, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            code = shifted + 33;
         }
         chars[index] = (char) code;
      }
      return new String(chars);
   }

   /**
    * The parameter numbers 1 to 20 must stay in the same order as the column list in the statement
    * text; reordering either side alone would put values in the wrong columns.
    */
   @Override
   public final void al(bNr.eI statement, Object entity) {
      DownloadRecord record = (DownloadRecord) entity;
      String url = record.url;
      if (url == null) {
         statement.TI(1);
      } else {
         statement.xs(1, url);
      }

      // getClass throws NullPointerException if the adapter has no converter.
      this.adapter.converter.getClass();
      Gson gson = app.device.JsonUtil.gson;
      // Parameter 2 has no null branch. Whatever JsonUtil.toJson returns for record.request is
      // bound with xs.
      statement.xs(2, app.device.JsonUtil.toJson(record.request));
      String directory = record.directory;
      if (directory == null) {
         statement.TI(3);
      } else {
         statement.xs(3, directory);
      }

      String fileName = record.fileName;
      if (fileName == null) {
         statement.TI(4);
      } else {
         statement.xs(4, fileName);
      }

      // threadCount and the other numeric fields are bound with Ax and have no null case.
      statement.Ax(5, record.threadCount);
      // For example, allowMobile true binds 1L and false binds 0L. resumable follows the same rule
      // at parameter 16.
      statement.Ax(6, (long) (record.allowMobile ? 1 : 0));
      String etag = record.etag;
      if (etag == null) {
         statement.TI(7);
      } else {
         statement.xs(7, etag);
      }

      statement.Ax(8, record.totalBytes);
      String contentType = record.contentType;
      if (contentType == null) {
         statement.TI(9);
      } else {
         statement.xs(9, contentType);
      }

      statement.Ax(10, record.state);
      String errorMessage = record.errorMessage;
      if (errorMessage == null) {
         statement.TI(11);
      } else {
         statement.xs(11, errorMessage);
      }

      statement.Ax(12, record.startOffset);
      statement.Ax(13, record.endOffset);
      statement.Ax(14, record.retryCount);
      statement.Ax(15, record.downloadSpeed);
      statement.Ax(16, (long) (record.resumable ? 1 : 0));
      statement.Ax(17, record.createdAt);
      String mimeType = record.mimeType;
      if (mimeType == null) {
         statement.TI(18);
      } else {
         statement.xs(18, mimeType);
      }

      String referrer = record.referrer;
      if (referrer == null) {
         statement.TI(19);
      } else {
         statement.xs(19, referrer);
      }

      String userAgent = record.userAgent;
      if (userAgent == null) {
         statement.TI(20);
      } else {
         statement.xs(20, userAgent);
      }

   }
}
