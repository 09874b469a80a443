// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (not obtainable here). There is no camera or
// decoder here: what the scanner "sees" is the system property agentport.qrcode (the code's text), reported to
// the delegate once spotting starts with the camera open, and also as the result of decoding a picture. Without
// the property a spot finds nothing and a picture decodes to null. A test may instead hand a text to spot().
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public static final String PROPERTY_CODE = "agentport.qrcode";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF202020);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(-1, -1));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        cameraOpen = false;
        spotting = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    /** Shows the frame and looks for a code; with the camera closed nothing is found. */
    public void startSpotAndShowRect() {
        showScanRect();
        spotting = true;
        String code = System.getProperty(PROPERTY_CODE);
        if (code != null && !code.isEmpty()) spot(code);
    }

    /** A code in front of the camera: reported (on the main thread) while spotting with the camera open. */
    public void spot(final String code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraOpen && spotting && delegate != null) {
                    spotting = false;
                    delegate.onScanQRCodeSuccess(code);
                }
            }
        });
    }

    /** The picture's code is the one the setting gives; null (not found) without it. */
    public void decodeQRCode(String picturePath) {
        final String code = picturePath == null ? null : System.getProperty(PROPERTY_CODE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.onScanQRCodeSuccess(code);
            }
        });
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
