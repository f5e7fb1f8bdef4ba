package com.prilazo.alto.player.domain.entities.iptv;

import P5.e_2;

import P1.ChannelItem;
import P1.ChannelPlaylist;

import D5.i;

import C5.LazyValue;

import I2.LazyInitializer;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilazo.alto.player.common.entities.player.ClosedCaption;
import com.prilazo.alto.player.domain.entities.iptv.info.ChannelsInfo;
import com.prilazo.alto.player.domain.entities.iptv.info.SingleChannelInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import m6.A_2;
import m6.O_2;
import m6.Q_2;
import m6.a0_2;
import m6.c_2;

import o6.n_2;

/**
 * Base for the two playlist shapes: Channels holds a list of entries, Single holds exactly one;
 * navigation and parceling are defined per subclass.
 */
public abstract class Channel implements ChannelPlaylist, Parcelable {
    public static final Companion Companion = new Companion();
    // Serializer for Channel, created on first use.
    public static final Object serializerLazy = kotlin.a_2.b(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(2));
    public final String scheme;
    public final ClosedCaption closedCaption;

    public static final class Channels extends Channel {
        public final String scheme2;
        public final ClosedCaption closedCaption2;
        public final List list;
        public final String mode;
        /**
         * Only index 2 (list) needs a serializer built here; the other slots stay null and
         * $serializer.childSerializers supplies them.
         */
        public static final KSerializer[] childSerializers = {null, null, new c_2(ChannelsInfo.$serializer.INSTANCE), null};
        public static final Companion Companion = new Companion();
        public static final Parcelable.Creator<Channels> CREATOR = new ChannelsCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Channels)) {
                return false;
            }
            Channels channels = (Channels) obj;
            String str = channels.scheme2;
            // Only scheme2, closedCaption2 and list take part in equality and in hashCode; mode is
            // ignored by both.
            return e_2.a(this.scheme2, str) && e_2.a(this.closedCaption2, channels.closedCaption2) && e_2.a(this.list, channels.list);
        }

        @Override
        public final String getMode() {
            return this.mode;
        }

        @Override
        public final int hashCode() {
            return this.list.hashCode() + ((this.closedCaption2.hashCode() + (this.scheme2.hashCode() * 31)) * 31);
        }

        /**
         * Used by ChannelsCreator; mode always starts as "MultiCast" here, since it is not stored
         * in the parcel.
         */
        public Channels(String str, ClosedCaption closedCaption, ArrayList arrayList) {
            e_2.e(str, "sc");
            e_2.e(closedCaption, "cc");
            super(str, closedCaption, 0);
            this.scheme2 = str;
            this.closedCaption2 = closedCaption;
            this.list = arrayList;
            this.mode = "MultiCast";
        }

        // Used by the serializer; the bit mask marks which fields were present.
        public Channels(int seenMask, String str, ClosedCaption closedCaption, List list, String str2) {
            // Bits 1, 2 and 4 (scheme, closedCaption, list) are required, bit 8 (mode) is
            // optional; e.g. mask 11 gives 11 & 7 = 3, so list is reported missing.
            if (7 != (seenMask & 7)) {
                O_2.e(seenMask, 7, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            // The decoded scheme and closedCaption go to the base fields, which are the ones
            // serialize writes back out.
            super(str, closedCaption);
            this.scheme2 = "";
            this.closedCaption2 = new ClosedCaption();
            this.list = list;
            if ((seenMask & 8) == 0) {
                this.mode = "MultiCast";
            } else {
                this.mode = str2;
            }
        }

        /**
         * Picks the first entry whose select flag is set, else falls back to i.W(list); entries
         * flagged isApp are included here, unlike in the navigation methods.
         */
        @Override
        public final ChannelItem getActiveInfo() {
            Object obj;
            List<ChannelsInfo> list = this.list;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelsInfo) obj).select) {
                    break;
                }
            }
            ChannelItem activeMediaInfo = (ChannelsInfo) obj;
            if (activeMediaInfo == null) {
                activeMediaInfo = (ChannelItem) i.W(list);
            }
            return activeMediaInfo;
        }

        // Entries flagged with isApp are left out.
        public final ArrayList getVisibleList() {
            List list = this.list;
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (!((ChannelsInfo) obj).isApp) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }

        /**
         * With the selection at the last visible index, e.g. index 2 of 3, indexOf + 1 = 3 exceeds
         * size - 1 = 2, so the candidate stays the current item and the ids match, giving false.
         * With nothing selected, indexOf(null) is -1, so the first visible item is the candidate.
         */
        @Override
        public final boolean hasNextChannel() {
            ArrayList visibleList = getVisibleList();
            Iterator it = visibleList.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelItem) obj).isSelected()) {
                    break;
                }
            }
            ChannelItem channelItem = (ChannelItem) obj;
            int indexOf = visibleList.indexOf(channelItem) + 1;
            ChannelItem channelItem2 = indexOf <= visibleList.size() - 1 ? (ChannelItem) visibleList.get(indexOf) : channelItem;
            return !e_2.a(channelItem2 != null ? channelItem2.getId() : null, channelItem != null ? channelItem.getId() : null);
        }

        /**
         * Moves the selection one step forward in the visible list and returns the newly selected
         * item. At the last item, the selection stays where it is.
         */
        @Override
        public final ChannelItem nextChannel() {
            ArrayList visibleList = getVisibleList();
            Iterator it = visibleList.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelItem) obj).isSelected()) {
                    break;
                }
            }
            ChannelItem channelItem = (ChannelItem) obj;
            // Clearing must come before setting: at the end of the list the candidate is this same
            // item, and it has to end up selected again.
            if (channelItem != null) {
                channelItem.setSelected(false);
            }
            int indexOf = visibleList.indexOf(channelItem) + 1;
            ChannelItem channelItem2 = indexOf <= visibleList.size() - 1 ? (ChannelItem) visibleList.get(indexOf) : channelItem;
            if (channelItem2 != null) {
                channelItem2.setSelected(true);
            }
            // The candidate is null only when nothing was selected and the visible list is empty;
            // the result is then i.W of that empty list.
            if (channelItem2 == null) {
                if (channelItem == null) {
                    channelItem = (ChannelItem) i.W(visibleList);
                }
            } else {
                channelItem = channelItem2;
            }
            return channelItem;
        }

        /**
         * With nothing selected, indexOf(null) - 1 is -2, so both sides are null and this returns
         * false.
         */
        @Override
        public final boolean hasPreviousChannel() {
            ArrayList visibleList = getVisibleList();
            Iterator it = visibleList.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelItem) obj).isSelected()) {
                    break;
                }
            }
            ChannelItem channelItem = (ChannelItem) obj;
            int indexOf = visibleList.indexOf(channelItem) - 1;
            ChannelItem channelItem2 = indexOf >= 0 ? (ChannelItem) visibleList.get(indexOf) : channelItem;
            return !e_2.a(channelItem2 != null ? channelItem2.getId() : null, channelItem != null ? channelItem.getId() : null);
        }

        /**
         * Moves the selection one step back; at index 0 the current item is re-selected and
         * returned.
         */
        @Override
        public final ChannelItem previousChannel() {
            ArrayList visibleList = getVisibleList();
            Iterator it = visibleList.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelItem) obj).isSelected()) {
                    break;
                }
            }
            ChannelItem channelItem = (ChannelItem) obj;
            if (channelItem != null) {
                channelItem.setSelected(false);
            }
            int indexOf = visibleList.indexOf(channelItem) - 1;
            ChannelItem channelItem2 = indexOf >= 0 ? (ChannelItem) visibleList.get(indexOf) : channelItem;
            if (channelItem2 != null) {
                channelItem2.setSelected(true);
            }
            // With nothing selected, the candidate is null, so this returns i.W(visibleList) and
            // leaves every item unselected.
            if (channelItem2 == null) {
                if (channelItem == null) {
                    channelItem = (ChannelItem) i.W(visibleList);
                }
            } else {
                channelItem = channelItem2;
            }
            return channelItem;
        }

        /**
         * Write order is scheme2, closedCaption2, entry count, then each entry, and must match
         * ChannelsCreator.createFromParcel. mode is not written.
         */
        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            e_2.e(parcel, "dest");
            parcel.writeString(this.scheme2);
            parcel.writeParcelable(this.closedCaption2, flags);
            List list = this.list;
            parcel.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((ChannelsInfo) it.next()).writeToParcel(parcel, flags);
            }
        }

        @Override
        public final String toString() {
            return "Channels(sc=" + this.scheme2 + ", cc=" + this.closedCaption2 + ", list=" + this.list + ")";
        }

        public static final class $serializer implements A_2 {
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                $serializer _serializer = new $serializer();
                INSTANCE = _serializer;
                // The field order here defines indexes 0 to 3 and the mask bits 1, 2, 4 and 8 used
                // in deserialize and in the constructor; reordering shifts both.
                Q_2 q_2 = new Q_2("com.prilazo.alto.player.domain.entities.iptv.Channel.Channels", _serializer, 4);
                q_2.m("scheme", false);
                q_2.m("closedCaption", false);
                q_2.m("list", false);
                q_2.m("mode", true);
                descriptor = q_2;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                KSerializer kSerializer = Channels.childSerializers[2];
                a0_2 stringSerializer = a0_2.a;
                return new KSerializer[]{stringSerializer, ClosedCaption.$serializer.INSTANCE, kSerializer, stringSerializer};
            }

            @Override
            public final Channels deserialize(Decoder decoder) {
                e_2.e(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                l6.a_2 composite = decoder.a(serialDescriptor);
                KSerializer[] kSerializerArr = Channels.childSerializers;
                int seenMask = 0;
                String str = null;
                ClosedCaption closedCaption = null;
                List list = null;
                String str2 = null;
                boolean reading = true;
                while (reading) {
                    // -1 ends the structure; any index past 3 fails with UnknownFieldException
                    // instead of being skipped.
                    int index = composite.u(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        str = composite.m(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        // The previous value is passed in, so a field that appears twice is
                        // decoded on top of the earlier result.
                        closedCaption = (ClosedCaption) composite.j(serialDescriptor, 1, ClosedCaption.$serializer.INSTANCE, closedCaption);
                        seenMask |= 2;
                    } else if (index == 2) {
                        list = (List) composite.j(serialDescriptor, 2, kSerializerArr[2], list);
                        seenMask |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        str2 = composite.m(serialDescriptor, 3);
                        seenMask |= 8;
                    }
                }
                // Ends the structure before building, so the decoder has finished the object even
                // when required fields are missing and the constructor rejects them.
                composite.A(serialDescriptor);
                return new Channels(seenMask, str, closedCaption, list, str2);
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return O_2.b;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final void serialize(Encoder encoder, Channels channels) {
                e_2.e(encoder, "encoder");
                e_2.e(channels, "value");
                SerialDescriptor serialDescriptor = descriptor;
                n_2 output = encoder.a(serialDescriptor);
                Companion companion = Channels.Companion;
                // Writes the base-class scheme and closedCaption, not scheme2 and closedCaption2.
                output.u(serialDescriptor, 0, channels.scheme);
                output.t(serialDescriptor, 1, ClosedCaption.$serializer.INSTANCE, channels.closedCaption);
                output.t(serialDescriptor, 2, Channels.childSerializers[2], channels.list);
                // "mode" is written only when it differs from the default or the format asks for defaults
                if (output.w(serialDescriptor) || !e_2.a(channels.mode, "MultiCast")) {
                    output.u(serialDescriptor, 3, channels.mode);
                }
                output.v(serialDescriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (Channels) obj);
            }
        }

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    /**
     * A playlist with one fixed entry: there is no previous or next, and every navigation call
     * returns channelInfo.
     */
    public static final class Single extends Channel {
        public final String scheme3;
        public final ClosedCaption closedCaption3;
        public final SingleChannelInfo channelInfo;
        public final String mode;
        public static final Companion Companion = new Companion();
        public static final Parcelable.Creator<Single> CREATOR = new SingleCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Single)) {
                return false;
            }
            Single single = (Single) obj;
            String str = single.scheme3;
            return e_2.a(this.scheme3, str) && e_2.a(this.closedCaption3, single.closedCaption3) && e_2.a(this.channelInfo, single.channelInfo);
        }

        @Override
        public final String getMode() {
            return this.mode;
        }

        @Override
        public final int hashCode() {
            return this.channelInfo.hashCode() + ((this.closedCaption3.hashCode() + (this.scheme3.hashCode() * 31)) * 31);
        }

        /**
         * Used by SingleCreator; mode always starts as "SingleMode", since it is not stored in the
         * parcel.
         */
        public Single(String str, ClosedCaption closedCaption, SingleChannelInfo singleChannelInfo) {
            e_2.e(str, "sc");
            e_2.e(closedCaption, "cc");
            e_2.e(singleChannelInfo, "channelInfo");
            super(str, closedCaption, 0);
            this.scheme3 = str;
            this.closedCaption3 = closedCaption;
            this.channelInfo = singleChannelInfo;
            this.mode = "SingleMode";
        }

        // Used by the serializer; the bit mask marks which fields were present.
        public Single(int seenMask, String str, ClosedCaption closedCaption, SingleChannelInfo singleChannelInfo, String str2) {
            // Bits 1, 2 and 4 (scheme, closedCaption, channelInfo) are required, bit 8 (mode) is
            // optional; e.g. mask 5 gives 5 & 7 = 5, which lacks closedCaption.
            if (7 != (seenMask & 7)) {
                O_2.e(seenMask, 7, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            super(str, closedCaption);
            this.scheme3 = "";
            this.closedCaption3 = new ClosedCaption();
            this.channelInfo = singleChannelInfo;
            if ((seenMask & 8) == 0) {
                this.mode = "SingleMode";
            } else {
                this.mode = str2;
            }
        }

        @Override
        public final ChannelItem getActiveInfo() {
            return this.channelInfo;
        }

        @Override
        public final boolean hasNextChannel() {
            return false;
        }

        @Override
        public final ChannelItem nextChannel() {
            return this.channelInfo;
        }

        @Override
        public final boolean hasPreviousChannel() {
            return false;
        }

        @Override
        public final ChannelItem previousChannel() {
            return this.channelInfo;
        }

        /**
         * Write order is scheme3, closedCaption3, then channelInfo, and must match
         * SingleCreator.createFromParcel.
         */
        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            e_2.e(parcel, "dest");
            parcel.writeString(this.scheme3);
            parcel.writeParcelable(this.closedCaption3, flags);
            this.channelInfo.writeToParcel(parcel, flags);
        }

        @Override
        public final String toString() {
            return "Single(sc=" + this.scheme3 + ", cc=" + this.closedCaption3 + ", channelInfo=" + this.channelInfo + ")";
        }

        public static final class $serializer implements A_2 {
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                $serializer _serializer = new $serializer();
                INSTANCE = _serializer;
                Q_2 q_2 = new Q_2("com.prilazo.alto.player.domain.entities.iptv.Channel.Single", _serializer, 4);
                q_2.m("scheme", false);
                q_2.m("closedCaption", false);
                q_2.m("channelInfo", false);
                q_2.m("mode", true);
                descriptor = q_2;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                a0_2 stringSerializer = a0_2.a;
                return new KSerializer[]{stringSerializer, ClosedCaption.$serializer.INSTANCE, SingleChannelInfo.$serializer.INSTANCE, stringSerializer};
            }

            @Override
            public final Single deserialize(Decoder decoder) {
                e_2.e(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                l6.a_2 composite = decoder.a(serialDescriptor);
                int seenMask = 0;
                String str = null;
                ClosedCaption closedCaption = null;
                SingleChannelInfo singleChannelInfo = null;
                String str2 = null;
                boolean reading = true;
                while (reading) {
                    int index = composite.u(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        str = composite.m(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        closedCaption = (ClosedCaption) composite.j(serialDescriptor, 1, ClosedCaption.$serializer.INSTANCE, closedCaption);
                        seenMask |= 2;
                    } else if (index == 2) {
                        singleChannelInfo = (SingleChannelInfo) composite.j(serialDescriptor, 2, SingleChannelInfo.$serializer.INSTANCE, singleChannelInfo);
                        seenMask |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        str2 = composite.m(serialDescriptor, 3);
                        seenMask |= 8;
                    }
                }
                composite.A(serialDescriptor);
                return new Single(seenMask, str, closedCaption, singleChannelInfo, str2);
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return O_2.b;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final void serialize(Encoder encoder, Single single) {
                e_2.e(encoder, "encoder");
                e_2.e(single, "value");
                SerialDescriptor serialDescriptor = descriptor;
                n_2 output = encoder.a(serialDescriptor);
                Companion companion = Single.Companion;
                output.u(serialDescriptor, 0, single.scheme);
                output.t(serialDescriptor, 1, ClosedCaption.$serializer.INSTANCE, single.closedCaption);
                output.t(serialDescriptor, 2, SingleChannelInfo.$serializer.INSTANCE, single.channelInfo);
                // "mode" is written only when it differs from the default or the format asks for defaults
                if (output.w(serialDescriptor) || !e_2.a(single.mode, "SingleMode")) {
                    output.u(serialDescriptor, 3, single.mode);
                }
                output.v(serialDescriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (Single) obj);
            }
        }

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Delegates to the shared lazy value; under PUBLICATION several threads may run the
            // initializer, but all of them see the same published result.
            return (KSerializer) ((LazyValue) Channel.serializerLazy).getValue();
        }
    }

    public Channel(String str, ClosedCaption closedCaption) {
        this.scheme = str;
        this.closedCaption = closedCaption;
    }

    public Channel(String str, ClosedCaption closedCaption, int marker) {
        this(str, closedCaption);
    }
}
