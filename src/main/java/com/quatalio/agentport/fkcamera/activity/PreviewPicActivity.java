/*
 * Pages horizontally through a picture list that is read from the "listString" extra, one image
 * per screen, starting at the "position" extra. The isCamera extra picks the mode. In selection
 * mode the user toggles pictures, up to maxSize, and submits. In camera mode the user deletes or
 * edits the current picture. Every action finds the visible page through
 * snapHelper.findTargetSnapPosition with zero velocity. The screen reports back through its result
 * code: RESULT_OK with the whole list on submit, 101 with the list on back, 102 with a path on
 * delete, and 103 after a successful edit.
 */
package com.quatalio.agentport.fkcamera.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.fkcamera.adapter.PreviewPicAdapter;
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo;
import com.quatalio.agentport.fkcamera.utils.BaseUtils;
import com.quatalio.agentport.utils.AndUtils;
import com.quatalio.agentport.utils.DialogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PreviewPicActivity extends BaseAndActivity {

    private RelativeLayout relativeLayoutBack;
    private ImageView imageBack;
    private TextView textBar;
    private ImageView imageSelect;
    private TextView textSelect;
    private LinearLayout layoutSelect, layoutTrans, layoutDelete, layoutEdit;
    private QMUIRoundLinearLayout layoutSubmit;
    private TextView textSubmit, textTopRight;
    private View viewEmpty;
    /**
     * position and path hold the page and file sent to the editor, so that onActivityResult can
     * refresh that same item and rescan that same file.
     */
    private int position = -1;
    private String path = "";
    private List<PicExifInfo> list;
    private RecyclerView recyclerView;
    private int mpPosition;
    private PagerSnapHelper snapHelper;
    private PreviewPicAdapter previewPicAdapter;
    /**
     * maxSize is the selection limit, and a value of 0 or less means no limit. maxSizeTemp is the
     * running count of selected pictures, starting from the count the caller passes in.
     */
    private int maxSize, maxSizeTemp;
    private LinearLayoutManager linearLayoutManager;
    private boolean isCamera;

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Reading the extras comes first, because initData and the mode switch below depend on
        // list, mpPosition, the sizes and isCamera.
        list = AndUtils.String2SceneList(getIntent().getStringExtra("listString"));
        mpPosition = getIntent().getIntExtra("position", 0);
        maxSize = getIntent().getIntExtra("maxSize", -1);
        maxSizeTemp = getIntent().getIntExtra("maxSizeTemp", -1);
        // A missing "isCamera" extra defaults to camera mode, which shows delete and edit instead
        // of select and submit.
        isCamera = getIntent().getBooleanExtra("isCamera",true);

        setTitleGone();
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        // initView must run before initData and initListener, since both use the views it looks
        // up.
        initView();
        initData();
        initListener();

        // Selection mode shows the select and submit controls plus a spacer view. Camera mode
        // shows delete and edit. The rotate control stays hidden in both modes.
        if (!isCamera){
            layoutSelect.setVisibility(View.VISIBLE);
            layoutSubmit.setVisibility(View.VISIBLE);
            layoutDelete.setVisibility(View.GONE);
            layoutEdit.setVisibility(View.GONE);
            layoutTrans.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        }else {
            layoutSelect.setVisibility(View.GONE);
            layoutSubmit.setVisibility(View.GONE);
            layoutDelete.setVisibility(View.VISIBLE);
            layoutEdit.setVisibility(View.VISIBLE);
            layoutTrans.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.GONE);
        }
    }

    private void initView() {
        relativeLayoutBack = (RelativeLayout) findViewById(R.id.relativeLayoutBack);
        imageBack = (ImageView) findViewById(R.id.imageBack);
        textBar = (TextView) findViewById(R.id.textBar);
        textTopRight = (TextView) findViewById(R.id.textTopRight);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutSelect = (LinearLayout) findViewById(R.id.layoutSelect);
        imageSelect = (ImageView) findViewById(R.id.imageSelect);
        textSelect = (TextView) findViewById(R.id.textSelect);
        layoutTrans = (LinearLayout) findViewById(R.id.layoutTrans);
        layoutDelete = (LinearLayout) findViewById(R.id.layoutDelete);
        layoutEdit = (LinearLayout) findViewById(R.id.layoutEdit);
        layoutSubmit = (QMUIRoundLinearLayout) findViewById(R.id.layoutSubmit);
        textSubmit = (TextView) findViewById(R.id.textSubmit);
        viewEmpty = (View) findViewById(R.id.viewEmpty);
    }

    public void initData() {
        textBar.setText("房勘预览");

        // The PagerSnapHelper keeps exactly one picture centred per swipe. The same helper later
        // answers which page is current.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        previewPicAdapter = new PreviewPicAdapter();
        recyclerView.setAdapter(previewPicAdapter);
        // The adapter gets the list itself, so toggling flags through getData() changes the
        // objects that are later serialized back to the caller.
        previewPicAdapter.setNewData(list);
        recyclerView.scrollToPosition(mpPosition);
        // The starting icon reflects the flag of the item at mpPosition. mpPosition must be a
        // valid index, or get throws IndexOutOfBoundsException.
        if (previewPicAdapter.getData().get(mpPosition).isSelecte()) {
            imageSelect.setImageResource(R.mipmap.sec_on);
        } else {
            imageSelect.setImageResource(R.mipmap.sec_off);
        }

        setSubmitSize(maxSizeTemp);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The flag is set only by a real movement in onScrolled. This way an idle state that
            // follows no scroll does not re-read the selection.
            boolean mScrolled = false;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //这里表示滑动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;
                    // With zero velocity, findTargetSnapPosition returns the page the list has
                    // settled on, so the icon matches the picture now shown.
                    int position = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
                    if (previewPicAdapter.getData().get(position).isSelecte()) {
                        imageSelect.setImageResource(R.mipmap.sec_on);
                    } else {
                        imageSelect.setImageResource(R.mipmap.sec_off);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }
        });
    }

    private void initListener() {
        layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
                // With a limit in force, a new selection is refused once the count reaches the
                // limit, while deselecting is always allowed. For example, with maxSize 9 and
                // maxSizeTemp 9, tapping an unselected picture only shows a toast, and tapping a
                // selected one drops the count to 8.
                if (maxSize > 0) {
                    if (!previewPicAdapter.getData().get(position).isSelecte() && maxSizeTemp >= maxSize) {
                        ToastUtils.showShort("最多可以选择" + maxSize + "张图片");
                        return;
                    } else if (previewPicAdapter.getData().get(position).isSelecte()) {
                        previewPicAdapter.getData().get(position).setSelecte(false);
                        imageSelect.setImageResource(R.mipmap.sec_off);
                        maxSizeTemp--;
                    } else {
                        previewPicAdapter.getData().get(position).setSelecte(true);
                        imageSelect.setImageResource(R.mipmap.sec_on);
                        maxSizeTemp++;
                    }
                } else if (previewPicAdapter.getData().get(position).isSelecte()) {
                    previewPicAdapter.getData().get(position).setSelecte(false);
                    imageSelect.setImageResource(R.mipmap.sec_off);
                    maxSizeTemp--;
                } else {
                    previewPicAdapter.getData().get(position).setSelecte(true);
                    imageSelect.setImageResource(R.mipmap.sec_on);
                    maxSizeTemp++;
                }
                setSubmitSize(maxSizeTemp);
            }
        });

        layoutTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPictureDegree();
            }
        });

        layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does not touch the list. It returns result 102 with the current
                // picture's path in "path" and closes, so the caller handles the removal.
                DialogUtils.showNormalBackDialog(mContext, "删除图片", "是否确认删除房勘图片", "取消", "确定", null, new DialogUtils.OnClickListener() {
                    @Override
                    public void onClick(String result, Dialog dialog) {
                        int position = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
                        Intent intent = new Intent();
                        intent.putExtra("path",previewPicAdapter.getData().get(position).t);
                        setResult(102, intent);
                        finish();
                    }
                });
            }
        });

        layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page and path go into fields rather than locals, because onActivityResult
                // needs them once the editor returns. Request code 100 matches the check there.
                position = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
                path = previewPicAdapter.getData().get(position).t;
                Intent intent = new Intent(PreviewPicActivity.this, io.dcloud.uniplugin.fkcamera.activity.IMGMskEditActivity.class);
                intent.putExtra("IMAGE_PATH", path);
                // The editor gets both the source path and a save path from
                // BaseUtils.getFilePath().
                intent.putExtra("IMAGE_SAVE_PATH", BaseUtils.getFilePath());
                startActivityForResult(intent, 100);
            }
        });

        layoutSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected items are gathered only to refuse an empty submit. The result
                // carries the full adapter list, so the caller reads each item's isSelecte flag.
                List<PicExifInfo> newList = new ArrayList<>();
                List<PicExifInfo> currentList = previewPicAdapter.getData();
                for (int i = 0; i < currentList.size(); i++) {
                    PicExifInfo picExifInfo = currentList.get(i);
                    if (picExifInfo.isSelecte()) {
                        newList.add(picExifInfo);
                    }
                }
                if (newList.size() <= 0) {
                    ToastUtils.showShort("请选择图片");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("listString", AndUtils.SceneList2String(previewPicAdapter.getData()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds the submit label from the selected count. For example, maxSize 9 with size 3 gives
     * "完成(3/9)". With no limit, size 0 gives "完成" and size 2 gives "完成(2)".
     */
    private void setSubmitSize(int size) {
        if (maxSize > 0) {
            textSubmit.setText("完成(" + size + "/" + maxSize + ")");
        } else {
            if (size == 0) {
                textSubmit.setText("完成");
            } else {
                textSubmit.setText("完成(" + size + ")");
            }
        }
    }


    /**
     * Rotates the current picture by rewriting the orientation tag in its EXIF data in place, so
     * the pixel data itself is left unchanged. An IOException while reading or saving is printed
     * and the picture stays as it was.
     */
    private void setPictureDegree() {
        int position = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
        String path = previewPicAdapter.getData().get(position).t;

        try {
            ExifInterface exifInterface = new ExifInterface(path);
            String orientString =
                    exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);

            // Cycles undefined -> 90 -> 180 -> 270 -> undefined
            switch (orientString) {
                case "0": {
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
                }
                break;
                case "6": {
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
                }
                break;
                case "3": {
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
                }
                break;
                // Any tag value not matched here falls through with the tag unchanged, yet the
                // file is still saved and rescanned.
                case "8": {
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_UNDEFINED));
                }
            }

            // saveAttributes writes the changed tag back into the file. Without it the
            // setAttribute calls above would only change the in-memory copy.
            exifInterface.saveAttributes();
            // 保存图片至本地后，发送广播，以通知更新相册共享目录
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(path));
            scannerIntent.setData(contentUri);
            this.sendBroadcast(scannerIntent);

            // A full refresh makes the adapter reload the picture so the new orientation shows.
            previewPicAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("listString", AndUtils.SceneList2String(previewPicAdapter.getData()));
        setResult(101, intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            // Only the edited page is redrawn. The file at the stored path is then rescanned, and
            // the screen closes with result 103 and no data, leaving the caller to reload.
            previewPicAdapter.notifyItemChanged(position);
            // 保存图片至本地后，发送广播，以通知更新相册共享目录
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(path));
            scannerIntent.setData(contentUri);
            this.sendBroadcast(scannerIntent);
            setResult(103);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.preview_pic_activity;
    }


    @Override
    public boolean isTranslucent() {
        return false;
    }
}
