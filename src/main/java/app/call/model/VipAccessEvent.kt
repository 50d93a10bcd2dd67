package app.call.model

/** Posted when a screen needs VIP access. */
class VipAccessEvent
