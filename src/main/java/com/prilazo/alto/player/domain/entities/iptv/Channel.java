/*
 * Models an IPTV program as one of two Channel kinds. Channels holds a list of entries, and the
 * entry with its select flag set is the current one; Single holds one fixed entry. Both keep a
 * scheme string and a ClosedCaption in the base fields and report a mode string through TVProgram.
 * In Channels, next and previous navigation works only on entries not flagged isApp, and it moves
 * the select flag on entry objects shared with the stored list. So a has-check is only valid until
 * the matching get-call changes that state. Each kind travels through an Android Parcel via its
 * Creator and through kotlinx.serialization via its nested $serializer; the Parcel form leaves
 * mode out, while the serialized form keeps mode when it is not the default.
 */
package com.prilazo.alto.player.domain.entities.iptv;

import kotlin.jvm.internal.Intrinsics;

import com.prilazo.alto.player.common.entities.player.ChannelInfo;
import com.prilazo.alto.player.common.entities.player.TVProgram;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Base that holds the scheme and caption shared by both kinds. getClosedCaption reads from here,
 * and both serializers write these base fields rather than the subclass copies.
 */
public abstract class Channel implements TVProgram, Parcelable {
    public static final Companion Companion = new Companion();
    // Serializer for Channel, created on first use.
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(2));
    /**
     * Set by the base constructor from the first two subclass arguments. Each subclass also stores
     * those same arguments in sc and cc, so the two pairs always hold the same references.
     */
    public final String scheme;
    public final ClosedCaption closedCaption;

    /**
     * Multi-entry kind. Navigation finds the current entry by its select flag and moves that flag
     * from entry to entry.
     */
    public static final class Channels extends Channel {
        public final String sc;
        public final ClosedCaption cc;
        /**
         * The public constructor does not null-check this list, yet hashCode, writeToParcel and
         * every navigation method dereference it, so callers must pass a real list.
         */
        public final List list;
        /**
         * The public constructor always sets this to "MultiCast"; only deserialized data can carry
         * another value.
         */
        public final String mode;
        /**
         * Indexed like the descriptor elements. Only slot 2, the list of ChannelsInfo, needs a
         * prebuilt serializer, and both $serializer.childSerializers and deserialize read that
         * slot from here.
         */
        public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(ChannelsInfo.$serializer.INSTANCE), null};
        public static final Companion Companion = new Companion();
        /**
         * Rebuilds a Channels through ChannelsCreator, which must read the fields in the same
         * order that writeToParcel writes them.
         */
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
            // Only sc, cc and list take part in equality and in hashCode; mode is
            // ignored by both.
            return Intrinsics.areEqual(this.sc, channels.sc) && Intrinsics.areEqual(this.cc, channels.cc) && Intrinsics.areEqual(this.list, channels.list);
        }

        @Override
        public final String getProgramMode() {
            return this.mode;
        }

        @Override
        public final int hashCode() {
            // Combines the three fields as (sc*31 + cc)*31 + list. For example, with hashes 1, 2
            // and 3 the result is (31+2)*31+3 = 1026. All three fields are dereferenced, so none
            // may be null.
            return this.list.hashCode() + ((this.cc.hashCode() + (this.sc.hashCode() * 31)) * 31);
        }

        public Channels(String str, ClosedCaption closedCaption, ArrayList arrayList) {
            super(str, closedCaption, 0);
            Intrinsics.checkNotNullParameter(str, "sc");
            Intrinsics.checkNotNullParameter(closedCaption, "cc");
            this.sc = str;
            this.cc = closedCaption;
            this.list = arrayList;
            this.mode = "MultiCast";
        }

        // Used by the serializer; the bit mask marks which fields were present.
        public Channels(int seenMask, String str, ClosedCaption closedCaption, List list, String str2) {
            super(str, closedCaption);
            // Bits 1, 2 and 4 mark scheme, closedCaption and list, and all three are required. A
            // mask of 5 has scheme and list but no caption; 5 & 7 is 5, not 7, so the
            // missing-field exception is raised with the descriptor naming the fields.
            if (7 != (seenMask & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            // The decoded scheme and closedCaption go to the base fields too, which are the ones
            // serialize writes back out.
            this.sc = str;
            this.cc = closedCaption;
            this.list = list;
            // Bit 8 marks mode. When it is absent, the same default that the public constructor
            // uses is restored.
            if ((seenMask & 8) == 0) {
                this.mode = "MultiCast";
            } else {
                this.mode = str2;
            }
        }

        /**
         * Picks the first entry whose select flag is set, else falls back to CollectionsKt.firstOrNull(list); entries
         * flagged isApp are included here, unlike in the navigation methods.
         */
        @Override
        public final ChannelInfo getCurrentChannelInfo() {
            Object obj;
            List<ChannelsInfo> list = this.list;
            Iterator it = list.iterator();
            // Stops at the first entry with select set; if no entry has it set, obj ends up null.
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
            ChannelInfo activeMediaInfo = (ChannelsInfo) obj;
            // With no selected entry, this falls back to the first entry, or to null when the list
            // is empty.
            if (activeMediaInfo == null) {
                activeMediaInfo = (ChannelInfo) CollectionsKt.firstOrNull(list);
            }
            return activeMediaInfo;
        }

        // Entries flagged with isApp are left out.
        public final ArrayList getVisibleList() {
            List list = this.list;
            // Each call builds a new list, but it holds the same entry objects as this.list. So
            // setSelect on its items changes the stored entries.
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (!((ChannelsInfo) obj).isApp) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }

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
                if (((ChannelInfo) obj).isSelect()) {
                    break;
                }
            }
            ChannelInfo channelItem = (ChannelInfo) obj;
            // Example: with visible entries [A, B, C] and B selected, the next index is 2, C's id
            // differs and the result is true. With C selected, index 3 is past the end, so the
            // candidate is C itself and the result is false. With nothing selected, indexOf(null)
            // gives -1, so index 0 is tried and the first entry counts as next.
            int indexOf = visibleList.indexOf(channelItem) + 1;
            ChannelInfo channelItem2 = indexOf <= visibleList.size() - 1 ? (ChannelInfo) visibleList.get(indexOf) : channelItem;
            // The comparison uses ids, not identity. An empty visible list compares null with null
            // and returns false, and so does a neighbour whose id equals the selected entry's id.
            return !Intrinsics.areEqual(channelItem2 != null ? channelItem2.getId() : null, channelItem != null ? channelItem.getId() : null);
        }

        /**
         * Moves the select flag to the visible entry after the selected one and returns that
         * entry. An entry flagged isApp is never cleared here, because it is not in the visible
         * list.
         */
        @Override
        public final ChannelInfo getNextChannel() {
            ArrayList visibleList = getVisibleList();
            Iterator it = visibleList.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelInfo) obj).isSelect()) {
                    break;
                }
            }
            ChannelInfo channelItem = (ChannelInfo) obj;
            if (channelItem != null) {
                // The current entry is cleared before the candidate is set. At the end of the list
                // the candidate is the current entry, so it is cleared, selected again and
                // returned.
                channelItem.setSelect(false);
            }
            // With nothing selected, indexOf(null) + 1 is 0, so the first visible entry becomes
            // selected and is returned.
            int indexOf = visibleList.indexOf(channelItem) + 1;
            ChannelInfo channelItem2 = indexOf <= visibleList.size() - 1 ? (ChannelInfo) visibleList.get(indexOf) : channelItem;
            if (channelItem2 != null) {
                channelItem2.setSelect(true);
            }
            // The candidate is null only when nothing was selected and the visible list is empty;
            // the result is then the first of that empty list, null.
            if (channelItem2 == null) {
                if (channelItem == null) {
                    channelItem = (ChannelInfo) CollectionsKt.firstOrNull(visibleList);
                }
            } else {
                channelItem = channelItem2;
            }
            return channelItem;
        }

        @Override
        public final boolean hasPrevChannel() {
            ArrayList visibleList = getVisibleList();
            Iterator it = visibleList.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelInfo) obj).isSelect()) {
                    break;
                }
            }
            ChannelInfo channelItem = (ChannelInfo) obj;
            // Example: with [A, B, C] and B selected, index 0 gives A and the result is true. With
            // A selected, index -1 keeps A and the result is false. With nothing selected, -2
            // leaves the candidate null; the selected entry is null too, so the result is false
            // even for a non-empty list.
            int indexOf = visibleList.indexOf(channelItem) - 1;
            ChannelInfo channelItem2 = indexOf >= 0 ? (ChannelInfo) visibleList.get(indexOf) : channelItem;
            return !Intrinsics.areEqual(channelItem2 != null ? channelItem2.getId() : null, channelItem != null ? channelItem.getId() : null);
        }

        @Override
        public final ChannelInfo getPrevChannel() {
            ArrayList visibleList = getVisibleList();
            Iterator it = visibleList.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelInfo) obj).isSelect()) {
                    break;
                }
            }
            ChannelInfo channelItem = (ChannelInfo) obj;
            if (channelItem != null) {
                channelItem.setSelect(false);
            }
            // Example: with A first and selected, index -1 keeps A as the candidate, so A is
            // cleared, selected again and returned.
            int indexOf = visibleList.indexOf(channelItem) - 1;
            ChannelInfo channelItem2 = indexOf >= 0 ? (ChannelInfo) visibleList.get(indexOf) : channelItem;
            if (channelItem2 != null) {
                channelItem2.setSelect(true);
            }
            // With nothing selected, the candidate is null, so this returns CollectionsKt.firstOrNull(visibleList) and
            // leaves every item unselected.
            if (channelItem2 == null) {
                if (channelItem == null) {
                    channelItem = (ChannelInfo) CollectionsKt.firstOrNull(visibleList);
                }
            } else {
                channelItem = channelItem2;
            }
            return channelItem;
        }

        /**
         * Write order is sc, cc, entry count, then each entry, and must match
         * ChannelsCreator.createFromParcel. mode is not written.
         */
        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            parcel.writeString(this.sc);
            parcel.writeParcelable(this.cc, flags);
            List list = this.list;
            parcel.writeInt(list.size());
            Iterator it = list.iterator();
            // Entries are written inline through each entry's own writeToParcel rather than
            // writeParcelable. The reader must therefore read exactly list.size() entries through
            // ChannelsInfo.CREATOR.
            while (it.hasNext()) {
                ((ChannelsInfo) it.next()).writeToParcel(parcel, flags);
            }
        }

        @Override
        public final String toString() {
            // Leaves out mode, just as equals does.
            return "Channels(sc=" + this.sc + ", cc=" + this.cc + ", list=" + this.list + ")";
        }

        /**
         * kotlinx.serialization serializer for Channels, held as one INSTANCE. The descriptor's
         * element indices 0 to 3 tie together the mask bits in deserialize, the child serializer
         * slots and the encode calls in serialize.
         */
        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                $serializer _serializer = new $serializer();
                INSTANCE = _serializer;
                // Declares four elements. The true flag marks mode as optional; the other three
                // are required.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.prilazo.alto.player.domain.entities.iptv.Channel.Channels", _serializer, 4);
                generatedDescriptor.addElement("scheme", false);
                generatedDescriptor.addElement("closedCaption", false);
                generatedDescriptor.addElement("list", false);
                generatedDescriptor.addElement("mode", true);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                KSerializer kSerializer = Channels.childSerializers[2];
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // The order must follow the descriptor: string, caption, list, string.
                return new KSerializer[]{stringSerializer, ClosedCaption.$serializer.INSTANCE, kSerializer, stringSerializer};
            }

            @Override
            public final Channels deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
                KSerializer[] kSerializerArr = Channels.childSerializers;
                int seenMask = 0;
                String str = null;
                ClosedCaption closedCaption = null;
                List list = null;
                String str2 = null;
                boolean reading = true;
                // Reads elements in whatever order the decoder reports them and ORs one bit per
                // index into seenMask. DECODE_DONE ends the loop, and any index above 3 raises
                // UnknownFieldException.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        str = composite.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        // If an element appears again, it is decoded with the earlier value passed
                        // in as the previous value.
                        closedCaption = (ClosedCaption) composite.decodeSerializableElement(serialDescriptor, 1, ClosedCaption.$serializer.INSTANCE, closedCaption);
                        seenMask |= 2;
                    } else if (index == 2) {
                        list = (List) composite.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], list);
                        seenMask |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        str2 = composite.decodeStringElement(serialDescriptor, 3);
                        seenMask |= 8;
                    }
                }
                composite.endStructure(serialDescriptor);
                // The mask goes to the serializer constructor, which enforces the required fields
                // and fills in the default mode.
                return new Channels(seenMask, str, closedCaption, list, str2);
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                // Channels has no type parameters, so this returns the empty array.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final void serialize(Encoder encoder, Channels channels) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(channels, "value");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                // Writes the base-class scheme and closedCaption, not sc and cc.
                output.encodeStringElement(serialDescriptor, 0, channels.scheme);
                output.encodeSerializableElement(serialDescriptor, 1, ClosedCaption.$serializer.INSTANCE, channels.closedCaption);
                output.encodeSerializableElement(serialDescriptor, 2, Channels.childSerializers[2], channels.list);
                // "mode" is written only when it differs from the default or the format asks for defaults
                if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(channels.mode, "MultiCast")) {
                    output.encodeStringElement(serialDescriptor, 3, channels.mode);
                }
                output.endStructure(serialDescriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (Channels) obj);
            }
        }

        /**
         * Returns the shared $serializer INSTANCE for Channels directly, with no lazy step.
         */
        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    /**
     * Single-entry kind. channelInfo is the only entry, so navigation never moves and never reads
     * or writes select flags.
     */
    public static final class Single extends Channel {
        public final String sc;
        public final ClosedCaption cc;
        public final SingleChannelInfo channelInfo;
        /**
         * The public constructor always sets this to "SingleMode"; only deserialized data can
         * carry another value.
         */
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
            return Intrinsics.areEqual(this.sc, single.sc) && Intrinsics.areEqual(this.cc, single.cc) && Intrinsics.areEqual(this.channelInfo, single.channelInfo);
        }

        @Override
        public final String getProgramMode() {
            return this.mode;
        }

        @Override
        public final int hashCode() {
            // Uses the same 31-based mix as Channels, applied to sc, cc and channelInfo.
            return this.channelInfo.hashCode() + ((this.cc.hashCode() + (this.sc.hashCode() * 31)) * 31);
        }

        public Single(String str, ClosedCaption closedCaption, SingleChannelInfo singleChannelInfo) {
            super(str, closedCaption, 0);
            Intrinsics.checkNotNullParameter(str, "sc");
            Intrinsics.checkNotNullParameter(closedCaption, "cc");
            // Unlike in Channels, the entry itself is null-checked here.
            Intrinsics.checkNotNullParameter(singleChannelInfo, "channelInfo");
            this.sc = str;
            this.cc = closedCaption;
            this.channelInfo = singleChannelInfo;
            this.mode = "SingleMode";
        }

        // Used by the serializer; the bit mask marks which fields were present.
        public Single(int seenMask, String str, ClosedCaption closedCaption, SingleChannelInfo singleChannelInfo, String str2) {
            super(str, closedCaption);
            // Uses the same required-field rule as Channels: the scheme, caption and channelInfo
            // bits (together 7) must all be set, while mode (bit 8) may be missing.
            if (7 != (seenMask & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.sc = str;
            this.cc = closedCaption;
            this.channelInfo = singleChannelInfo;
            if ((seenMask & 8) == 0) {
                this.mode = "SingleMode";
            } else {
                this.mode = str2;
            }
        }

        @Override
        public final ChannelInfo getCurrentChannelInfo() {
            return this.channelInfo;
        }

        /**
         * There are no neighbours, so both has-methods return false and both get-methods return
         * the same entry without changing its select flag.
         */
        @Override
        public final boolean hasNextChannel() {
            return false;
        }

        @Override
        public final ChannelInfo getNextChannel() {
            return this.channelInfo;
        }

        @Override
        public final boolean hasPrevChannel() {
            return false;
        }

        @Override
        public final ChannelInfo getPrevChannel() {
            return this.channelInfo;
        }

        /**
         * Write order is sc, cc, then channelInfo, and must match
         * SingleCreator.createFromParcel.
         */
        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            parcel.writeString(this.sc);
            parcel.writeParcelable(this.cc, flags);
            // channelInfo is written inline, so SingleCreator reads it back through
            // SingleChannelInfo.CREATOR.
            this.channelInfo.writeToParcel(parcel, flags);
        }

        @Override
        public final String toString() {
            // Leaves out mode, just as equals does.
            return "Single(sc=" + this.sc + ", cc=" + this.cc + ", channelInfo=" + this.channelInfo + ")";
        }

        /**
         * Mirrors the Channels serializer, except that element 2 is one SingleChannelInfo instead
         * of a list. It has no static child-serializer array because it builds none.
         */
        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                $serializer _serializer = new $serializer();
                INSTANCE = _serializer;
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.prilazo.alto.player.domain.entities.iptv.Channel.Single", _serializer, 4);
                generatedDescriptor.addElement("scheme", false);
                generatedDescriptor.addElement("closedCaption", false);
                generatedDescriptor.addElement("channelInfo", false);
                generatedDescriptor.addElement("mode", true);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, ClosedCaption.$serializer.INSTANCE, SingleChannelInfo.$serializer.INSTANCE, stringSerializer};
            }

            @Override
            public final Single deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
                int seenMask = 0;
                String str = null;
                ClosedCaption closedCaption = null;
                SingleChannelInfo singleChannelInfo = null;
                String str2 = null;
                boolean reading = true;
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        str = composite.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        closedCaption = (ClosedCaption) composite.decodeSerializableElement(serialDescriptor, 1, ClosedCaption.$serializer.INSTANCE, closedCaption);
                        seenMask |= 2;
                    } else if (index == 2) {
                        singleChannelInfo = (SingleChannelInfo) composite.decodeSerializableElement(serialDescriptor, 2, SingleChannelInfo.$serializer.INSTANCE, singleChannelInfo);
                        seenMask |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        str2 = composite.decodeStringElement(serialDescriptor, 3);
                        seenMask |= 8;
                    }
                }
                composite.endStructure(serialDescriptor);
                // The mask goes to the serializer constructor, which enforces the required fields
                // and fills in the default mode.
                return new Single(seenMask, str, closedCaption, singleChannelInfo, str2);
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final void serialize(Encoder encoder, Single single) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(single, "value");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                // Like Channels, this writes the base scheme and closedCaption fields, not sc and
                // cc.
                output.encodeStringElement(serialDescriptor, 0, single.scheme);
                output.encodeSerializableElement(serialDescriptor, 1, ClosedCaption.$serializer.INSTANCE, single.closedCaption);
                output.encodeSerializableElement(serialDescriptor, 2, SingleChannelInfo.$serializer.INSTANCE, single.channelInfo);
                // "mode" is written only when it differs from the default or the format asks for defaults
                if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(single.mode, "SingleMode")) {
                    output.encodeStringElement(serialDescriptor, 3, single.mode);
                }
                output.endStructure(serialDescriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (Single) obj);
            }
        }

        /**
         * Returns the shared $serializer INSTANCE for Single directly, with no lazy step.
         */
        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    /**
     * Base-level entry for serialization. Unlike the subclass companions, it goes through
     * serializerLazy.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) Channel.serializerLazy.getValue();
        }
    }

    /**
     * The only place the base fields are set. The serializer constructors of both subclasses call
     * it directly.
     */
    public Channel(String str, ClosedCaption closedCaption) {
        this.scheme = str;
        this.closedCaption = closedCaption;
    }

    /**
     * The int argument is ignored. The public subclass constructors call this overload and pass 0.
     */
    public Channel(String str, ClosedCaption closedCaption, int marker) {
        this(str, closedCaption);
    }

    @Override
    public ClosedCaption getClosedCaption() {
        return this.closedCaption;
    }
}
