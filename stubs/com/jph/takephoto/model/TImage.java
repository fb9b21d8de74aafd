// Stands in for TakePhoto's TImage: the picked image file.
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    /** The image file; nothing is compressed here, so it is the file that was picked. */
    public String getCompressPath() {
        return path;
    }
}
