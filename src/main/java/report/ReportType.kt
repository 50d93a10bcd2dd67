package report

/** The PK stage a report is sent for; [id] goes into the report as its stage. */
enum class ReportType(val id: String) {
    PK_MATCHING("pk_matching"),
    PK_LINK_MATCHING("pk_link_matching"),
    PK_RESULT("pk_result"),
    PK_START("pk_start"),
    PK_AGAIN_START("pk_again_start"),
}
