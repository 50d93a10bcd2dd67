/*
 * Exports every stored message and hands the result to the server through a chain of steps.
 * Messages are paged out of the database, filtered, written one JSON object per line to a
 * temporary file, then copied behind a header line into the output file. That file is zipped and
 * encrypted by the processor and uploaded, and the upload's success callback sends the returned
 * string in a request whose response status ends the task through abort. Progress is reported in
 * two phases, 1 while writing and 2 while uploading. The cancelled flag is checked before each
 * stage, and each intermediate file is added to tempFiles.
 */
package com.netease.nimlib.migration.export;

import strings.StringDecoder;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.event.EventRequest;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.message.MessageCodec;
import com.netease.nimlib.message.json.SdkVersionInfo;
import com.netease.nimlib.migration.request.MsgExportRequest;
import com.netease.nimlib.net.storage.UploadCallback;
import com.netease.nimlib.net.storage.UploadTokenManager;
import com.netease.nimlib.sdk.migration.processor.IMsgExportProcessor;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.util.CollectionUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MessageExportTask extends MsgExportTask {

    /**
     * Used at every stage: filtering, zipping, encrypting and supplying the secret key for the
     * final request.
     */
    private IMsgExportProcessor processor;
    /**
     * Holds the same decoded value that the constructor passes to the base class, and tags every
     * debug log line here.
     */
    private final String logTag = StringDecoder.decodeString("QmkvexmsrI|tsvxXewo");

    private String sessionId;
    private HashMap<String, Object> extras;
    /**
     * Handle of the running upload, kept so cancel can stop it; it is null before uploadFile runs
     * and after cancel.
     */
    private UploadTokenManager.UploadTask uploadTask;

    /**
     * extras and sessionId are only read when the final request is built in submitExportResult.
     */
    public MessageExportTask(IMsgExportProcessor processor, EventRequest session, HashMap<String, Object> extras, String sessionId, boolean needRef) {
        super(session, processor, StringDecoder.decodeString("QmkvexmsrI|tsvxXewo"), needRef);
        this.processor = processor;
        this.extras = extras;
        this.sessionId = sessionId;
    }

    /**
     * Static entry point that lets the anonymous upload callback reach the private
     * submitExportResult.
     */
    public static void forwardResult(MessageExportTask messageExportTask, String str) {
        messageExportTask.submitExportResult(str);
    }

    /**
     * The argument is the total message count from run, used only as the denominator of the
     * progress percentage. The temp file sits beside outputFile under an extended name, and it is
     * registered in tempFiles before anything is written to it.
     */
    private void writeMessagesToFile(int i) throws Exception {
        File file = new File(outputFile.getParentFile(), outputFile.getName() + StringDecoder.decodeString("cxiqt"));
        tempFiles.add(file);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file);
             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
             BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter)) {
            // Every later log line measures elapsed time from this moment, including those in the
            // upload and response callbacks.
            startTime = System.currentTimeMillis();
            LogFacade.debugLog(logTag, StringDecoder.decodeString("wxevx tvsgiww 0 jmpi texl A  ") + file.getAbsolutePath() + StringDecoder.decodeString(" 0 xsxep gsyrx A ") + i + StringDecoder.decodeString(" 0 wxevxXmqi A ") + startTime);
            // z marks the last page, i2 is the page offset, i3 counts rows read, i4 counts lines
            // written, and i5 is the last percentage reported.
            boolean z = false;
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            int i5 = 0;
            while (true) {
                if (z) {
                    break;
                }
                // Cancelling ends the loop without abort; try-with-resources still closes the
                // writer.
                if (this.cancelled) {
                    return;
                }
                // Pages hold 100 rows each. A page shorter than 100 is still processed, then ends
                // the loop, so a total that is an exact multiple of 100 costs one extra empty
                // query.
                ArrayList<IMMessage> queryMessageByPage = MsgDBHelper.queryMessageByPage(100, i2, true);
                i2 += 100;
                z = queryMessageByPage.size() < 100;
                if (!CollectionUtils.isEmpty(queryMessageByPage)) {
                    i3 += queryMessageByPage.size();
                    ArrayList<IMMessage> filterMessages = filterMessages(queryMessageByPage);
                    if (!CollectionUtils.isEmpty(filterMessages)) {
                        ArrayList<IMMessage> filterMsg = this.processor.filterMsg(filterMessages);
                        if (!CollectionUtils.isEmpty(filterMsg)) {
                            i4 += writeMessages(filterMsg, bufferedWriter);
                            // Progress counts raw rows read, not lines written. With a total of
                            // 1000, three pages give 300 * 100 / 1000 = 30. A new value is
                            // reported only when it is more than 5 above the last one or reaches
                            // 100. Pages that filtering empties report nothing.
                            int i6 = (i3 * 100) / i;
                            // The value is clamped to 100 because rows read can exceed the count
                            // taken in run.
                            if (i6 - i5 > 5 || i6 >= 100) {
                                if (i6 >= 100) {
                                    i6 = 100;
                                }
                                notifyProgress(i6, 1, false);
                                i5 = i6;
                            }
                        }
                    }
                }
            }
            LogFacade.debugLog(logTag, StringDecoder.decodeString("ejxiv {vmxi epp qwk xs jmpi 0 gsewx xsxep xmqi  A  ") + (System.currentTimeMillis() - this.startTime) + StringDecoder.decodeString(" 0 viepp}Gsyrx A ") + i4);
            // The writer is still open here, so this flush is needed for copyWithHeader to read
            // every line from the temp file.
            bufferedWriter.flush();
            // A count of zero means no message survived filtering or produced JSON, so nothing is
            // zipped or uploaded.
            if (i4 == 0) {
                abort(-105);
            } else {
                File file2 = outputFile;
                // The header records i4, the number of lines actually written.
                copyWithHeader(i4, file, file2);
                File zipFile = zipFile(file2);
                // zipFile and encryptFile return null only when cancelled; on failure they throw
                // instead.
                if (zipFile != null) {
                    File encryptFile = encryptFile(zipFile);
                    if (encryptFile != null) {
                        uploadFile(encryptFile);
                    }
                }
            }
        } catch (Throwable th) {
            // decode the error message
            char[] cArr = new char[30];
            // Each character from 33 to 127 is shifted by a fixed offset and wrapped into the
            // 94-character printable range; any other character is kept as it is.
            for (int i7 = 0; i7 < 30; i7++) {
                int charAt = "QmkvexmsrI|tsvxXewotvsgiww ivv".charAt(i7);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i7] = (char) charAt;
            }
            handleError(th, new String(cArr), -101);
        }
    }

    /**
     * Returns null only when cancelled. A missing or empty processor output throws, and the catch
     * reports it with -103 before rethrowing.
     */
    private File encryptFile(File file) throws Exception {
        try {
            if (this.cancelled) {
                return null;
            }
            File encrypt = this.processor.encrypt(file);
            if (!isEmptyFile(encrypt)) {
                LogFacade.debugLog(logTag, StringDecoder.decodeString("ejxiv irgv}tx 0 gsewx xsxep xmqi  A  ") + (System.currentTimeMillis() - this.startTime) + StringDecoder.decodeString("0 irgv}tx pir A ") + encrypt.length());
                // Recorded as a temp file, like the zip and the plain-text output before it.
                this.tempFiles.add(encrypt);
                return encrypt;
            }
            // Reached only when the processor's output is empty, and turned into an exception so
            // that the single catch below handles both failure paths.
            char[] cArr = new char[46];
            for (int i = 0; i < 46; i++) {
                int charAt = "irgv}tx jmpi ivv 0 jmpi rsx i|mwx sv pir mw 4 ".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i] = (char) charAt;
            }
            throw new IllegalStateException(new String(cArr));
        } catch (Exception e) {
            char[] cArr2 = new char[19];
            for (int i2 = 0; i2 < 19; i2++) {
                int charAt2 = "gywxsq ~mt jmpi ivv".charAt(i2);
                if (charAt2 <= 127 && charAt2 >= 33) {
                    charAt2 -= 37;
                    int shifted = charAt2 % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt2 = shifted + 33;
                }
                cArr2[i2] = (char) charAt2;
            }
            handleError(e, new String(cArr2), -103);
            throw e;
        }
    }

    /**
     * Starts the upload through the shared UploadTokenManager on the task's session, keeping the
     * returned handle for cancel. The result comes back only through the callbacks.
     */
    private void uploadFile(File file) {
        if (this.cancelled) {
            return;
        }
        UploadTokenManager instance = UploadTokenManager.getInstance();
        String absolutePath = file.getAbsolutePath();
        EventRequest eventRequest = this.session;
        // The fourth argument to startUpload is built character by character from a fixed table.
        char[] cArr = new char[20];
        for (int i = 0; i < 20; i++) {
            int charAt = "rmqcw}wxiqcrswcwgiri".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr[i] = (char) charAt;
        }
        this.uploadTask = instance.startUpload(absolutePath, null, eventRequest, new String(cArr), true, new UploadCallback() {
            @Override
            public void onProgress(Object obj, long j, long j2) {
                // Upload progress is capped at 95. With 50 of 100 bytes sent it reports 50; at 99
                // of 100 it reports 95.
                int i2 = (int) ((j * 100) / j2);
                if (i2 >= 95) {
                    i2 = 95;
                }
                MessageExportTask.this.notifyProgress(i2, 2, false);
            }

            @Override
            public void onStart(Object obj) {
            }

            @Override
            public void onSuccess(Object obj, String str) {
                // The string the upload returns is passed on as the payload of the export request.
                LogFacade.debugLog(MessageExportTask.this.logTag, StringDecoder.decodeString("ejxiv ytpseh jmpi  0 gsewx xsxep xmqi  A  ") + (System.currentTimeMillis() - MessageExportTask.this.startTime));
                MessageExportTask.forwardResult(MessageExportTask.this, str);
            }

            @Override
            public void onFailure(Object obj, int i2, String str) {
                // A failed upload ends the task with -104, and no request is sent.
                MessageExportTask.this.abort(-104);
            }
        });
    }

    @Override
    public void run() {
        if (this.cancelled) {
            return;
        }
        int countAllMessage = MsgDBHelper.countAllMessage();
        if (countAllMessage <= 0) {
            abort(-100);
            return;
        }
        try {
            writeMessagesToFile(countAllMessage);
        } catch (Exception e) {
            char[] cArr = new char[20];
            for (int i = 0; i < 20; i++) {
                int charAt = "tvsgiww yr ors{  ivv".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i] = (char) charAt;
            }
            // Errors that escape writeMessagesToFile are reported here with -1.
            handleError(e, new String(cArr), -1);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (this.uploadTask != null) {
            UploadTokenManager.getInstance().cancelUpload(this.uploadTask);
            this.uploadTask = null;
        }
    }

    /**
     * Writes one JSON object per line and skips any message whose JSON is empty. It returns only
     * the lines actually written, which sets the header count.
     */
    private int writeMessages(ArrayList<IMMessage> arrayList, BufferedWriter bufferedWriter) throws IOException {
        try {
            int i = 0;
            for (IMMessage iMMessage : arrayList) {
                String json = MessageCodec.toJson(iMMessage);
                if (!TextUtils.isEmpty(json)) {
                    bufferedWriter.write(json);
                    bufferedWriter.newLine();
                    i++;
                }
            }
            return i;
        } catch (IOException e) {
            // A write failure is reported with -101 and then rethrown to the caller.
            char[] cArr = new char[25];
            for (int i2 = 0; i2 < 25; i2++) {
                int charAt = "{vmxi qiwweki xs jmpi ivv".charAt(i2);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i2] = (char) charAt;
            }
            handleError(e, new String(cArr), -101);
            throw e;
        }
    }

    /**
     * The output's first line is the SdkVersionInfo JSON built from the line count, followed by
     * every line of the temp file in order.
     */
    private void copyWithHeader(int i, File file, File file2) throws Exception {
        String json = new SdkVersionInfo(i).toJson();
        try (FileInputStream fileInputStream = new FileInputStream(file);
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
             FileOutputStream fileOutputStream = new FileOutputStream(file2);
             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
             BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter)) {
            bufferedWriter.write(json);
            bufferedWriter.newLine();
            while (true) {
                // readLine drops line endings and newLine writes the platform separator, so each
                // copied line, and the header too, ends with exactly one.
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                bufferedWriter.write(readLine);
                bufferedWriter.newLine();
            }
            // Flushed before the log line, so the output is complete before zipping starts.
            bufferedWriter.flush();
            LogFacade.debugLog(logTag, StringDecoder.decodeString("ejxiv ettirh mrhi| mrjs 0 gsewx xsxep xmqi  A  ") + (System.currentTimeMillis() - this.startTime) + StringDecoder.decodeString(" 0 mrhi| mrjs A ") + json);
        } catch (Exception e) {
            char[] cArr = new char[22];
            for (int i2 = 0; i2 < 22; i2++) {
                int charAt = "ettirh mrhi| mrjs ivv ".charAt(i2);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i2] = (char) charAt;
            }
            // A failed copy is reported with -101 and rethrown, so zipping never starts.
            handleError(e, new String(cArr), -101);
            throw e;
        }
    }

    /**
     * Mirrors encryptFile: null on cancel, an exception for a missing or empty result, and
     * handleError with -102 before rethrowing. The source file's length is logged next to the zip
     * length.
     */
    private File zipFile(File file) throws Exception {
        try {
            if (this.cancelled) {
                return null;
            }
            File zip = this.processor.zip(file);
            if (!isEmptyFile(zip)) {
                LogFacade.debugLog(logTag, StringDecoder.decodeString("ejxiv ~mt 0 gsewx xsxep xmqi  A  ") + (System.currentTimeMillis() - this.startTime) + StringDecoder.decodeString(" 0 svmkmr pir A ") + file.length() + StringDecoder.decodeString(" 0 ~mt pir A ") + zip.length());
                this.tempFiles.add(zip);
                return zip;
            }
            char[] cArr = new char[43];
            for (int i = 0; i < 43; i++) {
                int charAt = "~mt jmpi ivv 0  jmpi rsx i|mwx sv pir mw 4 ".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i] = (char) charAt;
            }
            throw new IllegalStateException(new String(cArr));
        } catch (Exception e) {
            char[] cArr2 = new char[19];
            for (int i2 = 0; i2 < 19; i2++) {
                int charAt2 = "gywxsq ~mt jmpi ivv".charAt(i2);
                if (charAt2 <= 127 && charAt2 >= 33) {
                    charAt2 -= 37;
                    int shifted = charAt2 % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt2 = shifted + 33;
                }
                cArr2[i2] = (char) charAt2;
            }
            handleError(e, new String(cArr2), -102);
            throw e;
        }
    }

    /**
     * Skipped if the task was cancelled while the upload ran. The request carries the processor's
     * secret key, the upload result, extras and sessionId.
     */
    private void submitExportResult(String str) {
        if (this.cancelled) {
            return;
        }
        MsgExportRequest request = new MsgExportRequest(this.processor.secretKey(), str, this.extras, this.sessionId);
        TraceManager.getInstance().send(new PacketCallback(request) {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                LogFacade.debugLog(MessageExportTask.this.logTag, StringDecoder.decodeString("_jmrepa ejxiv wirh viuyiwx  0 gsewx xsxep xmqi  A  ") + (System.currentTimeMillis() - MessageExportTask.this.startTime) + StringDecoder.decodeString(" 0 viwypx A ") + ((int) baseResponse.getStatus()));
                // Every response, whatever its status, ends the task through abort, using the
                // server's status as the code.
                MessageExportTask.this.abort(baseResponse.getStatus());
            }
        });
    }

    /**
     * Removes entries in place and returns the same list. Every element must be an IMMessageImpl
     * or the cast throws. An entry stays only if its status is success and its type value is 0, 1,
     * 2, 3, 6 or 100.
     */
    private ArrayList<IMMessage> filterMessages(ArrayList<IMMessage> arrayList) {
        Iterator<IMMessage> it = arrayList.iterator();
        while (it.hasNext()) {
            IMMessageImpl iMMessageImpl = (IMMessageImpl) it.next();
            int value = iMMessageImpl.getMsgType().getValue();
            MsgStatusEnum status = iMMessageImpl.getStatus();
            if (status != MsgStatusEnum.success || !(value == 0 || value == 1 || value == 2 || value == 3 || value == 6 || value == 100)) {
                it.remove();
            }
        }
        return arrayList;
    }
}
