/*
 * Shared no-op callback that accepts a Boolean, ignores it and returns nothing.
 */
package app.block

/**
 * 空操作的布尔回调
 */
object BooleanSink : (Boolean) -> Unit {
    
    override fun invoke(value: Boolean) {
        // 空操作，不执行任何逻辑
    }
}
