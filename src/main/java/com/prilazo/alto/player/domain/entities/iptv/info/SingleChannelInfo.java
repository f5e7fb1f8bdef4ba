/*
 * Holds one channel entry with the same six fields as ChannelsInfo, but its kotlinx.serialization
 * form carries only five: the four required strings and the optional isApp flag. A Parcel round
 * trip writes all six fields and keeps the selection. A serializer round trip drops it, because
 * the decoding constructor sets select to true. Decoding gathers elements into locals with a bit
 * mask of seen indices, and the mask-checking constructor rejects input that lacks any string. The
 * Companion exposes the single serializer instance.
 */
package com.prilazo.alto.player.domain.entities.iptv.info;

import parcel.ParcelableCreator;

import com.prilazo.alto.player.common.entities.player.ChannelInfo;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SingleChannelInfo
implements ChannelInfo, Parcelable {
    public static final Companion Companion = new Companion();
    /**
     * Android finds this Creator through the CREATOR field name when reading a SingleChannelInfo
     * back from a Parcel.
     */
    public static final Parcelable.Creator<SingleChannelInfo> CREATOR = new ParcelableCreator(18);
    public final String channelId;
    public final String channelName;
    public final boolean isApp;
    public final String logoUrl;
    /**
     * Mutable and included in equals and hashCode, so setSelect changes both results.
     */
    public boolean select;
    public final String streamUrl;

    // Used by the serializer; each bit of seen marks a decoded field, the first four are required.
    // The selection is not serialized, a decoded channel starts selected.
    public SingleChannelInfo(int seen, String id, String name, String logoUrl, String url, boolean isApp) {
        // With all five elements read, seen is 0x1F, which masks to 15 and passes. Without url it
        // is 1|2|4|0x10 = 0x17, which masks to 7 and throws.
        if (15 != (seen & 0xF)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channelId = id;
        this.channelName = name;
        this.logoUrl = logoUrl;
        this.streamUrl = url;
        // This is set regardless of input. An instance encoded with select false decodes with
        // select true and so is not equal to the value that was encoded.
        this.select = true;
        // Here 0x10 is the isApp bit because isApp is element 4; in ChannelsInfo the same bit
        // means select.
        this.isApp = (seen & 0x10) == 0 ? false : isApp;
    }

    /**
     * Throws if any of the four strings is null and keeps both flags exactly as passed, including
     * select, which the serializer never carries.
     */
    public SingleChannelInfo(String id, String name, String logoUrl, String url, boolean select, boolean isApp) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        this.channelId = id;
        this.channelName = name;
        this.logoUrl = logoUrl;
        this.streamUrl = url;
        this.select = select;
        this.isApp = isApp;
    }

    @Override
    public final String getId() {
        return this.channelId;
    }

    @Override
    public final String getUrl() {
        return this.streamUrl;
    }

    @Override
    public final boolean isSelect() {
        return this.select;
    }

    @Override
    public final String getLogoUrl() {
        return this.logoUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SingleChannelInfo)) {
            return false;
        }
        SingleChannelInfo singleChannelInfo = (SingleChannelInfo)object;
        if (!Intrinsics.areEqual(this.channelId, singleChannelInfo.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelName, singleChannelInfo.channelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, singleChannelInfo.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamUrl, singleChannelInfo.streamUrl)) {
            return false;
        }
        if (this.select != singleChannelInfo.select) {
            return false;
        }
        return this.isApp == singleChannelInfo.isApp;
    }

    @Override
    public final void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public final boolean isApp() {
        return this.isApp;
    }

    @Override
    public final String getName() {
        return this.channelName;
    }

    /**
     * Uses the same fold as ChannelsInfo. With both flags false, the last two steps add 1237*31 +
     * 1237 to the string part multiplied by 961.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isApp) + (Boolean.hashCode(this.select) + ((((this.channelId.hashCode() * 31 + this.channelName.hashCode()) * 31 + this.logoUrl.hashCode()) * 31 + this.streamUrl.hashCode()) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "SingleChannelInfo(id=" + this.channelId + ", name=" + this.channelName + ", logoUrl=" + this.logoUrl + ", url=" + this.streamUrl + ", select=" + this.select + ", isApp=" + this.isApp + ")";
    }

    /**
     * Unlike the serializer, this also writes select, as 1 or 0 after the strings; the Creator
     * must read fields in this order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.channelId);
        parcel.writeString(this.channelName);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.streamUrl);
        parcel.writeInt(this.select ? 1 : 0);
        parcel.writeInt(this.isApp ? 1 : 0);
    }

    /**
     * Element indices 0 to 4 are id, name, logoUrl, url and isApp, with no select element. The
     * descriptor, decode switch, encode calls and childSerializers must agree on this numbering.
     */
    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            descriptor = new PluginGeneratedSerialDescriptor("com.prilazo.alto.player.domain.entities.iptv.info.SingleChannelInfo", INSTANCE, 5);
            PluginGeneratedSerialDescriptor generatedDescriptor = (PluginGeneratedSerialDescriptor)descriptor;
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("logoUrl", false);
            generatedDescriptor.addElement("url", false);
            // Marked optional, so isApp may be absent on input and omitted on output.
            generatedDescriptor.addElement("isApp", true);
        }

        private $serializer() {
        }

        @Override
        public final SingleChannelInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Bit n is set when element n is read; a repeated key overwrites the earlier value.
            int seen = 0;
            boolean isApp = false;
            String id = null;
            String name = null;
            String logoUrl = null;
            String url = null;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order; an index outside 0 to 4 throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        logoUrl = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        url = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        isApp = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                        seen |= 0x10;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // No select value is passed; the constructor supplies true.
            return new SingleChannelInfo(seen, id, name, logoUrl, url, isApp);
        }

        public final void serialize(Encoder encoder, SingleChannelInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.channelId);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.channelName);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.logoUrl);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.streamUrl);
            // The optional field is written only when not default, unless the format wants defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.isApp) {
                // For example, a false isApp under a format that skips defaults leaves the key
                // out, and decoding then restores false because bit 0x10 stays clear.
                compositeEncoder.encodeBooleanElement(serialDescriptor, 4, value.isApp);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            this.serialize(encoder, (SingleChannelInfo)object);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Must match descriptor indices 0 to 4: four strings, then one boolean.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the one shared $serializer instance.
         */
        public final KSerializer serializer() {
            return SingleChannelInfo.$serializer.INSTANCE;
        }
    }
}
