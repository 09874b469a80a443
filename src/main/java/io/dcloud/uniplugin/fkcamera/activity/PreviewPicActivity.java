/*
 * Shows a list of photo entries as a horizontal, one-page-at-a-time pager and sends the changed
 * list or a chosen path back to the caller as an activity result. The entries arrive as a
 * serialized string, and a boolean extra picks one of two modes. Camera mode offers delete and
 * edit, while picking mode offers select toggling and submit. Every action works on the page found
 * by asking the snap helper for its target with zero velocity, and reads or mutates entries
 * through the adapter's data list. The result codes used are 101 for back, 102 for delete, 103
 * after a successful edit and RESULT_OK for submit.
 */
package io.dcloud.uniplugin.fkcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import io.dcloud.uniplugin.AgentUtilsKt;
import io.dcloud.uniplugin.DialogUtils;
import io.dcloud.uniplugin.fkcamera.adapter.PreviewPicAdapter;
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo;
import io.dcloud.uniplugin.fkcamera.utils.BaseUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uni.dcloud.io.uniplugin_module.R;

public class PreviewPicActivity extends AppCompatActivity {

    /**
     * Entries parsed from the "listString" extra and given to the adapter; later code reads them
     * through the adapter's getData().
     */
    private List<PicExifInfo> list;
    private PreviewPicAdapter previewPicAdapter;
    /**
     * Index of the page shown first; it must be valid for the list because initData reads that
     * entry directly.
     */
    private int mpPosition;
    /**
     * Defaults to true when the extra is absent, so camera mode (delete/edit) is the default.
     */
    private boolean isCamera;
    private TextView textBar;
    private RelativeLayout relativeLayoutBack;
    private LinearLayout layoutDelete;
    private TextView textSelect;
    private ImageView imageSelect;
    private LinearLayout layoutSelect;
    private LinearLayout layoutEdit;
    private LinearLayout layoutTrans;
    private RecyclerView recyclerView;
    private QMUIRoundLinearLayout layoutSubmit;
    private TextView textSubmit;
    private TextView textTopRight;
    private LinearLayoutManager linearLayoutManager;
    private PagerSnapHelper snapHelper;

    /**
     * Selection limit; zero or negative, including the default -1, means no limit in both the
     * select click handler and setSubmitSize.
     */
    private int maxSize;
    /**
     * Running count of selected entries, seeded by the caller and moved by one on each toggle; it
     * is not recounted from the data.
     */
    private int maxSizeTemp;

