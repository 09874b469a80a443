/*
 * Generates QR code bitmaps with ZXing, reads codes back out of image files or bitmaps, and passes
 * the scan layout and torch state to CaptureFragment. analyzeBitmap shrinks the file while
 * decoding it, hands the bitmap to decode, and reports the outcome through AnalyzeCallback. decode
 * and createImage turn every library exception into a null result. isLightEnable acts on whatever
 * CaptureFragment.current holds at call time.
 */
package com.quatalio.baselibrary.view.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码：生成二维码图片、解析图片里的二维码、扫码页的参数与闪光灯
 */
public class CodeUtils {

    /**
     * Bundle key under which setFragmentArgs stores the overlay layout id.
     */
    public static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        /**
         * Receives the downsampled bitmap that was actually decoded, not the full-size file,
         * together with the decoded text.
         */
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * 解析图片文件里的二维码/条码
     */
    public static void analyzeBitmap(String path, AnalyzeCallback analyzeCallback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The first pass only reads the size. The divisor brings the decoded height near 400
        // pixels: a 1200-pixel-high photo gives 3, and anything under 800 gives 0 or 1, which max
        // turns into 1.
        int sampleSize = (int) (options.outHeight / 400f);
        options.inSampleSize = Math.max(1, sampleSize);
        options.inJustDecodeBounds = false;
        // If the file cannot be read, this gives null, decode then returns null and the callback
        // receives onAnalyzeFailed.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Result result = decode(bitmap);
        // The decode has already run, so with a null callback the result is simply dropped.
        if (analyzeCallback == null) {
            return;
        }
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    /**
     * 解析一张图片，解析不出时为 null
     */
    public static Result decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels are copied row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (Exception e) {
            // Covers a bitmap with no code in it as well as format and checksum errors, so callers
            // only ever see null.
            return null;
        }
    }

    /**
     * 生成二维码图片；logo 不为空时画在中间
     */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        if (text == null || text.isEmpty() || w <= 0 || h <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The highest error-correction level lets the code still decode with the logo covering
            // its centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (logo != null) {
                // The logo is a square a fifth of the shorter side: for 500 by 400 it is 80
                // pixels, drawn at 210, 160.
                int logoSize = Math.min(w, h) / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
                new Canvas(bitmap).drawBitmap(scaled, (w - logoSize) / 2f, (h - logoSize) / 2f, null);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 扫码页使用的布局（叠在相机预览上）
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        // A value of -1 means no layout, and the fragment keeps whatever arguments it already had.
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * 开关闪光灯（当前扫码页）
     */
    public static void isLightEnable(boolean isEnable) {
        CaptureFragment fragment = CaptureFragment.current;
        if (fragment != null) {
            fragment.setTorch(isEnable);
        }
    }
}
