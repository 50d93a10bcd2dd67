/*
 * Lazily builds four AbTestGate instances that share one RpcApi and one ConcurrentHashMap of Frame
 * values; each uses a different decoded key and false.
 */
package app.block

import app.messages.Frame
import app.rpc3.PrimaryServiceHolder
import app.rpc3.RpcApi
import app.strings.StringTable.ReviewConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * 按键名延迟创建 AbTestGate 实例，所有实例共享同一个缓存
 */
object Providers {
    
    val sessionCache = ConcurrentHashMap<String, Frame>()
    /**
     * Cast to RpcApi at the first access of any gate; a different holder type fails there with
     * ClassCastException.
     */
    val defaultProvider = lazy { PrimaryServiceHolder.getInstance() }
    
    val sessionProvider = lazy<AbTestGate> {
        AbTestGate(defaultProvider.value as RpcApi, sessionCache, ReviewConfig.decodeString("efcgeqivectivqmwwmsr"), false)
    }
    
    val tokenProvider = lazy<AbTestGate> {
        AbTestGate(defaultProvider.value as RpcApi, sessionCache, ReviewConfig.decodeString("efceyxscpmzicxmgoix"), false)
    }
    
    val userProvider = lazy<AbTestGate> {
        AbTestGate(defaultProvider.value as RpcApi, sessionCache, ReviewConfig.decodeString("efcerglsvcmrgsqmrkcwqeppivcvinigxcfxr"), false)
    }
    
    val configProvider = lazy<AbTestGate> {
        AbTestGate(defaultProvider.value as RpcApi, sessionCache, ReviewConfig.decodeString("efcywivcjeoicmrgsqmrkckeppiv}"), false)
    }
    
    /**
     * Consults only the session gate, creating it and the shared service on first call, and
     * returns its isEnabled result typed as Any.
     */
    suspend fun fetchSession(): Any {
        return sessionProvider.value.isEnabled()
    }
    
}
