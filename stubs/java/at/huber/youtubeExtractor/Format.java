package at.huber.youtubeExtractor;

/**
 * Stand-in for the YouTube extractor's stream format: its video height, -1 for audio.
 */
public class Format {

    private final int height;

    Format(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
