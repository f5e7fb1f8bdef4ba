// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.interfaces.IMediaList (the native engine
// cannot run on this JVM): the sub-items of a media.
package org.videolan.libvlc.interfaces;

public interface IMediaList {
    int getCount();

    IMedia getMediaAt(int index);

    void release();
}
