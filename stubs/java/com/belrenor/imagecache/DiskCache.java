// Stand-in for the ad SDK's disk cache (read by com/belrenor/imagecache/ImageLoader): opens the cached file
// of a key in a directory, or null when there is none.
package com.belrenor.imagecache;

import java.io.File;
import java.io.FileInputStream;

final class DiskCache {
    private static final DiskCache INSTANCE = new DiskCache();

    static DiskCache getInstance() {
        return INSTANCE;
    }

    FileInputStream openInputStream(String dir, String key) {
        if (dir == null || key == null) {
            return null;
        }
        File file = new File(dir, key);
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
