/*
 * Wraps one nullable String-to-Boolean map; equality and hashing depend on that map alone, and a
 * null map hashes to 0.
 */
package com.syradex.lib.offline_resource.model

import strings.StringDecoder

//包的迁移信息
data class MigrateInfo(
    var migrateMap : Map<String, Boolean>? = null
) {

    override fun equals(other : Any?) : Boolean {
        if(this === other) return true
        if(other is MigrateInfo) {
            return migrateMap == other.migrateMap
        }
        return false
    }

    override fun hashCode() : Int = migrateMap?.hashCode() ?: 0

    /**
     * A null map prints as null.
     */
    override fun toString() : String =
        StringDecoder.decode("QmkvexiMrjs,qmkvexiQetA") + migrateMap + StringDecoder.decode("-")
}
