// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.interfaces.IMedia (the native engine cannot
// run on this JVM): the members the player calls.
package org.videolan.libvlc.interfaces;

import android.net.Uri;

/**
 * Declares only the members the player calls; the libVLC interface also has metadata and track
 * queries, which this stub leaves out.
 */
public interface IMedia {
    Uri getUri();

    long getDuration();

    int getType();

    IMediaList subItems();

    boolean parse();

    Stats getStats();

    void setHWDecoderEnabled(boolean enabled, boolean force);

    void addOption(String option);

    void release();

    class Type {
        public static final int Unknown = 0;
        public static final int File = 1;
        public static final int Directory = 2;
        public static final int Disc = 3;
        public static final int Stream = 4;
        public static final int Playlist = 5;
    }

    class Stats {
        public final int readBytes;
        public final float inputBitrate;
        public final int demuxReadBytes;
        public final float demuxBitrate;
        public final int demuxCorrupted;
        public final int demuxDiscontinuity;
        public final int decodedVideo;
        public final int decodedAudio;
        public final int displayedPictures;
        public final int lostPictures;
        public final int playedAbuffers;
        public final int lostAbuffers;
        public final int sentPackets;
        public final int sentBytes;
        public final float sendBitrate;

        public Stats(int readBytes, float inputBitrate, int demuxReadBytes, float demuxBitrate,
                     int demuxCorrupted, int demuxDiscontinuity, int decodedVideo, int decodedAudio,
                     int displayedPictures, int lostPictures, int playedAbuffers, int lostAbuffers,
                     int sentPackets, int sentBytes, float sendBitrate) {
            this.readBytes = readBytes;
            this.inputBitrate = inputBitrate;
            this.demuxReadBytes = demuxReadBytes;
            this.demuxBitrate = demuxBitrate;
            this.demuxCorrupted = demuxCorrupted;
            this.demuxDiscontinuity = demuxDiscontinuity;
            this.decodedVideo = decodedVideo;
            this.decodedAudio = decodedAudio;
            this.displayedPictures = displayedPictures;
            this.lostPictures = lostPictures;
            this.playedAbuffers = playedAbuffers;
            this.lostAbuffers = lostAbuffers;
            this.sentPackets = sentPackets;
            this.sentBytes = sentBytes;
            this.sendBitrate = sendBitrate;
        }
    }
}
