/*
 * Tracks a content upload session: a list of transfer results, whether that list may be submitted,
 * and the submit outcome, together with a single-file upload routine. refreshCanSubmit reads
 * uploadItems and sets canSubmit only when every item has reached UPLOAD_SUCCESS.
 * uploadFile$upload is a suspending state machine. It hashes and checks a local file, uploads it
 * with the code from getBizCode, then takes the final status from an UploadScreen resolved through
 * RalraTia. It returns an UploadStatus that describes success or the failure reason.
 * UploadSubmitAction also calls getBizCode, so useAltBizCode should be set before uploads or
 * submits start.
 */
package app.avatar2;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.ViewModel;
import api.UploadApi;
import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.syradex.lite.vibe.app.lib_commons.model.ContentData;
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;
import app.contract.UploadScreen;
import hash.FileHashes;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.livedata.BooleanValue;
import app.livedata.SafeLiveData;
import logging.Logger;
import unnamed.LogHelper;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import text.StringDecoder;
import transfer.request.TransferResult;
import transfer.request.UploadState;
import unnamed.MessageLogHelper;
import upload.LocalFileInfo;
import util.UploadPathHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContentUploadViewModel extends ViewModel {
    /**
     * Chooses which of the two fixed codes getBizCode returns. It is read on every upload and
     * submit, so changing it affects only later calls.
     */
    public boolean useAltBizCode;
    public boolean isUploading;
    /**
     * Per-item transfer results. refreshCanSubmit counts the successes here, and
     * UploadSubmitAction submits the items that carry a file.
     */
    public final SafeLiveData<List<TransferResult>> uploadItems = new SafeLiveData<>(null);
    /**
     * Written by refreshCanSubmit: true only when uploadItems is non-null and every entry
     * succeeded.
     */
    public final BooleanValue canSubmit = new BooleanValue(null);
    public final BooleanValue submitting = new BooleanValue(null);
    /**
     * Written by UploadSubmitAction: TRUE on a successful submit, and FALSE when nothing is
     * submittable or the submit fails with a NetException.
     */
    public final BooleanValue submitAccepted = new BooleanValue(null);

    /**
     * Uploads one file and reports the outcome as an UploadStatus instead of throwing. State 0
     * validates the file, records its MD5 and starts uploadWithCode. State 1 resumes with the
     * response. Each of these yields success=false with a message: a null file, a missing file, a
     * rejected response, a missing or unsuccessful UploadScreen status, or a caught exception.
     * Only a successful UploadScreen status yields success=true with a ContentAttach. While the
     * request is in flight, the method returns the suspension marker instead of a status.
     */
    public static final Object uploadFile$upload(ContentUploadViewModel contentUploadViewModel, File file, UploadProgressListener uploadProgressListener, Continuation continuation) {
        File currentFile = file;
        contentUploadViewModel.getClass();
        UploadContinuation uploadStatusContinuation;
        resolved: {
            // Reuse the caller's continuation when this call is being resumed
            if (continuation instanceof UploadContinuation) {
                uploadStatusContinuation = (UploadContinuation) continuation;
                int flags = uploadStatusContinuation.label;
                // A set top bit marks a resume through the continuation, and subtracting
                // Integer.MIN_VALUE clears it to give the real state. For example, a stored label
                // of 0x80000001 becomes 1, the post-upload state. Without the bit, a new
                // continuation wrapping the caller's one is created.
                if ((flags & 0x80000000) != 0) {
                    uploadStatusContinuation.label = flags - Integer.MIN_VALUE;
                    break resolved;
                }
            }
            uploadStatusContinuation = new UploadContinuation(contentUploadViewModel, continuation);
        }
        Object objUploadWithCode = uploadStatusContinuation.result;
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = uploadStatusContinuation.label;
        int index = 0;
        UploadStatus uploadStatus;
        done: {
            Exception exception;
            failed: {
                LocalFileInfo localFileInfo;
                if (label == 0) {
                    ResultKt.throwOnFailure(objUploadWithCode);
                    // The status starts with default fields and is filled in and returned on every
                    // non-suspending exit.
                    uploadStatus = new UploadStatus(false, null, null, null, 15, null);
                    // A null file fails at once, before any hashing or network work.
                    if (file == null) {
                        String msg = StringDecoder.decode("psgepJmpi mw rypp");
                        uploadStatus.setSuccess(false);
                        uploadStatus.setMsg(msg);
                        Logger logger = Logger.INSTANCE;
                        LogHelper.logWithPrefix("ytpsehJmpi ivvQwkA", msg, StringDecoder.decode("ErglsvVigsvhZQ"));
                        return uploadStatus;
                    }
                    String md5 = FileHashes.md5(file);
                    // A missing hash is replaced by a zero-length string, so setFileMd5 gets a
                    // string here, not null.
                    if (md5 == null) {
                        char[] chars = new char[0];
                        md5 = new String(chars);
                    }
                    uploadStatus.setFileMd5(md5);
                    localFileInfo = new LocalFileInfo(null, file);
                    // Stops before uploading when the file does not exist. The message logged and
                    // returned includes the existence flag and the length.
                    if (!file.exists() || localFileInfo.file.length() < 0L) {
                        String msg = StringDecoder.decode("jmpi i|mwxA") + localFileInfo.file.exists() + StringDecoder.decode("0wm~iA") + localFileInfo.file.length();
                        Logger logger = Logger.INSTANCE;
                        String tag = StringDecoder.decode("ErglsvVigsvhZQ");
                        MessageLogHelper.logMessage("ytpsehJmpi ivvQwkA", new StringBuilder(), msg, tag);
                        uploadStatus.setSuccess(false);
                        uploadStatus.setMsg(msg);
                        return uploadStatus;
                    }
                    long length = localFileInfo.file.length();
                    try {
                        // If path resolution or the API lookup throws, control jumps to the
                        // exception path, which stores the error text in the status.
                        String path = UploadPathHelper.resolvePath(localFileInfo);
                        Logger logger = Logger.INSTANCE;
                        Logger.info(StringDecoder.decode("ErglsvVigsvhZQ"),
                                StringDecoder.decode("ytpsehJmpi xqtTexlA") + path + StringDecoder.decode(" jmpiWm~iA") + length
                                + StringDecoder.decode(" jmpiA") + localFileInfo);
                        UploadApi uploadApi = GsonFactory.getInstance(UploadApi.class, true, true);
                        String bizCode = contentUploadViewModel.getBizCode();
                        // The file, listener, status and file info are parked in the continuation
                        // so that state 1 can restore them after suspension. Label 1 is stored
                        // before the call so the resume lands in the right branch.
                        uploadStatusContinuation.L$0 = file;
                        uploadStatusContinuation.L$1 = uploadProgressListener;
                        uploadStatusContinuation.L$2 = uploadStatus;
                        uploadStatusContinuation.L$3 = localFileInfo;
                        uploadStatusContinuation.label = 1;
                        objUploadWithCode = uploadApi.uploadWithCode(path, bizCode, uploadStatusContinuation);
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                    if (objUploadWithCode == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    // Any state other than 0 or 1 throws IllegalStateException. The message is
                    // rebuilt from a fixed string: each character from 33 to 127 moves back four
                    // places within a 94-character window starting at 33, wrapping when negative.
                    // Other characters pass through unchanged.
                    if (label != 1) {
                        char[] chars = new char[47];
                        for (; index < 47; index++) {
                            int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            chars[index] = (char) charAt;
                        }
                        String message = new String(chars);
                        throw new IllegalStateException(message);
                    }
                    // Restores what state 0 saved. The listener kept in L$1 is not read back.
                    localFileInfo = uploadStatusContinuation.L$3;
                    uploadStatus = uploadStatusContinuation.L$2;
                    currentFile = uploadStatusContinuation.L$0;
                    try {
                        // A failed request result is rethrown here and turned into a failure
                        // status by the exception path.
                        ResultKt.throwOnFailure(objUploadWithCode);
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse apiResponse = (ApiResponse) objUploadWithCode;
                    // The server accepted the upload. The final status comes from an UploadScreen
                    // resolved through RalraTia. If none is registered, the status counts as
                    // missing.
                    if (true == apiResponse.isSuccess()) {
                        Logger.INSTANCE.debug(StringDecoder.decode("ErglsvVigsvhZQ"), StringDecoder.decode("mwWyggiww viwypxA") + apiResponse.getData());
                        RalraTia.Companion.getClass();
                        UploadScreen uploadScreen = (UploadScreen) RalraTia.RalraTiaCompanion.resolveInstance(UploadScreen.class);
                        UploadStatus uploadStatus2;
                        if (uploadScreen != null) {
                            CheckUpload checkUpload = (CheckUpload) apiResponse.getData();
                            currentFile.getAbsolutePath();
                            StringDecoder.decode("eyhms3eeg");
                            uploadStatus2 = uploadScreen.getUploadStatus();
                        } else {
                            uploadStatus2 = null;
                        }
                        // Success needs the screen's status to be present and successful. The
                        // ContentAttach then takes the file info's remote path, with a decoded
                        // fallback when that path is null, and the filename from the response
                        // data.
                        if (uploadStatus2 != null && uploadStatus2.isSuccess()) {
                            Logger.info(StringDecoder.decode("ErglsvVigsvhZQ"),
                                    StringDecoder.decode("ytpsehJmpi wyggiww jmpiReqiA") + localFileInfo.getRemotePath() + StringDecoder.decode(" viwypxA")
                                    + apiResponse.getData());
                            ContentAttach contentAttach = new ContentAttach();
                            String remotePath = localFileInfo.getRemotePath();
                            contentAttach.setImgUrl(remotePath == null ? StringDecoder.decode("") : remotePath);
                            contentAttach.setUrl(((CheckUpload) apiResponse.getData()).getFilename());
                            ContentData contentData = new ContentData();
                            ArrayList<ContentAttach> arrayList = new ArrayList<>();
                            arrayList.add(contentAttach);
                            contentData.setAttachment(arrayList);
                            uploadStatus.setSuccess(true);
                            uploadStatus.setAttach(contentAttach);
                            break done;
                        }
                        String string;
                        // A missing status and a missing message both fall back to a fixed decoded
                        // text, which becomes the logged failure message.
                        if (uploadStatus2 == null || (string = uploadStatus2.getMsg()) == null) {
                            string = StringDecoder.decode("");
                        }
                        Logger.info(StringDecoder.decode("ErglsvVigsvhZQ"), string);
                        uploadStatus.setSuccess(false);
                        uploadStatus.setMsg(string);
                        break done;
                    }
                    // The server rejected the upload. Its message is appended to a fixed prefix
                    // and stored as the failure reason.
                    String sb = StringDecoder.decode("ytpseh rix ivvsv jemp>") + apiResponse.getMsg();
                    Logger logger2 = Logger.INSTANCE;
                    Logger.info(StringDecoder.decode("ErglsvVigsvhZQ"), StringDecoder.decode("ytpsehJmpi ivvQwkA") + sb);
                    uploadStatus.setSuccess(false);
                    uploadStatus.setMsg(sb);
                    break done;
                } catch (Exception e) {
                    exception = e;
                }
            }
            // Every caught exception ends here. The message is a fixed prefix, rebuilt with the
            // same four-place shift, followed by the exception's string form.
            StringBuilder sb3 = new StringBuilder();
            char[] chars = new char[18];
            for (int index2 = 0; index2 < 18; index2++) {
                int charAt = "ytpseh jemp ivvsv>".charAt(index2);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[index2] = (char) charAt;
            }
            String string2 = sb3.append(new String(chars)).append(exception).toString();
            uploadStatus.setSuccess(false);
            uploadStatus.setMsg(string2);
        }
        return uploadStatus;
    }

    /**
     * Marks the session submittable only when all items have succeeded, and checks the success
     * count for int overflow while counting. A null list leaves canSubmit false. An empty list
     * gives 0 == 0 and sets it true. For example, three items with two UPLOAD_SUCCESS give 2 != 3,
     * so canSubmit becomes false.
     */
    public final void refreshCanSubmit() {
        List<TransferResult> list = this.uploadItems.getValue();
        Integer integer = null;
        boolean z = false;
        int i;
        if (list != null) {
            Iterable<TransferResult> iterable = list;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                i = 0;
                for (TransferResult transferResult : iterable) {
                    if (transferResult.state == UploadState.UPLOAD_SUCCESS && ++i < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // Logs the list size, or null when there is no list, beside the success count.
        Logger.INSTANCE.debug(StringDecoder.decode("ErglsvVigsvhZQ"),
                new StringBuilder().append(StringDecoder.decode("gligoYtpseh wm~iA"))
                .append(list != null ? Integer.valueOf(list.size()) : integer).append(StringDecoder.decode(" wyggiwwGsyrxA"))
                .append(i).toString());
        Boolean bool = list != null && i == list.size() ? true : z;
        this.canSubmit.setValue(bool);
    }

    /**
     * Returns one of two fixed strings chosen by useAltBizCode, each rebuilt character by
     * character. Characters from 33 to 127 go through DB.hW, a negative result is wrapped by
     * adding 94, and then 33 is added. Other characters are copied unchanged.
     */
    public final String getBizCode() {
        boolean z = this.useAltBizCode;
        int i = 0;
        String str;
        if (z) {
            char[] chars = new char[9];
            for (; i < 9; i++) {
                int charAt = "mrxivzmi{".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int hW = DB.hW(charAt, 33, 4, 94);
                    if (hW < 0) {
                        hW += 94;
                    }
                    charAt = hW + 33;
                }
                chars[i] = (char) charAt;
            }
            str = new String(chars);
        } else {
            char[] chars = new char[4];
            for (; i < 4; i++) {
                int charAt = "xewo".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int hW = DB.hW(charAt, 33, 4, 94);
                    if (hW < 0) {
                        hW += 94;
                    }
                    charAt = hW + 33;
                }
                chars[i] = (char) charAt;
            }
            str = new String(chars);
        }
        return str;
    }
}
