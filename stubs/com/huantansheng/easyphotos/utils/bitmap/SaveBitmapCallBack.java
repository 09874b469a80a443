// Stands in for EasyPhotos' com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack (EasyPhotos 3.1, JitPack only, not served).
package com.huantansheng.easyphotos.utils.bitmap;

import java.io.File;
import java.io.IOException;

/** The outcome of BitmapUtils.saveBitmapToDir, reported on the main thread. */
public interface SaveBitmapCallBack {
    void onSuccess(File file);

    void onIOFailed(IOException exception);

    void onCreateDirFailed();
}
