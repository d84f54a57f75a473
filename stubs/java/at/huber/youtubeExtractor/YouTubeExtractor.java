package at.huber.youtubeExtractor;

import android.content.Context;
import android.util.SparseArray;

/**
 * Stand-in for the YouTube extractor: YouTube can't be reached from here, so extract() hands
 * onExtractionComplete one itag-18 mp4 file whose URL is the watch link it was given.
 */
public abstract class YouTubeExtractor {

    public YouTubeExtractor(Context context) {
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        SparseArray<YtFile> files = new SparseArray<>();
        files.put(18, new YtFile(new Format(360), youtubeLink));
        onExtractionComplete(files, new VideoMeta());
    }
}
