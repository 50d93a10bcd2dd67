/*
 * Supplies, through aK, the decoded text of the statement that AccountDao.deleteByUid runs with
 * one uid argument.
 */
package app.user2;

import app.strings.ReviewConfig;

public final class AccountClearStatement extends bPU.xK_2 {
    public AccountClearStatement(bPU.tl_2 roomDB) {
        super(roomDB);
    }

    @Override
    public final String aK() {
        ReviewConfig.decodeString("hipixi jvsq eggsyrxcmrjs {livi ymhA,C-");
        return ReviewConfig.decodeString("hipixi jvsq eggsyrxcmrjs {livi ymhA,C-");
    }
}
