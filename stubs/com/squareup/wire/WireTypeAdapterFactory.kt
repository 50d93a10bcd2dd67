/*
 * Gives Gson one adapter per concrete Wire message class. `create` builds a runtime message
 * adapter for the class, and `GsonJsonIntegration` turns each of its fields into a Gson adapter in
 * field order. `MessageTypeAdapter` writes the fields through those adapters, and it reads by
 * mapping each JSON name, or its alternate name, to that field's index in the builder.
 */
package com.squareup.wire

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.wire.internal.JsonFormatter
import com.squareup.wire.internal.JsonIntegration
import com.squareup.wire.internal.RuntimeMessageAdapter
import com.squareup.wire.internal.createRuntimeMessageAdapter
import java.lang.reflect.Type

/**
 * Stand-in for wire-gson-support's WireTypeAdapterFactory: no registry serves that module for
 * Wire 4 (only 2.2.0, built on Wire 2). Reads and writes Wire messages as proto3 JSON (the fields'
 * JSON names, 64-bit numbers as strings, enums by name) on top of wire-runtime's own JSON support
 * (RuntimeMessageAdapter and JsonIntegration), which builds Kotlin messages through their
 * constructors.
 */
class WireTypeAdapterFactory @JvmOverloads constructor(
    private val typeUrlToAdapter: Map<String, ProtoAdapter<*>> = mapOf(),
    private val writeIdentityValues: Boolean = false,
) : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // The library's factory gives `AnyMessage` its own adapter built on `typeUrlToAdapter`,
        // and it also serves `WireEnum` types. This stub does neither and never reads
        // `typeUrlToAdapter`. Returning null here leaves those types to Gson's other factories.
        if (!Message::class.java.isAssignableFrom(rawType) || rawType == Message::class.java) return null
        val messageAdapter = runtimeAdapter<Nothing, Nothing>(rawType, writeIdentityValues)
        val jsonAdapters = GsonJsonIntegration.jsonAdapters(messageAdapter, gson)
        return MessageTypeAdapter(messageAdapter, jsonAdapters).nullSafe() as TypeAdapter<T>
    }

    @Suppress("UNCHECKED_CAST")
    private fun <M : Message<M, B>, B : Message.Builder<M, B>> runtimeAdapter(type: Class<*>, writeIdentityValues: Boolean) =
        createRuntimeMessageAdapter(type as Class<M>, writeIdentityValues, type.classLoader) as RuntimeMessageAdapter<Any, Any>

    private class MessageTypeAdapter(
        private val messageAdapter: RuntimeMessageAdapter<Any, Any>,
        private val jsonAdapters: List<TypeAdapter<Any?>>,
    ) : TypeAdapter<Any>() {
        override fun write(out: JsonWriter, message: Any) {
            out.beginObject()
            messageAdapter.writeAllFields(message, jsonAdapters, null) { name, value, jsonAdapter ->
                out.name(name)
                jsonAdapter!!.write(out, value)
            }
            out.endObject()
        }

        override fun read(input: JsonReader): Any {
            val builder = messageAdapter.newBuilder()
            input.beginObject()
            while (input.hasNext()) {
                val name = input.nextName()
                var index = messageAdapter.jsonNames.indexOf(name)
                if (index == -1) index = messageAdapter.jsonAlternateNames.indexOf(name)
                if (index == -1) {
                    input.skipValue()
                    continue
                }
                val value = jsonAdapters[index].read(input) ?: continue
                messageAdapter.fieldBindingsArray[index].set(builder, value)
            }
            input.endObject()
            @Suppress("UNCHECKED_CAST")
            return (builder as Message.Builder<*, *>).build()
        }
    }

    /** Hands wire-runtime's field adapters to Gson's type adapters. */
    private object GsonJsonIntegration : JsonIntegration<Gson, TypeAdapter<Any?>>() {
        @Suppress("UNCHECKED_CAST")
        override fun frameworkAdapter(framework: Gson, type: Type): TypeAdapter<Any?> =
            (framework.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>).nullSafe()

        override fun listAdapter(elementAdapter: TypeAdapter<Any?>): TypeAdapter<Any?> =
            object : TypeAdapter<Any?>() {
                override fun write(out: JsonWriter, value: Any?) {
                    out.beginArray()
                    for (element in value as List<*>) elementAdapter.write(out, element)
                    out.endArray()
                }

                override fun read(input: JsonReader): Any? {
                    val result = mutableListOf<Any?>()
                    input.beginArray()
                    while (input.hasNext()) result.add(elementAdapter.read(input))
                    input.endArray()
                    return result
                }
            }.nullSafe()

        override fun mapAdapter(framework: Gson, keyFormatter: JsonFormatter<*>, valueAdapter: TypeAdapter<Any?>): TypeAdapter<Any?> =
            object : TypeAdapter<Any?>() {
                override fun write(out: JsonWriter, value: Any?) {
                    out.beginObject()
                    @Suppress("UNCHECKED_CAST")
                    for ((key, element) in value as Map<Any?, Any?>) {
                        out.name((keyFormatter as JsonFormatter<Any?>).toStringOrNumber(key).toString())
                        valueAdapter.write(out, element)
                    }
                    out.endObject()
                }

                override fun read(input: JsonReader): Any? {
                    val result = LinkedHashMap<Any?, Any?>()
                    input.beginObject()
                    while (input.hasNext()) {
                        val key = keyFormatter.fromString(input.nextName())
                        result[key] = valueAdapter.read(input)
                    }
                    input.endObject()
                    return result
                }
            }.nullSafe()

        @Suppress("UNCHECKED_CAST")
        override fun structAdapter(framework: Gson): TypeAdapter<Any?> =
            (framework.getAdapter(Any::class.java) as TypeAdapter<Any?>).nullSafe()

        override fun formatterAdapter(jsonStringAdapter: JsonFormatter<*>): TypeAdapter<Any?> =
            object : TypeAdapter<Any?>() {
                override fun write(out: JsonWriter, value: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    when (val written = (jsonStringAdapter as JsonFormatter<Any?>).toStringOrNumber(value)) {
                        is Number -> out.value(written)
                        else -> out.value(written.toString())
                    }
                }

                override fun read(input: JsonReader): Any? {
                    // Numbers are read as their text, which every formatter parses.
                    val text = if (input.peek() == JsonToken.BOOLEAN) input.nextBoolean().toString() else input.nextString()
                    return jsonStringAdapter.fromString(text)
                }
            }.nullSafe()
    }
}
