/*
 * Pairs an IssueReport with a result code and optional message. A code of zero means success, and
 * the single-argument constructor builds a status with code zero.
 */
package app.analytics2

public data class DetectIssueStatus(
    val issue: IssueReport,
    val code: Int,
    val msg: String?
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetectIssueStatus) return false
        if (issue != other.issue) return false
        if (code != other.code) return false
        if (msg != other.msg) return false
        return true
    }

    /**
     * A null msg adds 0 through Kotlin's nullable hashCode, so hashing never throws.
     */
    public override fun hashCode(): Int = ((issue.hashCode() * 31 + code) * 31 + (msg.hashCode()))

    public override fun toString(): String {
        return "DetectIssueStatus(issue=$issue, code=$code, msg=$msg)"
    }

    public constructor(report: IssueReport) : this(report, 0, "")

    public fun isSuccess(): Boolean {
        return code == 0
    }
}
