/*
 * Prepares profile data and images for upload and reports the outcome through the zM holders.
 * encodeImage returns a base64 string only when a file under 2,097,152 bytes can be found for the
 * media; otherwise it sends an error text through showError. submitForm drops arguments whose bit
 * is set in mask, and builds an OkHttp form together with a readable log of the same pairs. It
 * then records an analytics event and passes form and log to a UserInfoFetchJob. The other entry
 * points each pass their inputs to a coroutine or to an AnalyticsTracker.
 */
package app.avatar2;

import android.os.Build;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Collections;
import java.util.List;

import analytics.AnalyticsTracker;
import androidx.lifecycle.zM;
import logging.Logger;
import vmutil.CommonUtils;
import app.di.FlagHelpers;
import unnamed.StringHelper;
import app.live.room4.ImageUtil2;
import app.strings.StringTable;
import app.ui5.PostedLiveData;
import kotlinx.coroutines.BuildersKt;
import okhttp3.FormBody;
import unnamed.ImageProxyHelper;
import unnamed.IntAppender;

/**
 * 表单提交与图片编码的ViewModel
 */
public final class PublishViewModel extends PostedLiveData<UserInfo> {

    /**
     * errorMessage receives text from showError. loading starts as false and submitForm sets it to
     * true.
     */
    public final zM<String> errorMessage = new zM<>();
    public final zM<Boolean> loading = new zM<>(false);
    public final zM<String> successMessage = new zM<>();
    public final zM<PayOrderKey> resultState = new zM<>();


    /**
     * 编码图片；图片过大且没有可用的小文件时提示错误
     */
    public static final String encodeImage(final PublishViewModel viewModel, final LocalMedia localMedia) {
        // Works as a null check: a null viewModel throws NullPointerException before any work is
        // done.
        viewModel.getClass();
        String encodedImage = null;

        // A null media returns null and shows no error. Only media whose getSize() is below 2 * 1024 *
        // 1024 = 2,097,152 is encoded from its chosen path. A value of exactly 2,097,152 already
        // takes the fallback branch.
        if (localMedia != null) {
            // 检查图片大小
            if (localMedia.getSize() < 2 * 1024 * 1024) { // 2MB
                // The path is picked in priority order. isCut() true uses getCutPath(). Otherwise Android 10
                // (API 29) and later use getAndroidQToPath(), falling back to getRealPath() when it is null. Older releases
                // use getPath().
                String path;

                // 选择要编码的路径
                if (localMedia.isCut()) {
                    path = localMedia.getCutPath();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = localMedia.getAndroidQToPath();
                    if (path == null) {
                        path = localMedia.getRealPath();
                    }
                } else {
                    path = localMedia.getPath();
                }

                // This is the only path that reaches the final return with a non-null value.
                encodedImage = ImageUtil2.encodeImageBase64(path);
            } else {
                // 尝试使用另一路径下的文件
                if (localMedia.isCompressed()) {
                    // The compressed copy is tried only when the original is too large. It must be
                    // a regular file under the same limit: a 3 MB original with a 1.5 MB
                    // compressed file is encoded from the compressed path.
                    final File cutFile = new File(localMedia.getCompressPath());
                    if (cutFile.isFile() && cutFile.length() < 2 * 1024 * 1024) {
                        // Returns early, so no error is shown in this case.
                        return ImageUtil2.encodeImageBase64(localMedia.getCompressPath());
                    }
                }
                // 显示错误提示
                viewModel.showError(StringHelper.getStringById(R.string.scj));
            }
        }

        // Null when localMedia is null or when the error branch ran.
        return encodedImage;
    }


    public final void removeItem(final String userId) {
        // Wraps the single id in an immutable one-element list for ReportLogsCoroutine.
        final List<String> userIds = Collections.singletonList(userId);
        // The coroutine is tied to this view model's scope as CommonUtils returns it.
        BuildersKt.fg(CommonUtils.getViewModelScope(this), null, null,
                new ReportLogsCoroutine(userIds, this, null), 3);
    }

    public static final void reportEvent(final PublishViewModel viewModel, final Integer code, final String text,
                                         final String extra) {
        // Null check on viewModel, as in encodeImage.
        viewModel.getClass();
        final AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("mrjscfewicgsrjmvqcgpmgocviw"));
        final String codeKey = StringTable.decodeString("wxexyw");
        // code must be non-null; a null Integer throws NullPointerException at this call.
        final String codeText = code.toString();
        FlagHelpers.putParams(tracker, codeKey,
                codeText == null ? StringTable.decodeString("4") : codeText, "qwk", text);
        // extra is added under a second key after the status and text params.
        tracker.putParam(StringTable.decodeString("ythexicmrjs"), extra);
        // Called only after every param has been added, so all of them travel with the event.
        FlagHelpers.defaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * 显示错误信息
     */
    public final void showError(final String message) {
        String value = message;
        // The user sees a resource string in place of a null message. The log line below still
        // uses the original argument, so it records null.
        if (message == null) {
            value = StringHelper.getStringById(R.string.ss2);
        }
        this.errorMessage.i5(value);
        final Logger logger = Logger.INSTANCE;
        Logger.error(
                StringTable.decodeString("YthexiYwivQship"),
                StringTable.decodeString("ivvsv qwk A ") + message
        );
    }

    public static void startUpload(final PublishViewModel viewModel, final String value, final String tag) {
        // Null check on viewModel. value, the view model and tag then go to LoadAvatarCoroutine in
        // the view model's scope.
        viewModel.getClass();
        BuildersKt.fg(CommonUtils.getViewModelScope(viewModel), null, null,
                new LoadAvatarCoroutine(value, "", viewModel, tag, null), 3);
    }

