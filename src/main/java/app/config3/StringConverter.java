/*
 * Contract for turning one string argument, named jsonString, into RequestParams.
 */
package app.config3;

import app.tracking3.RequestParams;

public interface StringConverter {
    RequestParams convert(String jsonString);
}
