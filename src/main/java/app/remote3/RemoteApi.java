/*
 * Public interface that adds nothing beyond getMessageSender, inherited from
 * MessageSenderProvider.
 */
package app.remote3;

public interface RemoteApi extends MessageSenderProvider {
}
