package com.otaliastudios.cameraview

import android.graphics.Bitmap
import android.graphics.Color
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import java.io.ByteArrayOutputStream

/**
 * What a device's camera does after takePictureSnapshot (there is none under Robolectric): the
 * view's listeners get the JPEG it took. In the library's package, whose members these are.
 */
fun CameraView.snapshotTaken(width: Int = 64, height: Int = 64) {
    val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 190, 160)) }
    val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    val result = PictureResult(PictureResult.Stub().apply {
        isSnapshot = true
        data = jpeg
        size = Size(width, height)
        format = PictureFormat.JPEG
        facing = Facing.FRONT
    })
    mListeners.forEach { it.onPictureTaken(result) }
}
