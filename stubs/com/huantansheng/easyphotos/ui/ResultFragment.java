// Part of the stand-in for EasyPhotos (EasyPhotos 3.1, JitPack only, not served): receives the picker's result for a SelectCallback.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * A fragment without a view, added to the calling activity only to start the picker and hand its
 * result to the callback; it removes itself afterwards.
 */
@SuppressWarnings("deprecation")
public class ResultFragment extends Fragment {
    private static final String TAG = "EasyPhotosResultFragment";
    private static final int REQUEST = 0x3A51;

    private SelectCallback mCallback;

    public static void start(Activity activity, Intent intent, SelectCallback callback) {
        FragmentManager manager = activity.getFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.mCallback = callback;
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
        fragment.startActivityForResult(intent, REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST) {
            return;
        }
        if (mCallback != null) {
            ArrayList<Photo> photos = data == null ? null : data.<Photo>getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (resultCode == Activity.RESULT_OK && photos != null) {
                mCallback.onResult(photos, data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
            } else {
                mCallback.onCancel();
            }
        }
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
