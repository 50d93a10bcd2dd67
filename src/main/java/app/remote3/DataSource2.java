/*
 * Declares two suspend-style lookups. Each takes a Continuation and returns either its Result2 or
 * the coroutine suspension marker.
 */
package app.remote3;

import app.playback.Result2;
import app.token.ItemList2;
import app.token.TokenHandle;

public interface DataSource2 {

    /**
     * 获取免费次数相关数据
     */
    Object fetchFreeTimes(kotlin.coroutines.Continuation<? super Result2<TokenHandle>> cont);

    /**
     * 获取文案列表
     */
    Object fetchItems(long uid, kotlin.coroutines.Continuation<? super Result2<ItemList2>> cont);
}
