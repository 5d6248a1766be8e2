package com.tickaroo.rubik.util;

/**
 * Qualities a video is delivered in: the key shown to players and the file name on the media host.
 */
public enum VideoAlternative {
    Low("low", "low"), Default("default", "default"), Hd("hd", "hd");

    private final String name;
    private final String filename;

    VideoAlternative(String name, String filename) {
        this.name = name;
        this.filename = filename;
    }

    public String getName() {
        return name;
    }

    public String getFilename() {
        return filename;
    }
}
