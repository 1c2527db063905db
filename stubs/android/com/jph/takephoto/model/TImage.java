// Stands in for TakePhoto 4's com.jph.takephoto.model.TImage (not served): one taken image.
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
