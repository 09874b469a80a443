// Stands in for EasyPhotos' com.huantansheng.easyphotos.callback.SelectCallback (EasyPhotos 3.1, JitPack only, not served).
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Receives what the album or camera returned, in the order picked. */
public abstract class SelectCallback {

    /** @param isOriginal whether the user asked for the originals (this album always returns the originals' paths) */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** Called when the user leaves without picking; by default nothing further happens. */
    public void onCancel() {
    }
}
