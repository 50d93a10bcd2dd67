/*
 * A contract with an active-state query and a reset that returns a boolean.
 */
package app.input;

import FormatUtil.CallBizInfo;

public interface KeyFilter extends CallBizInfo
{
    boolean isActive();

    boolean reset();
}
