/*
 * Passes registry.i5 two DrawableLoader instances, one keyed InputStream to Drawable and one
 * ByteBuffer to Drawable. Each gets a function that adapts its raw source: streams pass through as
 * they are, and buffers are wrapped in a ByteBufferSource.
 */
package app.drawable2

import android.content.Context
import android.graphics.drawable.Drawable
import app.registry.RegistryModule
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream
import java.nio.ByteBuffer

class DrawableModule : RegistryModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {

        registry.i5(InputStream::class.java, Drawable::class.java, DrawableLoader(context, StreamPassthrough))
        registry.i5(ByteBuffer::class.java, Drawable::class.java, DrawableLoader(context, ByteBufferLoader))
    }


    companion object {

        private val StreamPassthrough = { inputStream: InputStream ->
            inputStream
        }

        private val ByteBufferLoader = { byteBuffer: ByteBuffer ->
            ByteBufferSource().apply { buffer = byteBuffer }
        }

    }
}
