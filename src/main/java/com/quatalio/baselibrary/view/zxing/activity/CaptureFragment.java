/*
 * Builds a full-screen CameraView in code and optionally layers the layout whose id is in the
 * arguments on top. Each preview frame goes to a ZXing MultiFormatReader on the camera's frame
 * thread. The volatile handled flag lets the first successful decode win: later frames return at
 * once, and the text is posted to the main thread for the callback with a null bitmap. onResume
 * clears the flag so a returning screen scans again, and the static current field tracks the
 * resumed instance.
 */
package com.quatalio.baselibrary.view.zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

/**
 * 扫码页：相机预览上叠加 CodeUtils.setFragmentArgs 指定的布局，逐帧识别二维码，
 * 识别到后回调一次 onAnalyzeSuccess
 */
public class CaptureFragment extends Fragment {

    /** 当前显示的扫码页（闪光灯开关用） */
    static CaptureFragment current;

    /**
     * The callback is read on the main thread when the result is delivered, so one set after a
     * decode but before the posted task runs still receives it.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraView cameraView;
    /**
     * The reader is used only from the frame thread, and it is reset after each failed frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The flag is written on the frame thread and cleared on the main thread, so it is volatile to
     * make each side see the other's writes.
     */
    private volatile boolean handled;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    void setTorch(boolean on) {
        if (cameraView != null) {
            cameraView.setFlash(on ? Flash.TORCH : Flash.OFF);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        cameraView = new CameraView(inflater.getContext());
        root.addView(cameraView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        // The default of -1 means no overlay layout was supplied.
        if (args != null && args.getInt(CodeUtils.LAYOUT_ID, -1) != -1) {
            // The overlay is inflated with the root only for its layout params, then added after
            // the camera so it is drawn on top of the preview.
            View overlay = inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), root, false);
            root.addView(overlay);
        }
        // Binding the camera to the view's lifecycle opens and closes it along with the fragment's
        // view.
        cameraView.setLifecycleOwner(getViewLifecycleOwner());
        cameraView.addFrameProcessor(new FrameProcessor() {
            @Override
            public void process(Frame frame) {
                decodeFrame(frame);
            }
        });
        return root;
    }

    private void decodeFrame(Frame frame) {
        // Frames whose data is not a byte array are skipped, as is every frame after the first
        // successful decode.
        if (handled || frame.getDataClass() != byte[].class) {
            return;
        }
        byte[] data = frame.getData();
        int width = frame.getSize().getWidth();
        int height = frame.getSize().getHeight();
        try {
            // ZXing reads the first width*height bytes as luminance. The crop covers the whole
            // frame and is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // decodeWithState throws when the frame holds no readable code, and that case lands in
            // the catch below.
            final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // The flag is set before posting, so frames already in flight stop decoding even
            // before the callback runs.
            handled = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (analyzeCallback != null) {
                        analyzeCallback.onAnalyzeSuccess(null, result.getText());
                    }
                }
            });
        } catch (Exception e) {
            // Clearing the reader's state after each failed frame keeps the next attempt starting
            // fresh.
            reader.reset();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        current = this;
        // Clearing the flag here re-arms scanning each time the page returns to the foreground.
        handled = false;
    }

    @Override
    public void onPause() {
        // The field is cleared only if it still points here, so a newer instance that resumed
        // before this pause stays registered.
        if (current == this) {
            current = null;
        }
        super.onPause();
    }
}
