/*
 * Declares a Notifier implementation with an empty body that adds no members.
 */
package app.live.push;

import app.contract2.Notifier;

public final class PushCallbackImpl implements Notifier {

}
