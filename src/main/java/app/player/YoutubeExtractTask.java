/*
 * Pairs the result and error MediaSourceTask callbacks created by play with a VideoExtractTask
 * built from a context.
 */
package app.player;

import android.content.Context;

public final class YoutubeExtractTask extends extract.VideoExtractTask {
    public final MediaSourceTask resultHandler;
    public final MediaSourceTask errorHandler;

    public YoutubeExtractTask(MediaSourceTask mediaSourceTask1, MediaSourceTask mediaSourceTask2, Context context) {
        super(context);
        this.resultHandler = mediaSourceTask1;
        this.errorHandler = mediaSourceTask2;
    }
}
