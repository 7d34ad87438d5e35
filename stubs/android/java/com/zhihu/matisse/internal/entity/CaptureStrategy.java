// Stand-in for Matisse's CaptureStrategy: where a photo taken from the picker is stored. Public
// storage is the shared Pictures folder, private storage the app's external Pictures folder, each
// with the sub directory given; the file is shared with the camera through the FileProvider of
// the authority given.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
