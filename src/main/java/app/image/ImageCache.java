/*
 * Contract for a keyed bitmap store that reports its size and its capacity.
 */
package app.image;

import android.graphics.Bitmap;

public interface ImageCache {

    void put(String key, Bitmap image);

    Bitmap get(String key);

    int size();

    int maxSize();
}