    private View viewEmpty;
    /**
     * Remembered when the editor is launched, because onActivityResult has no other way to know
     * which entry and file were edited.
     */
    private int position = -1;
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_pic_activity);
        list = AgentUtilsKt.String2SceneList(getIntent().getStringExtra("listString"));
        mpPosition = getIntent().getIntExtra("position", 0);
        maxSize = getIntent().getIntExtra("maxSize", -1);
        maxSizeTemp = getIntent().getIntExtra("maxSizeTemp", -1);
        isCamera = getIntent().getBooleanExtra("isCamera", true);
        //修改状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Views must be bound before initData and initListener, which both use them.
        initView();
        initData();
        initListener();

        // Picking mode shows select, submit and a spacer view; camera mode shows delete and edit.
        // The rotate button is hidden in both branches.
        if (!isCamera) {
            layoutSelect.setVisibility(View.VISIBLE);
            layoutSubmit.setVisibility(View.VISIBLE);
            layoutDelete.setVisibility(View.GONE);
            layoutEdit.setVisibility(View.GONE);
            layoutTrans.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutSelect.setVisibility(View.GONE);
            layoutSubmit.setVisibility(View.GONE);
            layoutDelete.setVisibility(View.VISIBLE);
            layoutEdit.setVisibility(View.VISIBLE);
            layoutTrans.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.GONE);
        }



    }

    private void initView() {
        relativeLayoutBack = findViewById(R.id.relativeLayoutBack);
        textBar = findViewById(R.id.textBar);
        textTopRight = findViewById(R.id.textTopRight);
        recyclerView = findViewById(R.id.recyclerView);
        layoutSelect = findViewById(R.id.layoutSelect);
        imageSelect = findViewById(R.id.imageSelect);
        textSelect = findViewById(R.id.textSelect);
        layoutTrans = findViewById(R.id.layoutTrans);
        layoutDelete = findViewById(R.id.layoutDelete);
        layoutEdit = findViewById(R.id.layoutEdit);
        layoutSubmit = findViewById(R.id.layoutSubmit);
        textSubmit = findViewById(R.id.textSubmit);
        viewEmpty = findViewById(R.id.viewEmpty);

    }

    public void initData() {
        textBar.setText("房勘预览");


        // Snapping makes exactly one photo settle in view, which is what lets
        // findTargetSnapPosition(…, 0, 0) serve as "the current page" everywhere below.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        previewPicAdapter = new PreviewPicAdapter();
        recyclerView.setAdapter(previewPicAdapter);
        previewPicAdapter.setNewData(list);
        // The select icon must match the entry that is shown first, since the scroll listener only
        // updates it after a real scroll.
        recyclerView.scrollToPosition(mpPosition);
        if (previewPicAdapter.getData().get(mpPosition).isSelecte()) {
            imageSelect.setImageResource(R.drawable.sec_on);
        } else {
            imageSelect.setImageResource(R.drawable.sec_off);
        }

        // Shows the caller's seeded count before any toggling.
        setSubmitSize(maxSizeTemp);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set only by actual movement, so IDLE state changes that follow no scroll (e.g. a
            // touch without drag) do not re-read the current page.
            boolean mScrolled = false;    //recyclerView是否发生滑动

            //recyclerView滑动状态改变时回调  newState：滑动的状态
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;    //置为初始值
                    //滑动停止后刷新当前页的选中状态
                    int pos = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
                    if (previewPicAdapter.getData().get(pos).isSelecte()) {
                        imageSelect.setImageResource(R.drawable.sec_on);
                    } else {
                        imageSelect.setImageResource(R.drawable.sec_off);
                    }

                }
            }

            //recyclerView滑动时回调
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0 || dy != 0) {
                    mScrolled = true;    //滑动导致的位置改变，将标记置为true
                }
            }
        });

    }


    private void initListener() {
        relativeLayoutBack.setOnClickListener(v -> onBackPressed());
        layoutSelect.setOnClickListener(v -> {
            // The limit blocks only turning a selection on. For example, with maxSize 9 and
            // maxSizeTemp 9, an unselected page shows a toast, while a selected page is deselected
            // and the count drops to 8.
            int pos = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);

            if (maxSize > 0 && !previewPicAdapter.getData().get(pos).isSelecte() && maxSizeTemp >= maxSize) {
                ToastUtils.showShort("最多可以选择" + maxSize + "张图片");
            } else {
                if (previewPicAdapter.getData().get(pos).isSelecte()) {
                    previewPicAdapter.getData().get(pos).setSelecte(false);
                    imageSelect.setImageResource(R.drawable.sec_off);
                    maxSizeTemp = maxSizeTemp - 1;
                } else {
                    previewPicAdapter.getData().get(pos).setSelecte(true);
                    imageSelect.setImageResource(R.drawable.sec_on);
                    maxSizeTemp = maxSizeTemp + 1;
                }

                setSubmitSize(maxSizeTemp);

            }
        });
        layoutTrans.setOnClickListener(v -> {
            setPictureDegree();
        });
        layoutDelete.setOnClickListener(v -> {
            // Nothing is deleted here. On confirm, the current entry's path is returned under
            // result code 102 and the activity closes.
            DialogUtils.showNormalBackDialog(this, "删除图片", "是否确认删除房勘图片", "取消", "确定", null,
                    (content, dialog) -> {
                        int pos = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
                        Intent i = new Intent();
                        i.putExtra("path", previewPicAdapter.getData().get(pos).t);
                        setResult(102, i);
                        finish();
                    });
        });
        layoutEdit.setOnClickListener(v -> {
            // Stored in fields rather than locals so onActivityResult can refresh this row and
            // rescan this file.
            position = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
            path = previewPicAdapter.getData().get(position).t;
            Intent intent = new Intent(this, IMGMskEditActivity.class);
            intent.putExtra("IMAGE_PATH", path);
            intent.putExtra("IMAGE_SAVE_PATH", BaseUtils.getFilePath());

            // Request code 100 is the only one handled in onActivityResult.
            startActivityForResult(intent, 100);

        });
        // At least one entry must be selected, yet the whole adapter list, selection flags
        // included, is returned; listSelect is only used for the emptiness check.
        layoutSubmit.setOnClickListener(v -> {
            List<PicExifInfo> listSelect = new ArrayList<>();
            List<PicExifInfo> list = previewPicAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                PicExifInfo info = list.get(i);
                if(info.isSelecte()){
                    listSelect.add(info);
                }
            }

            if (listSelect.size() <= 0) {
                ToastUtils.showShort("请选择图片");
                return;
            }
            Intent i = new Intent();
            i.putExtra("listString",  AgentUtilsKt.SceneList2String(previewPicAdapter.getData()));
            setResult(Activity.RESULT_OK, i);
            finish();

        });
    }

    /**
     * Example: maxSize 9 and size 3 give "完成(3/9)"; with maxSize -1, size 0 gives "完成" and size 2
     * gives "完成(2)".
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
     * Rotates the current photo a quarter turn by rewriting only its EXIF orientation tag, cycling
     * undefined (0) → 90° (6) → 180° (3) → 270° (8) → undefined.
     */
    private void setPictureDegree() {
        int pos = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0);
        String path = previewPicAdapter.getData().get(pos).t;
        try {
            ExifInterface mExifInterface = new ExifInterface(path);
            String mString = mExifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            // Values outside these four, such as "1" (normal), match no case, so the tag is left
            // as it was but the attributes are still saved.
            switch (mString) {
                case "8":
                    // 旋转270° -> 复位为未定义
                    mExifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_UNDEFINED));
                    break;
                case "3":
                    // 旋转180° -> 旋转270°
                    mExifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
                    break;
                case "6":
                    // 旋转90° -> 旋转180°
                    mExifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
                    break;
                case "0":
                    // 未定义 -> 旋转90°
                    mExifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
                    break;
            }
            // Writes the changed tag back into the image file in place.
            mExifInterface.saveAttributes();

            // Asks the media scanner to re-index the file so other apps see the new orientation;
            // the adapter is then redrawn so its pages reload.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            this.sendBroadcast(intent);
            previewPicAdapter.notifyDataSetChanged();

        } catch (IOException e) {
            // On a read or write failure the error is only logged; no toast is shown and the list
            // is not refreshed.
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        // Back always returns the full list with code 101, so selection changes made here reach
        // the caller even without submitting.
        Intent i = new Intent();
        i.putExtra("listString",  AgentUtilsKt.SceneList2String(previewPicAdapter.getData()));
        setResult(101, i);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the editor (request 100, RESULT_OK) is acted on; a
        // cancelled edit leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Redraws only the edited row, using the position saved when the editor was launched.
            previewPicAdapter.notifyItemChanged(position);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            this.sendBroadcast(intent);
            // Code 103 carries no data, so the caller must rely on the file itself having changed.
            setResult(103);
            finish();
        }
    }
}
