package app.model4

import app.store2.StoredRecord

/** One reward of the new-user tasks; [afterRecharge] when it is given only after a recharge. */
data class Status2(
    @JvmField val record: StoredRecord?,
    @JvmField val afterRecharge: Boolean,
)
