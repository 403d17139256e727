// Stand-in for the ad SDK's disk-cache entry editor: ErrorFlaggingOutputStream records write errors in hasError.
package com.belrenor.imagecache;

public class Editor {
    public boolean hasError;
}
