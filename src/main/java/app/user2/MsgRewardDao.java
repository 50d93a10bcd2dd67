/*
 * Declares the dao for MsgRewardInfo records; it adds nothing to BaseDao.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.MsgRewardInfo;

public interface MsgRewardDao extends BaseDao<MsgRewardInfo> {
}
