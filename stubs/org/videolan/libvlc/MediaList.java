// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.MediaList (the native engine cannot run on
// this JVM): the sub-items read from a playlist.
package org.videolan.libvlc;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IMediaList;

public class MediaList extends VLCObject implements IMediaList {
    private final List<Media> items;

    MediaList(List<Media> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IMedia getMediaAt(int index) {
        Media media = items.get(index);
        media.retain();
        return media;
    }

    /** The list holds no native items; its sub-items are released one by one. */
    @Override
    protected void onReleaseNative() {
    }
}
