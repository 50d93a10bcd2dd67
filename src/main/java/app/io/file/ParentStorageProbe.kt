/*
 * Deferred lookup that returns StorageUtils.getDocumentFile for the directory one level above
 * parent, passing the context and true.
 */
package app.io.file

import android.content.Context
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ParentStorageProbe(
    val context: Context,
    val parent: File
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return StorageUtils.getDocumentFile(parent.parentFile, context, true)
    }
}
