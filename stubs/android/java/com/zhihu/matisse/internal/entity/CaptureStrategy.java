// Stand-in for Matisse's CaptureStrategy: where a photo taken from the picker is stored (the sub
// directory given of the shared Pictures folder, the only storage the app asks for); the file is
// shared with the camera through the FileProvider of the authority given.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.authority = authority;
        this.directory = directory;
    }
}
