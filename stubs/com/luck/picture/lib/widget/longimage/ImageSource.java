// Stands in for com.luck.picture.lib.widget.longimage.ImageSource, bundled in PictureSelector 2.2.x (JitPack only, not served).
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Where a SubsamplingScaleImageView reads its image: a file path or a file:// or content:// Uri. */
public final class ImageSource {
    private final String mUri;

    private ImageSource(String uri) {
        mUri = uri;
    }

    public static ImageSource uri(String uri) {
        if (uri == null) {
            throw new NullPointerException("uri");
        }
        return new ImageSource(uri);
    }

    /** Opens the image's bytes. */
    InputStream open(Context context) throws IOException {
        Uri uri = Uri.parse(mUri);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return new FileInputStream(mUri);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + mUri);
        }
        return in;
    }
}
