/*
 * Handles the response to a log report request. A success is logged with a decoded prefix. A
 * failure resends the same entries with a fresh RetryCallback until the owning Analytics has
 * counted three failures. The retry chain shares state only through owner.pendingCount, so each
 * callback passes its owner, context, flag, key and entries unchanged to the next request.
 */
package app.analytics8;

import android.content.Context;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

import app.core5.Logger;
import app.http4.ResponseCallback;
import pay.request.LogReportRequest;

/**
 * 重试回调，用于处理网络请求失败后的重试逻辑
 */
public final class RetryCallback implements ResponseCallback<LogReportResponse> {
    public final Analytics owner;
    public final Context context;
    public final boolean reloadFlag;
    public final String key;
    public final EntryList entries;

    public RetryCallback(Analytics owner, Context context, boolean reloadFlag, String key, EntryList entries) {
        this.owner = owner;
        this.context = context;
        this.reloadFlag = reloadFlag;
        this.key = key;
        this.entries = entries;
    }

    @Override
    public final void onSuccess(LogReportResponse o) {
        LogReportResponse response = (LogReportResponse) o;
        Logger.ActivityHelper tag = Analytics.TAG;
        StringBuilder b0 = new StringBuilder();
        // 字符偏移解码
        char[] decrypted0 = new char[6];
        for (int i = 0; i < 6; i++) {
            int charCode = "viw 1B".charAt(i);
            if (charCode <= 127 && charCode >= 33) {
                charCode -= 37;
                int pos = charCode % 94;
                if (pos < 0) pos += 94;
                charCode = pos + 33;
            }
            decrypted0[i] = (char) charCode;
        }
        Logger.log(tag, b0.append(new String(decrypted0)).append(response).toString());
    }

    @Override
    public final void onError(Exception e) {
        // The counter is raised before the check, so the first two failures retry and the third
        // stops. It lives on the owner, so failures of every request sharing that owner add to the
        // same count, and nothing here lowers it.
        owner.pendingCount += 1;
        if (owner.pendingCount < 3) {
            boolean reload = this.reloadFlag;
            final String key = this.key;
            final Context ctx = this.context;
            // Without a context or entries the failure is dropped with no retry and no report.
            if (ctx != null) {
                final EntryList entries = this.entries;
                if (entries != null) {
                    RetryCallback retry = new RetryCallback(owner, ctx, reload, key, entries);
                    LogReportRequest request = LogReportRequest.create(ctx, entries, key, reload, retry);
                    request.execute();
                }
            }
        }
    }
}
