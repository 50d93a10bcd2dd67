/*
 * Wraps a single CallInviteMessage in a public final field.
 */
package app.api5;

import app.message.CallInviteMessage;

public final class ApiHolder {
    public final CallInviteMessage api;

    public ApiHolder(CallInviteMessage api) {
        this.api = api;
    }
}