    /**
     * 提交表单；mask 中置位的参数按 null 处理
     */
    public static void submitForm(final PublishViewModel viewModel, String primaryValue, String userName, String age,
                                  String sex, String height, String constellation, String job, String interestId,
                                  String sexualPreference, Integer categoryId, final int mask) {
        // Each set bit nulls one argument, so that field is left out of the form. Bits 0x8 and
        // 0x80 are not tested. For example, mask 0x3 drops primaryValue and userName and keeps the
        // rest.
        if ((mask & 1) != 0) {
            primaryValue = null;
        }
        if ((mask & 2) != 0) {
            userName = null;
        }
        if ((mask & 4) != 0) {
            age = null;
        }
        if ((mask & 0x10) != 0) {
            sex = null;
        }
        if ((mask & 0x20) != 0) {
            height = null;
        }
        if ((mask & 0x40) != 0) {
            constellation = null;
        }
        if ((mask & 0x100) != 0) {
            job = null;
        }
        if ((mask & 0x200) != 0) {
            interestId = null;
        }
        if ((mask & 0x400) != 0) {
            sexualPreference = null;
        }
        if ((mask & 0x800) != 0) {
            categoryId = null;
        }

        // 设置加载状态
        viewModel.loading.jY(Boolean.TRUE);

        // 创建表单请求体
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Readable copy of the submitted pairs, given to UserInfoFetchJob together with the form.
        StringBuilder logBuilder = new StringBuilder();

        // 添加表单参数
        if (primaryValue != null) {
            // Each non-null field adds one form entry. The log gets a key built from the same
            // encoded name plus one extra character, followed by the value.
            formBuilder.add(StringTable.decodeString("rmgoreqi"), primaryValue);
            logBuilder.append(StringTable.decodeString("rmgoreqi>"));
            ImageProxyHelper.appendPair(logBuilder, primaryValue, "0");
        }

        if (userName != null) {
            formBuilder.add(StringTable.decodeString("fmvxlhe}"), userName);
            logBuilder.append(StringTable.decodeString("fmvxlhe}>"));
            ImageProxyHelper.appendPair(logBuilder, userName, "0");
        }

        if (age != null) {
            formBuilder.add(StringTable.decodeString("kirhiv"), age);
            logBuilder.append(StringTable.decodeString("kirhiv>"));
            ImageProxyHelper.appendPair(logBuilder, age, "0");
        }

        if (sex != null) {
            formBuilder.add(StringTable.decodeString("mrxiviwxw"), sex);
            logBuilder.append(StringTable.decodeString("mrxiviwxw>"));
            ImageProxyHelper.appendPair(logBuilder, sex, "0");
        }

        if (height != null) {
            formBuilder.add(StringTable.decodeString("w}wcperkyeki"), height);
            logBuilder.append(StringTable.decodeString("w}wcperkyeki>"));
            ImageProxyHelper.appendPair(logBuilder, height, "0");
        }

        if (constellation != null) {
            formBuilder.add(StringTable.decodeString("mrxvs"), constellation);
            logBuilder.append(StringTable.decodeString("mrxvs>"));
            ImageProxyHelper.appendPair(logBuilder, constellation, "0");
        }

        if (job != null) {
            formBuilder.add(StringTable.decodeString("tvsjiwwmsr"), job);
            logBuilder.append(StringTable.decodeString("tvsjiwwmsr>"));
            ImageProxyHelper.appendPair(logBuilder, job, "0");
        }

        if (interestId != null) {
            formBuilder.add(StringTable.decodeString("ihygexmsr"), interestId);
            logBuilder.append(StringTable.decodeString("ihygexmsr>"));
            ImageProxyHelper.appendPair(logBuilder, interestId, "0");
        }

        if (sexualPreference != null) {
            formBuilder.add(StringTable.decodeString("perkyeki"), sexualPreference);
            logBuilder.append(StringTable.decodeString("perkyeki>"));
            ImageProxyHelper.appendPair(logBuilder, sexualPreference, "0");
        }

        if (categoryId != null) {
            // Unboxed once, so the form and the log get the same int; the form stores its decimal
            // string.
            final int catId = categoryId.intValue();
            formBuilder.add(StringTable.decodeString("mwcmrjscgsqtpixi"), String.valueOf(catId));
            logBuilder.append(StringTable.decodeString("mwcmrjscgsqtpixi>"));
            IntAppender.appendIndexed(logBuilder, catId, "0");
        }

        // The event name is built here: each character in 33..127 is shifted down by 37 and
        // wrapped within 94 values, and other characters are copied unchanged.
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int charVal = "mrjscwezi".charAt(i);
            if (charVal <= 127 && charVal >= 33) {
                int rotated = charVal - 37;
                int mod = rotated % 94;
                if (mod < 0) {
                    mod += 94;
                }
                charVal = mod + 33;
            }
            chars[i] = (char) charVal;
        }
        final AnalyticsTracker tracker = new AnalyticsTracker(new String(chars));
        // The event is recorded before the request job is created, so it is sent whatever the
        // request's outcome.
        FlagHelpers.defaultFlags.applyFlag(tracker, false, 3);
        // loading is still true at this point; nothing in this method sets it back.
        BuildersKt.fg(CommonUtils.getViewModelScope(viewModel), null, null,
                new UserInfoFetchJob(formBuilder, viewModel, logBuilder, null), 3);
    }

}
