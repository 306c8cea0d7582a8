// Stands in for TakePhoto 4.x (org.devio.takephoto) model.TResult: the pictures a take returned.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first picture. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
