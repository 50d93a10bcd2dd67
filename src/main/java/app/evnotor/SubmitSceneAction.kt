package app.evnotor

class SubmitSceneAction(
    private val onSubmit: (AuditAction) -> Unit,
    private val scene: AuditScene,
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the scene is a NamedScene.
        onSubmit(
            AuditAction.UrlAction(
                url = (scene as AuditScene.NamedScene).title,
            ),
        )
    }
}
