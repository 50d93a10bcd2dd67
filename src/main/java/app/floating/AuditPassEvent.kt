package app.floating

/** Posted when an audit of the user passed; auditType tells which audit. */
class AuditPassEvent(val uid: String?, val auditType: String?)
