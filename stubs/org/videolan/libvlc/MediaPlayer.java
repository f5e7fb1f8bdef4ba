// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.MediaPlayer (the native engine and renderer
// cannot run on this JVM): playing a media reads it on an input thread and reports on the main
// thread, as libVLC does: Opening, Buffering up to 100, ESAdded for each track, Playing and a
// position change for a stream that answers; EndReached for a playlist (its sub-items are read);
// EncounteredError for one that does not answer; Paused on pause, Stopped on stop. Volume and
// tracks are stored.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer extends VLCObject {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private int session;
    private boolean playing;
    private int volume = 100;
    private int audioTrack = -1;
    private int spuTrack = -1;

    public MediaPlayer(ILibVLC libVLC) {
    }

    /** The stand-in renders no video, so the views only stand ready. */
    public void attachViews(VLCVideoLayout layout, DisplayManager displayManager, boolean subtitles, boolean textureView) {
    }

    public void detachViews() {
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public synchronized void setMedia(IMedia media) {
        session++;
        playing = false;
        if (this.media != null) this.media.release();
        this.media = (Media) media;
        if (media != null) this.media.retain();
    }

    /** Retained for the caller, who releases it. */
    public synchronized IMedia getMedia() {
        if (media != null) media.retain();
        return media;
    }

    public void play() {
        final Media media;
        final int id;
        synchronized (this) {
            if (this.media == null || playing) return;
            media = this.media;
            id = ++session;
            playing = true;
        }
        post(id, new Event(Event.Opening));
        new Thread(() -> {
            if (!media.open(percent -> post(id, new Event(Event.Buffering, percent)))) {
                end(id, Event.EncounteredError);
            } else if (media.getType() == IMedia.Type.Playlist) {
                end(id, Event.EndReached);
            } else {
                for (TrackDescription track : media.audioTracks) post(id, new Event(Event.ESAdded, Media.TRACK_AUDIO, track.id));
                for (TrackDescription track : media.spuTracks) post(id, new Event(Event.ESAdded, Media.TRACK_TEXT, track.id));
                post(id, new Event(Event.Playing));
                post(id, new Event(Event.PositionChanged, 0f));
            }
        }, "vlc-input").start();
    }

    public void play(IMedia media) {
        setMedia(media);
        play();
    }

    /**
     * Paused is posted, but the playback stays marked as playing, so a later play() returns
     * without any event, whereas libVLC's play resumes a paused player.
     */
    public void pause() {
        final int id;
        synchronized (this) {
            if (!playing) return;
            id = session;
        }
        post(id, new Event(Event.Paused));
    }

    /** The stand-in's media have no chapters. */
    public void previousChapter() {
    }

    public void stop() {
        final int id;
        synchronized (this) {
            if (!playing) return;
            playing = false;
            id = ++session;
        }
        post(id, new Event(Event.Stopped));
    }

    private void end(int id, int type) {
        synchronized (this) {
            if (id == session) playing = false;
        }
        post(id, new Event(type));
    }

    /** Delivers on the main thread, unless a later play, stop or media replaced this playback. */
    private void post(int id, Event event) {
        mainThread.post(() -> {
            EventListener current;
            synchronized (this) {
                if (id != session) return;
                current = listener;
            }
            if (current != null) current.onEvent(event);
        });
    }

    public synchronized int getVolume() {
        return volume;
    }

    public synchronized int setVolume(int volume) {
        if (volume < 0) return -1;
        this.volume = volume;
        return 0;
    }

    public TrackDescription[] getAudioTracks() {
        return tracks(true);
    }

    public TrackDescription[] getSpuTracks() {
        return tracks(false);
    }

    /** Null when the media has no such track; else "Disable" (-1) first, as libVLC lists them. */
    private synchronized TrackDescription[] tracks(boolean audio) {
        if (media == null) return null;
        synchronized (media) {
            List<TrackDescription> found = audio ? media.audioTracks : media.spuTracks;
            if (found.isEmpty()) return null;
            List<TrackDescription> all = new ArrayList<>();
            all.add(new TrackDescription(-1, "Disable"));
            all.addAll(found);
            return all.toArray(new TrackDescription[0]);
        }
    }

    public synchronized int getAudioTrack() {
        return audioTrack;
    }

    /**
     * The id is only stored; libVLC switches the audio it plays to that track.
     */
    public boolean setAudioTrack(int index) {
        if (!hasTrack(getAudioTracks(), index)) return false;
        synchronized (this) {
            audioTrack = index;
        }
        return true;
    }

    public synchronized int getSpuTrack() {
        return spuTrack;
    }

    /**
     * The id is only stored; libVLC switches the subtitles it shows to that track.
     */
    public boolean setSpuTrack(int index) {
        if (!hasTrack(getSpuTracks(), index)) return false;
        synchronized (this) {
            spuTrack = index;
        }
        return true;
    }

    private static boolean hasTrack(TrackDescription[] tracks, int id) {
        if (tracks == null) return false;
        for (TrackDescription track : tracks) if (track.id == id) return true;
        return false;
    }

    @Override
    protected void onReleaseNative() {
        stop();
        setMedia(null);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public interface EventListener extends AbstractVLCEvent.Listener<Event> {
    }

    public static class Event extends AbstractVLCEvent {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int SeekableChanged = 0x10d;
        public static final int PausableChanged = 0x10e;
        public static final int LengthChanged = 0x111;
        public static final int Vout = 0x112;
        public static final int ESAdded = 0x114;
        public static final int ESDeleted = 0x115;
        public static final int ESSelected = 0x116;
        public static final int RecordChanged = 0x11a;

        protected Event(int type) {
            super(type);
        }

        protected Event(int type, long arg1, long arg2) {
            super(type, arg1, arg2);
        }

        protected Event(int type, float argf1) {
            super(type, argf1);
        }

        public float getBuffering() {
            return argf1;
        }

        public long getTimeChanged() {
            return arg1;
        }

        public long getLengthChanged() {
            return arg1;
        }

        public float getPositionChanged() {
            return argf1;
        }

        public int getVoutCount() {
            return (int) arg1;
        }

        public int getEsChangedType() {
            return (int) arg1;
        }

        public int getEsChangedID() {
            return (int) arg2;
        }

        public boolean getPausable() {
            return arg1 != 0;
        }

        public boolean getSeekable() {
            return arg1 != 0;
        }

        public boolean getRecording() {
            return arg1 != 0;
        }

        /** The stand-in records nothing. */
        public String getRecordPath() {
            return null;
        }
    }
}
