/*
 * Each launch runs the stored block through runWithPriority at UserInput priority.
 */
package app.room.query

class UserInputLauncher(
    private val inputHandler: HeaderBinding,
    private val block: suspend AvatarFragment.() -> Unit
) {
    suspend fun launch() {
        inputHandler.runWithPriority(
            TextFormatter.Priority.UserInput,
            block
        )
    }
}
