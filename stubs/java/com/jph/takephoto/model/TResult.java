// Stand-in for TakePhoto's result (com.jph.takephoto.model.TResult): the list of picked images,
// as the real one; nothing else.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public TResult(TImage image) {
        images.add(image);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
