/*
 * Sends a ContentViewModel's tag list to the server as one comma-joined string and keeps a local
 * copy on success. At label 0 it joins $tags, reads the user token from UserRepository and calls
 * updateTags, suspending if needed. Label 1 resumes with the response. A successful ApiResponse
 * shows a short toast and passes the same list to tagList; an unsuccessful one changes nothing.
 * Exceptions in these steps are caught and logged under a shared tag, and the task still ends with
 * Unit.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.R;

import java.util.List;

import logging.Logger;
import app.activity.ToastUtils;
import app.api3.ApiService;
import unnamed.StringHelper;
import logging.ExceptionLogger;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.StringTable;
import app.user.UserRepository;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateTagsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    /**
     * Tags to send. The same list is reused as-is for tagList on success.
     */
    public final List<String> $tags;
    public final ContentViewModel this$0;

    public UpdateTagsTask(List<String> list, ContentViewModel profileViewModel, Continuation<? super UpdateTagsTask> continuation) {
        super(2, (Continuation) continuation);
        this.$tags = list;
        this.this$0 = profileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateTagsTask(this.$tags, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateTagsTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sentinel that a suspended callee returns; compared with obj after updateTags.
        Object distinctByTag = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Exception error;
        // 任何一步出错都跳到块后统一记录日志
        logFailure:
        {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    try {
                        StringBuilder sb = new StringBuilder();
                        // Each item gets a trailing comma: ["a", "b"] gives "a,b," before the last
                        // comma is removed.
                        for (String item : this.$tags) {
                            sb.append(item + ",");
                        }
                        // With an empty list the builder is empty, so deleteCharAt(-1) throws
                        // StringIndexOutOfBoundsException. The catch logs it and no request is
                        // sent.
                        sb.deleteCharAt(sb.length() - 1);
                        ApiService apiService = GsonFactory.getInstance(ApiService.class, true, true);
                        String tagsText = sb.toString();
                        // Null check on the repository instance before the token is read.
                        UserRepository.INSTANCE.getClass();
                        String token = UserRepository.INSTANCE.getToken();
                        // Set before the call so that a suspended request resumes in case 1.
                        this.label = 1;
                        obj = apiService.updateTags(tagsText, token, this);
                        if (obj == distinctByTag) {
                            return distinctByTag;
                        }
                    } catch (Exception e) {
                        error = e;
                        break logFailure;
                    }
                    break;

                case 1:
                    try {
                        // A failed result is rethrown here and sent to the shared log path.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        error = e;
                        break logFailure;
                    }
                    break;

                default:
                    // Reached only with an unexpected label. The exception message uses the same
                    // per-character shift within 33..127.
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charVal = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charVal <= 127 && charVal >= 33) {
                            charVal -= 37;
                            int mod = charVal % 94;
                            if (mod < 0) {
                                mod += 94;
                            }
                            charVal = mod + 33;
                        }
                        chars[i] = (char) charVal;
                    }
                    throw new IllegalStateException(new String(chars));
            }

            try {
                // A non-success response skips the toast and the list update, and nothing is
                // logged.
                if (((ApiResponse) obj).isSuccess()) {
                    Lazy toastDelegate = ToastUtils.lazyDelegate;
                    ToastUtils.showShortToast(StringHelper.getStringById(R.string.sdh));
                    // The list passed here is the one that was sent, not a value read back from
                    // the response.
                    this.this$0.tagList.i5(this.$tags);
                }
                return Unit.INSTANCE;
            } catch (Exception e) {
                error = e;
            }
        }

        Logger logger = Logger.INSTANCE;
        String tag = StringTable.decodeString("YwivGsrxirxQship");
        // Uses a different literal prefix from CheckStatusTask with the same encoded tag. The task
        // returns normally after logging.
        ExceptionLogger.log("hipGsrxirx ivvsv> ", new StringBuilder(), error, tag);
        return Unit.INSTANCE;
    }
}
