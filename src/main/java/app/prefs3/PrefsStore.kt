/*
 * Saves daily coin info as JSON into a lazily created preference store, under a key derived from a
 * literal.
 */
package app.prefs3

import app.json3.JsonUtil
import app.live.model2.DailyCoinInfo

/**
 * SharedPref存储类
 */
class PrefsStore {
    /**
     * Built by PrefsStoreFactory on the first save and reused for every later call.
     */
    private val lazyStore: Lazy<app.storage.PrefsStore> = lazy(PrefsStoreFactory)

    //region ---------------------- 存储相关 ----------------------

    fun saveData(data: DailyCoinInfo){
       var content = JsonUtil.toJson2(data)
       // 解码混淆字符串
       val chars = CharArray(14)
       for (i in 0 until 14) {
           // Each char code from 33 to 127 is shifted back by 37 and floored into 0..93 before 33
           // is added, so codes 33 to 36 wrap to 123 to 126.
           var code = "jerwcverocmrjs"[i].code
           if (code <= 127 && code >= 33) {
               code -= 37
               var rem = code % 94
               if (rem < 0) {
                   rem += 94
               }
               code = rem + 33
           }
           chars[i] = code.toChar()
       }
       lazyStore.value.put(String(chars), content)
    }


}
