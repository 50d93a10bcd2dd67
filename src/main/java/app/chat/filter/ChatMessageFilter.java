/*
 * Decides which chat messages a FilterList keeps, judging each by its attachment type through one
 * shared instance.
 */
package app.chat.filter;

import com.netease.nim.uikit.business.session.module.list.FilterList;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.message.CallInviteMessage;
import app.message.CallMessage;
import app.message.CallSessionMessage;

/**
 * 聊天消息过滤器
 * 
 * 规则：
 * 1. CallMessage：action=3 或 isFromService() 时显示
 * 2. 过滤掉：CallSessionMessage、CallInviteMessage
 * 3. 其他消息显示
 */
public final class ChatMessageFilter implements FilterList.IFilter {

    public static final ChatMessageFilter INSTANCE = new ChatMessageFilter();

    /**
     * 判断消息是否需要显示
     * 
     * @param obj 消息对象
     * @return true=显示，false=过滤
     */
    @Override
    public final boolean isValid(Object obj) {
        // A non-IMMessage object makes this cast throw ClassCastException, while null passes the
        // cast.
        IMMessage iMMessage = (IMMessage) obj;
        
        // 空消息视为有效
        if (iMMessage == null) {
            return true;
        }

        // A message without an attachment matches none of the checks and is kept.
        Object attachment = iMMessage.getAttachment();
        
        // Example: a CallMessage with action 2 that is not from the service is hidden. With action
        // 3 it always shows.
        if (attachment instanceof CallMessage) {
            return ((CallMessage) attachment).getAction() == 3 
                    || ((CallMessage) attachment).isFromService();
        }
        
        // 过滤掉会话消息和邀请消息
        if (attachment instanceof CallSessionMessage 
                || attachment instanceof CallInviteMessage) {
            return false;
        }
        
        // 其他消息默认显示
        return true;
    }
}
