package app.evnotor

class IdleSceneCheck(
    private val scene: AuditScene,
    private val onIdle: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only IdleScene calls onIdle; a NamedScene does nothing.
        when (scene) {
            AuditScene.IdleScene -> onIdle()
            is AuditScene.NamedScene -> Unit
        }
    }
}
