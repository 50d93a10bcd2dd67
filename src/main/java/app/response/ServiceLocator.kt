/*
 * Maps a service interface class to the ServiceType given by its ServiceBinding annotation. It
 * also hands out one shared empty FormBody, built on first request.
 */
package app.response

import okhttp3.FormBody

/**
 * API 服务定位器，用于根据服务接口类获取对应的服务类型
 */
object ServiceLocator {

    private class FormBodyFactory : () -> FormBody {
        override fun invoke(): FormBody {
            return FormBody.Builder().build()
        }
    }

    /**
     * lazy with default synchronization builds the body once, and every later getFormBody call
     * returns that same instance.
     */
    private val formBodyLazy = lazy(FormBodyFactory())

    @JvmStatic
    fun <T : Any> getService(c: Class<T>): ServiceType {
        // 优先判断类上的注解
        c.getAnnotation(ServiceBinding::class.java)?.service?.let {
            return it
        }
        // 还原混淆的错误信息：可打印字符按 94 取模回移
        val chars = CharArray(34)
        for (i in 0 until 34) {
            var code = "Qmwwmrk Etm DWivzmgiEtm Errsxexmsr"[i].code
            // Only codes 33 to 127 are shifted back by 37 and wrapped mod 94 into 33 to 126. For
            // example, 40 gives 3 + 33 = 36, and 34 gives -3, then 91, then 124.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // Reached only when the class carries no ServiceBinding annotation.
        throw IllegalArgumentException(String(chars))
    }

    /**
     * 获取空的表单请求体
     */
    @JvmStatic
    fun getFormBody(): FormBody {
        return formBodyLazy.value
    }
}
