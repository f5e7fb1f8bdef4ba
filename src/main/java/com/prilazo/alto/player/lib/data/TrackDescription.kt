/*
 * Pairs a track's id and name with a hand-written serializer that writes and reads them as a
 * two-field structure. It rejects missing fields and unknown element indexes.
 */
package com.prilazo.alto.player.lib.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * An audio (SAP) or subtitle (caption) track of the playing media, as the controls page lists and
 * selects it: {"id":1,"name":"English"}.
 */
data class TrackDescription(val id: Int, val name: String) {

    companion object {
        /**
         * Callers get the one shared Serializer object here.
         */
        fun serializer(): KSerializer<TrackDescription> = Serializer
    }

    private object Serializer : KSerializer<TrackDescription> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.prilazo.alto.player.lib.data.TrackDescription") {
                element<Int>("id")
                element<String>("name")
            }

        override fun serialize(encoder: Encoder, value: TrackDescription) =
            encoder.encodeStructure(descriptor) {
                encodeIntElement(descriptor, 0, value.id)
                encodeStringElement(descriptor, 1, value.name)
            }

        override fun deserialize(decoder: Decoder): TrackDescription =
            decoder.decodeStructure(descriptor) {
                var id: Int? = null
                var name: String? = null
                // Reads elements in whatever order the input gives them until DECODE_DONE; if a
                // field appears twice, it keeps its last value.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> id = decodeIntElement(descriptor, 0)
                        1 -> name = decodeStringElement(descriptor, 1)
                        // In Kotlin, break inside when leaves the enclosing while loop.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unknown index $index")
                    }
                }
                // Both fields must have appeared. For example, {"name":"English"} alone throws for
                // the missing id.
                TrackDescription(
                    id ?: throw SerializationException("Field 'id' is required"),
                    name ?: throw SerializationException("Field 'name' is required"),
                )
            }
    }
}
