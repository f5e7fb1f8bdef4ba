package com.prilazo.alto.player.domain.entities.iptv.info;

import parcel.ParcelableCreator;

import channel.ChannelItem;

import P5.e_2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import m6.A_2;
import m6.O_2;
import m6.Q_2;
import m6.a0_2;
import m6.f_2;

import o6.n_2;

/**
 * A channel entry that can travel in a Parcel or through kotlinx serialization. select is its only
 * mutable field.
 */
public final class ChannelsInfo
implements ChannelItem, Parcelable {
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<ChannelsInfo> CREATOR = new ParcelableCreator(17);
    public final String channelId;
    public final String channelName;
    public final boolean isApp;
    public final String logoUrl;
    public boolean select;
    public final String streamUrl;

    // Used by the serializer; each bit of seen marks a decoded field, the first four are required.
    public ChannelsInfo(int seen, String id, String name, String logoUrl, String url, boolean select, boolean isApp) {
        // Bits 0 to 3 stand for id, name, logoUrl and url. With seen 0x0B the logoUrl bit (4) is
        // missing, 0x0B & 0xF gives 11 instead of 15, and construction stops here.
        if (15 != (seen & 0xF)) {
            O_2.e(seen, 15, $serializer.INSTANCE.getDescriptor());
            // The throw ensures no instance is built even if the call above returns.
            throw null;
        }
        this.channelId = id;
        this.channelName = name;
        this.logoUrl = logoUrl;
        this.streamUrl = url;
        // A field absent from the input falls back to false, whatever value was passed. For
        // example, seen 0x2F keeps isApp but sets select to false.
        this.select = (seen & 0x10) == 0 ? false : select;
        this.isApp = (seen & 0x20) == 0 ? false : isApp;
    }

    public ChannelsInfo(String id, String name, String logoUrl, String url, boolean select, boolean isApp) {
        e_2.e(id, "id");
        e_2.e(name, "name");
        e_2.e(logoUrl, "logoUrl");
        e_2.e(url, "url");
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
        if (!e_2.a(this.channelId, channelsInfo.channelId)) {
            return false;
        }
        if (!e_2.a(this.channelName, channelsInfo.channelName)) {
            return false;
        }
        if (!e_2.a(this.logoUrl, channelsInfo.logoUrl)) {
            return false;
        }
        if (!e_2.a(this.streamUrl, channelsInfo.streamUrl)) {
            return false;
        }
        // Because select takes part in equals and hashCode, setSelect changes both. An instance
        // held in a hash set or used as a map key is then no longer found.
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
    public final String getName() {
        return this.channelName;
    }

    @Override
    public final int hashCode() {
        // This uses the same six fields as equals. A field dropped from equals must be dropped
        // here as well, or equal objects could hash differently.
        return Boolean.hashCode(this.isApp) + (Boolean.hashCode(this.select) + C1.a_2.b(C1.a_2.b(C1.a_2.b(this.channelId.hashCode() * 31, 31, this.channelName), 31, this.logoUrl), 31, this.streamUrl)) * 31;
    }

    @Override
    public final String toString() {
        boolean bl = this.select;
        return "ChannelsInfo(id=" + this.channelId + ", name=" + this.channelName + ", logoUrl=" + this.logoUrl + ", url=" + this.streamUrl + ", select=" + bl + ", isApp=" + this.isApp + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        e_2.e(parcel, "dest");
        // Four strings are written, then select and isApp as 1 or 0. Whatever reads this Parcel
        // has to take them in the same order.
        parcel.writeString(this.channelId);
        parcel.writeString(this.channelName);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.streamUrl);
        parcel.writeInt(this.select ? 1 : 0);
        parcel.writeInt(this.isApp ? 1 : 0);
    }

    public static final class $serializer
    implements A_2 {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The element order fixes indices 0 to 5, which are shared by deserialize, serialize,
            // childSerializers and the seen bits (bit n for index n). The true flags make select
            // and isApp optional.
            descriptor = new Q_2("com.prilazo.alto.player.domain.entities.iptv.info.ChannelsInfo", INSTANCE, 6);
            Q_2 q_2 = (Q_2)descriptor;
            q_2.m("id", false);
            q_2.m("name", false);
            q_2.m("logoUrl", false);
            q_2.m("url", false);
            q_2.m("select", true);
            q_2.m("isApp", true);
        }

        private $serializer() {
        }

        @Override
        public final ChannelsInfo deserialize(Decoder decoder) {
            e_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            l6.a_2 compositeDecoder = decoder.a(serialDescriptor);
            int seen = 0;
            boolean select = false;
            boolean isApp = false;
            String id = null;
            String name = null;
            String logoUrl = null;
            String url = null;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.u(serialDescriptor);
                switch (index) {
                    // -1 means the decoder has no more elements. An input with no fields leaves
                    // seen at 0, and the constructor rejects it.
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        // A repeated field overwrites the earlier value, and its bit is simply set
                        // again.
                        id = compositeDecoder.m(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        name = compositeDecoder.m(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        logoUrl = compositeDecoder.m(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        url = compositeDecoder.m(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        select = compositeDecoder.f(serialDescriptor, 4);
                        seen |= 0x10;
                        break;
                    }
                    case 5: {
                        isApp = compositeDecoder.f(serialDescriptor, 5);
                        seen |= 0x20;
                        break;
                    }
                    // An index outside the descriptor is not skipped; it fails the whole decode.
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.A(serialDescriptor);
            return new ChannelsInfo(seen, id, name, logoUrl, url, select, isApp);
        }

        public final void serialize(Encoder encoder, ChannelsInfo value) {
            e_2.e(encoder, "encoder");
            e_2.e(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            n_2 compositeEncoder = encoder.a(serialDescriptor);
            // Required fields are always written, in descriptor index order.
            compositeEncoder.u(serialDescriptor, 0, value.channelId);
            compositeEncoder.u(serialDescriptor, 1, value.channelName);
            compositeEncoder.u(serialDescriptor, 2, value.logoUrl);
            compositeEncoder.u(serialDescriptor, 3, value.streamUrl);
            // Optional fields are written only when not default, unless the format wants defaults.
            if (compositeEncoder.w(serialDescriptor) || value.select) {
                compositeEncoder.q(serialDescriptor, 4, value.select);
            }
            if (compositeEncoder.w(serialDescriptor) || value.isApp) {
                compositeEncoder.q(serialDescriptor, 5, value.isApp);
            }
            compositeEncoder.v(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            this.serialize(encoder, (ChannelsInfo)object);
        }

        @Override
        public final KSerializer[] childSerializers() {
            a0_2 stringSerializer = a0_2.a;
            // There is one serializer per element, in descriptor index order.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, f_2.a, f_2.a};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return O_2.b;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return ChannelsInfo.$serializer.INSTANCE;
        }
    }
}
