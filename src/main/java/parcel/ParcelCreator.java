package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilazo.alto.player.common.entities.player.ClosedCaption;
import com.prilazo.alto.player.common.entities.player.ClosedCaptionSize;

/**
 * ClosedCaption's parcel creator (selector 14): reads enabled as 1 or 0, then the size by name, in
 * the order ClosedCaption.writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int selector;

    public ParcelCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ClosedCaption(parcel.readInt() != 0, ClosedCaptionSize.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClosedCaption[size];
    }
}
