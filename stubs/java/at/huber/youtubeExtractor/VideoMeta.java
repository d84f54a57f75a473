package at.huber.youtubeExtractor;

/**
 * Stand-in for the YouTube extractor's video details; none are read.
 */
public class VideoMeta {
}
