package app.evnotor

/**
 * Either idle or a named scene, whose title SubmitSceneAction sends as a URL.
 */
sealed interface AuditScene {
    data object IdleScene : AuditScene

    data class NamedScene(
        val title: String,
        val body: String,
    ) : AuditScene
}
