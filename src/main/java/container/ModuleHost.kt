package container

/**
 * The host that app.room.util.AppUtils is built for, handed in by the module container. AppUtils
 * takes it in its constructor and calls nothing on it.
 */
interface ModuleHost
