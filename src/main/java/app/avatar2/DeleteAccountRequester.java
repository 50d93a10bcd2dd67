/*
 * Asks the server to delete a user through UserApi.deleteUser and reports the outcome on
 * DeleteAccountViewModel.deleteResult. The second argument to deleteUser is one of two fixed
 * strings, chosen by ReviewConfig.checkReviewVersion(). The response data is passed on only when
 * the response reports success and carries data. Every other outcome passes null instead,
 * including any exception while building the call, awaiting it or reading the response. So null is
 * the single failure signal that deleteResult observers see.
 */
package app.avatar2;

import app.api3.UserApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;

public final class DeleteAccountRequester extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before deleteUser, 1 when resuming with its result; other values throw.
     */
    public int label;
    public final String $token;
    public final DeleteAccountViewModel this$0;

    public DeleteAccountRequester(String str, DeleteAccountViewModel deleteAccountViewModel, kotlin.coroutines.Continuation<? super DeleteAccountRequester> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$token = str;
        this.this$0 = deleteAccountViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteAccountRequester(this.$token, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountRequester) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String decodeString;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // The service instance is fetched inside the try, so a failure to create it
                    // also ends in a null result.
                    UserApi userApi = (UserApi) GsonFactory.getInstance(UserApi.class, true, true);
                    String str = this.$token;
                    // Each branch builds its string by shifting every character from 33 to 127
                    // within the 94-character printable range; only the source text and length
                    // differ.
                    if (ReviewConfig.checkReviewVersion()) {
                        int i = 0;
                        char[] cArr = new char[9];
                        while (i < 9) {
                            int charAt = "tivqerirx".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int i2 = charAt % 94;
                                if (i2 < 0) {
                                    i2 += 94;
                                }
                                charAt = i2 + 33;
                            }
                            cArr[i] = (char) charAt;
                            i++;
                        }
                        decodeString = new String(cArr);
                    } else {
                        int i3 = 0;
                        char[] cArr2 = new char[11];
                        while (i3 < 11) {
                            int charAt2 = "xiqtsvevmp}".charAt(i3);
                            if (charAt2 <= 127 && charAt2 >= 33) {
                                charAt2 -= 37;
                                int i4 = charAt2 % 94;
                                if (i4 < 0) {
                                    i4 += 94;
                                }
                                charAt2 = i4 + 33;
                            }
                            cArr2[i3] = (char) charAt2;
                            i3++;
                        }
                        decodeString = new String(cArr2);
                    }
                    // Set before the call so that a suspended deleteUser resumes into case 1.
                    this.label = 1;
                    obj = userApi.deleteUser(str, decodeString, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    this.this$0.deleteResult.i5(null);
                    e.printStackTrace();
                    return kotlin.Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    // Rethrows a failure delivered on resume so that the catch below turns it into
                    // a null result.
                    kotlin.ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    this.this$0.deleteResult.i5(null);
                    e.printStackTrace();
                    return kotlin.Unit.INSTANCE;
                }
                break;
            // A label other than 0 or 1 throws an IllegalStateException.
            default:
                char[] cArr3 = new char[47];
                for (int i5 = 0; i5 < 47; i5++) {
                    String str2 = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                    int charAt3 = str2.charAt(i5);
                    if (charAt3 <= 127 && charAt3 >= 33) {
                        charAt3 -= 37;
                        int i6 = charAt3 % 94;
                        if (i6 < 0) {
                            i6 += 94;
                        }
                        charAt3 = i6 + 33;
                    }
                    cArr3[i5] = (char) charAt3;
                }
                throw new IllegalStateException(new String(cArr3));
        }
        try {
            // A failed cast or a null response lands in the catch below and also posts null.
            ApiResponse apiResponse = (ApiResponse) obj;
            // Both checks must pass. A successful response without data is treated the same as a
            // failure.
            if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                ((androidx.lifecycle.zM) this.this$0.deleteResult).i5(apiResponse.getData());
            } else {
                this.this$0.deleteResult.i5(null);
            }
        } catch (Exception e) {
            this.this$0.deleteResult.i5(null);
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
