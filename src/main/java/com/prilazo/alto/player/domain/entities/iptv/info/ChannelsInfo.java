/*
 * Holds one channel entry (id, name, logo URL, stream URL, and the select and isApp flags) and
 * converts it to an Android Parcel and, through the nested $serializer, to and from any
 * kotlinx.serialization format. Decoding collects elements into locals and records which ones
 * arrived in a bit mask. The mask-checking constructor then rejects input that lacks any of the
 * four strings and uses false for absent flags. Encoding always writes the four strings and writes
 * each flag only when it is set or when the format asks for defaults.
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

public final class ChannelsInfo
implements ChannelInfo, Parcelable {
    public static final Companion Companion = new Companion();
    /**
     * Android finds this Creator through the CREATOR field name when reading a ChannelsInfo back
     * from a Parcel.
     */
    public static final Parcelable.Creator<ChannelsInfo> CREATOR = new ParcelableCreator(17);
    public final String channelId;
    public final String channelName;
    public final boolean isApp;
    public final String logoUrl;
    /**
     * The only mutable field. equals and hashCode both include it, so an instance held in a
     * hash-based set or map hashes differently after setSelect changes it.
     */
    public boolean select;
    public final String streamUrl;

    // Used by the serializer; each bit of seen marks a decoded field, the first four are required.
    public ChannelsInfo(int seen, String id, String name, String logoUrl, String url, boolean select, boolean isApp) {
        // Masking with 0xF keeps only the four required bits. For example, id, name and url
        // without logoUrl give seen = 1|2|8 = 11, which is not 15, so construction fails and the
        // exception reports the missing element by its descriptor name.
        if (15 != (seen & 0xF)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line is never reached; it only
            // ends the branch for Java's flow analysis.
            throw null;
        }
        this.channelId = id;
        this.channelName = name;
        this.logoUrl = logoUrl;
        this.streamUrl = url;
        // Bit 0x10 marks select and 0x20 marks isApp. When a bit is clear, the passed value is
        // ignored and false is used. With all six elements read, seen is 0x3F and both flags come
        // from the arguments.
        this.select = (seen & 0x10) == 0 ? false : select;
        this.isApp = (seen & 0x20) == 0 ? false : isApp;
    }

    /**
     * Direct-use constructor: it throws if any of the four strings is null and keeps both flags
     * exactly as passed.
     */
    public ChannelsInfo(String id, String name, String logoUrl, String url, boolean select, boolean isApp) {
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
        if (!(object instanceof ChannelsInfo)) {
            return false;
        }
        ChannelsInfo channelsInfo = (ChannelsInfo)object;
        if (!Intrinsics.areEqual(this.channelId, channelsInfo.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelName, channelsInfo.channelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, channelsInfo.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamUrl, channelsInfo.streamUrl)) {
            return false;
        }
        if (this.select != channelsInfo.select) {
            return false;
        }
        return this.isApp == channelsInfo.isApp;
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
     * Folds the fields in declaration order with multiplier 31: ((((id*31 + name)*31 + logoUrl)*31
     * + url)*31 + h(select))*31 + h(isApp). Boolean.hashCode gives 1231 for true and 1237 for
     * false, so flipping select alone shifts the result by 6*31 = 186.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isApp) + (Boolean.hashCode(this.select) + ((((this.channelId.hashCode() * 31 + this.channelName.hashCode()) * 31 + this.logoUrl.hashCode()) * 31 + this.streamUrl.hashCode()) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ChannelsInfo(id=" + this.channelId + ", name=" + this.channelName + ", logoUrl=" + this.logoUrl + ", url=" + this.streamUrl + ", select=" + this.select + ", isApp=" + this.isApp + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the four strings and then both flags as the ints 1 or 0; the Creator has to read
        // them back in this same order and with these same types.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.channelId);
        parcel.writeString(this.channelName);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.streamUrl);
        parcel.writeInt(this.select ? 1 : 0);
        parcel.writeInt(this.isApp ? 1 : 0);
    }

    /**
     * Element indices 0 to 5 are id, name, logoUrl, url, select and isApp. The descriptor, the
     * decode switch, the encode calls and childSerializers all rely on this numbering, so they
     * must change together.
     */
    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            descriptor = new PluginGeneratedSerialDescriptor("com.prilazo.alto.player.domain.entities.iptv.info.ChannelsInfo", INSTANCE, 6);
            PluginGeneratedSerialDescriptor generatedDescriptor = (PluginGeneratedSerialDescriptor)descriptor;
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("logoUrl", false);
            generatedDescriptor.addElement("url", false);
            generatedDescriptor.addElement("select", true);
            generatedDescriptor.addElement("isApp", true);
        }

        private $serializer() {
        }

        @Override
        public final ChannelsInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Bit n is set when element n is read. If a key appears twice, the later value wins
            // and the bit is simply set again.
            int seen = 0;
            boolean select = false;
            boolean isApp = false;
            String id = null;
            String name = null;
            String logoUrl = null;
            String url = null;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order. DECODE_DONE ends the loop, and any index
                // outside 0 to 5 throws UnknownFieldException.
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
                        select = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                        seen |= 0x10;
                        break;
                    }
                    case 5: {
                        isApp = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                        seen |= 0x20;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Required-field checking happens only here, inside the constructor, after the
            // structure has been fully consumed.
            return new ChannelsInfo(seen, id, name, logoUrl, url, select, isApp);
        }

        public final void serialize(Encoder encoder, ChannelsInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.channelId);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.channelName);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.logoUrl);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.streamUrl);
            // Optional fields are written only when not default, unless the format wants defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.select) {
                // For example, a false select under a format that skips defaults leaves no select
                // key. Decoding then leaves bit 0x10 clear, so the constructor restores false.
                compositeEncoder.encodeBooleanElement(serialDescriptor, 4, value.select);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.isApp) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 5, value.isApp);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            this.serialize(encoder, (ChannelsInfo)object);
        }

        /**
         * These must line up with descriptor indices 0 to 5: four strings, then two booleans.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
            return ChannelsInfo.$serializer.INSTANCE;
        }
    }
}
