package offlinesync.callback;

/**
 * The stage of an offline resource sync that a progress report is at: PARSING once the download
 * is in and its file is processed (reported at 0.99), END when the project is done (at 1.0).
 */
public enum ProgressInfo {
    PARSING,
    END
}
