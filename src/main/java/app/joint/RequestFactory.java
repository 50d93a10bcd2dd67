/*
 * Implements StringConverter by wrapping each input string in a new RequestParams, with no other
 * processing.
 */
package app.joint;

import app.config3.StringConverter;

import app.tracking3.RequestParams;

public final class RequestFactory implements StringConverter {
    @Override // app.config3.StringConverter
    public final RequestParams convert(String str) {
        return new RequestParams(str);
    }
}
