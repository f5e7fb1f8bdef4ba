/*
 * Rebuilds a Channel.Channels from a Parcel in the order Channels.writeToParcel writes it: scheme
 * string, caption parcelable, entry count, then each entry.
 */
package com.prilazo.alto.player.domain.entities.iptv;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilazo.alto.player.common.entities.player.ClosedCaption;
import com.prilazo.alto.player.domain.entities.iptv.info.ChannelsInfo;

import java.util.ArrayList;

public final class ChannelsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String scheme = parcel.readString();
        ClosedCaption closedCaption = (ClosedCaption) parcel.readParcelable(Channel.Channels.class.getClassLoader());
        // The count sizes the list and bounds the loop. Each ChannelsInfo is read inline through
        // its CREATOR, and mode returns to its default.
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList(count);
        for (int index = 0; index != count; index++) {
            arrayList.add(ChannelsInfo.CREATOR.createFromParcel(parcel));
        }
        return new Channel.Channels(scheme, closedCaption, arrayList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Channel.Channels[size];
    }
}
