package container

/**
 * The module context that app.room.util.AppUtils is built with, next to its ModuleHost. AppUtils
 * takes it in its constructor and calls nothing on it.
 */
interface ModuleContext
