package app.jsbridge.provider

/**
 * Bridge methods that another module serves, registered with RalraTia under the default name;
 * JsBridge answers isSupportMethod with them besides its own handlers.
 */
interface MethodProvider {
    fun supportedMethods(): List<String>?
}
