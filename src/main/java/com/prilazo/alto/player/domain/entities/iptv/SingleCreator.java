/*
 * Rebuilds a Channel.Single from a Parcel in the order Single.writeToParcel writes it: scheme,
 * caption, then the inline channel info.
 */
package com.prilazo.alto.player.domain.entities.iptv;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilazo.alto.player.common.entities.player.ClosedCaption;
import com.prilazo.alto.player.domain.entities.iptv.info.SingleChannelInfo;

public final class SingleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Java evaluates the arguments left to right, which keeps the reads in write order. mode
        // comes back as the default.
        return new Channel.Single(parcel.readString(),
                (ClosedCaption) parcel.readParcelable(Channel.Single.class.getClassLoader()),
                SingleChannelInfo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new Channel.Single[size];
    }
}
