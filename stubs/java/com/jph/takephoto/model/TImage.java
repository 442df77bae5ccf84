// Stand-in for TakePhoto's picked-image record (com.jph.takephoto.model.TImage).
// Differs from the real one: holds only the file path (no compressed path, no source type).
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
