/*
 * Deferred lookup that returns StorageUtils.getDocumentFile for the directory containing file,
 * passing the context and true.
 */
package app.io.file

import android.content.Context
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ParentDirLookup(
    val context: Context,
    val file: File
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return StorageUtils.getDocumentFile(file.parentFile, context, true)
    }
}
