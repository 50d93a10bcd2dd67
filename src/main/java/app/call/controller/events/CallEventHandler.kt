/*
 * Applies call events to a CallEventHost: each known status either updates the chat fragment, puts
 * the parameter into the error state, or sets the foreground state and refreshes playback. An
 * unknown status leaves the host unchanged.
 */
package app.call.controller.events

/**
 * 根据事件名更新宿主的状态
 */
class CallEventHandler(
  private val host : CallEventHost
) : (String, String) -> Unit {

	override fun invoke(status: String, param: String) {
		// 先比较哈希值，再与还原后的字面量比较
		when (status.hashCode()) {
			// The hash only narrows the choice; the equality check against the decoded literal
			// keeps another string with the same hash from running the branch.
			3045982 ->
				if (decodeLiteral("gepp") == status) {
					host.fragment?.chatFragment?.setCallFrom()
				}

			3443508 ->
				if (decodeLiteral("tpe}") == status) {
					host.errorState.value = param
				}

			94756344 ->
				if (decodeLiteral("gpswi") == status) {
					host.foregroundState.value = true
					host.updatePlayState()
				}

		}
	}

	// 还原混淆的字面量：可打印字符按 94 循环位移
	private fun decodeLiteral(encoded: String): String {
		val chars = CharArray(encoded.length)
		for (i in encoded.indices) {
			var code = encoded[i].code
			// Only codes 33 to 127 are rotated, and other characters are copied as they are. For
			// example, 33 becomes -4, which stays -4 after % in Kotlin, then 90 after adding 94,
			// then 123.
			if (code <= 127 && code >= 33) {
				code -= 37
				var shifted = code % 94
				if (shifted < 0) {
					shifted += 94
				}
				code = shifted + 33
			}
			chars[i] = code.toChar()
		}
		return String(chars)
	}

}
