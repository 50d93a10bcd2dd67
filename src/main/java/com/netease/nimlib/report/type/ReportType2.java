package com.netease.nimlib.report.type;

/**
 * The kinds of info report (ReportHelper.sendInfoReport): a storage or file operation of the SDK,
 * or a digest, that failed on this device.
 */
public enum ReportType2 {
    STORAGE,
    FILE_CREATE,
    FILE_DELETE,
    FILE_RENAME,
    FILE_COPY,
    FILE_SAVE_BITMAP,
    CREATE_FILE_FAILED,
    TRIM_FILE_FAILED,
    DIGEST_ERROR
}
