package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilazo.alto.player.domain.entities.iptv.info.ChannelsInfo;
import com.prilazo.alto.player.domain.entities.iptv.info.SingleChannelInfo;

/**
 * Parcel creator of the channel entries: selector 17 builds a ChannelsInfo, any other a
 * SingleChannelInfo; both read four strings, then select and isApp as 1 or 0.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int selector;

    public ParcelableCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String id = parcel.readString();
        String name = parcel.readString();
        String logoUrl = parcel.readString();
        String url = parcel.readString();
        boolean select = parcel.readInt() != 0;
        boolean isApp = parcel.readInt() != 0;
        if (selector == 17) {
            return new ChannelsInfo(id, name, logoUrl, url, select, isApp);
        }
        return new SingleChannelInfo(id, name, logoUrl, url, select, isApp);
    }

    @Override
    public final Object[] newArray(int size) {
        return selector == 17 ? new ChannelsInfo[size] : new SingleChannelInfo[size];
    }
}
