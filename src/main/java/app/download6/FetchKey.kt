package app.download6

/**
 * One resource to download through TaskQueue: its URL ([name], the queue's key) and the tag of
 * what asked for it (a gift, a car, a decoration ...). Equal keys are queued once.
 */
data class FetchKey(val name: String?, val tag: String)
