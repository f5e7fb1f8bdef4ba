/*
 * Caption settings made of an enabled flag and a size, which can be written to a Parcel and
 * serialized with kotlinx.serialization. The defaults are false and MEDIUM. The no-argument
 * constructor uses them, deserialization fills them in for fields that are absent, and
 * serialization skips fields that still hold them. writeToParcel writes the flag as an int and
 * then the size's constant name.
 */
package com.prilazo.alto.player.common.entities.player;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ClosedCaption implements Parcelable {
    /**
     * Slot 0 is null because childSerializers uses BooleanSerializer for the flag; slot 1 holds
     * the enum serializer.
     */
    public static final KSerializer[] $childSerializers;
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<ClosedCaption> CREATOR = new ParcelCreator(14);
    public final boolean enabled;
    public final ClosedCaptionSize size;

    public ClosedCaption() {
        this(false, ClosedCaptionSize.MEDIUM);
    }

    // Used by the deserializer; bits in seenFields mark which fields were read.
    public ClosedCaption(int seenFields, boolean enabled, ClosedCaptionSize closedCaptionSize) {
        // seenFields 2 means only size was read, so enabled becomes false; seenFields 0 gives
        // false and MEDIUM.
        if ((seenFields & 1) == 0) {
            enabled = false;
        }
        this.enabled = enabled;
        if ((seenFields & 2) == 0) {
            this.size = ClosedCaptionSize.MEDIUM;
        } else {
            this.size = closedCaptionSize;
        }
    }

    public ClosedCaption(boolean enabled, ClosedCaptionSize size) {
        // A null size throws here instead of being stored.
        Intrinsics.checkNotNullParameter(size, "size");
        this.enabled = enabled;
        this.size = size;
    }

    static {
        ClosedCaptionSize[] values = ClosedCaptionSize.values();
        Intrinsics.checkNotNullParameter(values, "values");
        // The enum serializer is keyed by the fully qualified enum name and the constants in
        // declaration order.
        $childSerializers = new KSerializer[]{null, new EnumSerializer("com.prilazo.alto.player.common.entities.player.ClosedCaptionSize", values)};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClosedCaption)) {
            return false;
        }
        ClosedCaption closedCaption = (ClosedCaption) other;
        return this.enabled == closedCaption.enabled && this.size == closedCaption.size;
    }

    @Override
    public int hashCode() {
        // 31 times the flag's hash plus the size's hash, where Boolean.hashCode gives 1231 for
        // true and 1237 for false.
        return this.size.hashCode() + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public String toString() {
        return "ClosedCaption(enabled=" + this.enabled + ", size=" + this.size + ")";
    }

    @Override 
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "dest");
        // The flag goes first as 1 or 0, then the size's name. Whatever reads the parcel must use
        // the same order, and renaming a constant breaks parcels already written.
        out.writeInt(this.enabled ? 1 : 0);
        out.writeString(this.size.name());
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor has two elements, both added as optional because each has a default.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.prilazo.alto.player.common.entities.player.ClosedCaption", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("enabled", true);
            pluginGeneratedSerialDescriptor.addElement("size", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE, ClosedCaption.$childSerializers[1]};
        }

        @Override 
        public ClosedCaption deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = ClosedCaption.$childSerializers;
            ClosedCaptionSize closedCaptionSize = null;
            int seenFields = 0;
            boolean enabled = false;
            boolean readingFields = true;
            while (readingFields) {
                // Fields may arrive in any order, and a repeated index overwrites the earlier
                // value; for size, the previous value is passed to the decoder.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    readingFields = false;
                } else if (index == 0) {
                    enabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    closedCaptionSize = (ClosedCaptionSize) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], closedCaptionSize);
                    seenFields |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // For input holding only size, seenFields is 2, so enabled falls back to false.
            return new ClosedCaption(seenFields, enabled, closedCaptionSize);
        }

        @Override 
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, ClosedCaption value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Fields equal to their defaults are written only when the encoder asks for defaults.
            boolean encodeEnabledDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0);
            boolean enabled = value.enabled;
            // A false flag is left out unless the encoder asks for defaults, and decoding then
            // restores it as false.
            if (encodeEnabledDefault || enabled) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 0, enabled);
            }
            boolean encodeSizeDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1);
            ClosedCaptionSize size = value.size;
            // The enum is compared by identity, so only LARGE and SMALL are written by default.
            if (encodeSizeDefault || size != ClosedCaptionSize.MEDIUM) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, ClosedCaption.$childSerializers[1], size);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts before delegating, so a value of another type throws ClassCastException.
            serialize(encoder, (ClosedCaption) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
