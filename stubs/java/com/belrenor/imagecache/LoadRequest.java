// Stand-in for the ad SDK's image-load request (read by com/belrenor/imagecache/ImageLoader): the url and
// the directory its disk cache lives in.
package com.belrenor.imagecache;

public class LoadRequest {
    public String url;
    public String cacheDir;
}
