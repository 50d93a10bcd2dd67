/*
 * Package-private interface with one accessor for the MessageSender, which RemoteApi inherits.
 */
package app.remote3;

interface MessageSenderProvider {

    MessageSender getMessageSender();
}
