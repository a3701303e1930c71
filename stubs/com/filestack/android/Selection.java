// Stand-in for the Filestack Android SDK's Selection (com.filestack:filestack-android is not on
// Maven Central): one file the user picked, with the source it came from.
package com.filestack.android;

import android.net.Uri;

/**
 * A picked file: the provider it came from ("camera", "device", a cloud source...), its content
 * URI or local path, and its display name.
 */
public class Selection {
    private final String provider;
    private final Uri uri;
    private final String path;
    private final String name;

    public Selection(String provider, Uri uri, String path, String name) {
        this.provider = provider;
        this.uri = uri;
        this.path = path;
        this.name = name;
    }

    public String getProvider() {
        return provider;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
