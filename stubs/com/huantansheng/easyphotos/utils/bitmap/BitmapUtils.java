// Stands in for EasyPhotos' com.huantansheng.easyphotos.utils.bitmap.BitmapUtils (EasyPhotos 3.1, JitPack only, not served).
package com.huantansheng.easyphotos.utils.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saving bitmaps to files. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Writes the bitmap as a JPEG named prefix + current time in ms into dirPath (made if missing),
     * on a background thread, then reports on the activity's main thread. With notifyMedia the
     * file is also handed to the media scanner so that galleries see it.
     */
    public static void saveBitmapToDir(final Activity act, final String dirPath, final String namePrefix,
                                       final Bitmap bitmap, final boolean notifyMedia,
                                       final SaveBitmapCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(dirPath);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onCreateDirFailed();
                        }
                    });
                    return;
                }
                final File file = new File(dir, namePrefix + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        throw new IOException("could not encode the bitmap");
                    }
                } catch (final IOException e) {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onIOFailed(e);
                        }
                    });
                    return;
                }
                if (notifyMedia) {
                    MediaScannerConnection.scanFile(act, new String[]{file.getAbsolutePath()}, null, null);
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(file);
                    }
                });
            }
        }).start();
    }
}
