package app.call.actions

/**
 * 空操作动作类
 * <p>
 * 该单例对象实现了(() -> Unit）接口，不执行任何操作。
 * </p>
 */
object NoOpAction : () -> Unit {
    // 空方法实现，不执行任何操作
	override fun invoke() {}
}
