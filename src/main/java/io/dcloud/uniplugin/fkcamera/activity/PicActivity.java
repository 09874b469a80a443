/*
 * Shows the device's photos in a four-column grid grouped under header rows keyed by the string
 * ModifyExif.getDatrTime returns, and lets the user select, preview, delete or retag them.
 * onCreate builds the views, wires the listeners in initData and starts initPicExifInfoList, which
 * sorts the paths on the main thread, groups them on an IO thread and fills the exifInfos list
 * that PicAdapter also holds. Selection state lives on each PicExifInfo, and maxSizeTemp keeps a
 * running count of it for the submit label. PreviewPicActivity is started with request code
 * preCode, and onActivityResult syncs, deletes, reloads or finishes according to the result code
 * it returns.
 */
package io.dcloud.uniplugin.fkcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import io.dcloud.uniplugin.AgentUtilsKt;
import io.dcloud.uniplugin.DialogUtils;
import io.dcloud.uniplugin.fkcamera.adapter.PicAdapter;
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo;
import io.dcloud.uniplugin.fkcamera.utils.BaseUtils;
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif;
import io.dcloud.uniplugin.fkcamera.view.EditHeaderDialog;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import uni.dcloud.io.uniplugin_module.R;

public class PicActivity extends AppCompatActivity {
    private RelativeLayout relativeLayoutBack;
    private ImageView imageBack;
    private TextView textBar;
    private TextView textTopRight;
    private RecyclerView recyclerview;
    /**
     * Request code used for every PreviewPicActivity launch; onActivityResult only acts on results
     * carrying it.
     */
    private final int preCode = 0;
    /**
     * Image paths from BaseUtils.getImagePathFromSD, sorted ascending by the date-time key before
     * grouping.
     */
    private List<String> listimage = new ArrayList<>();
    /**
     * Flat list of header rows and image rows; it is the same object the adapter was built with,
     * so it is refilled in place with clear and addAll rather than reassigned.
     */
    private List<PicExifInfo> exifInfos = new ArrayList<>();
    private PicAdapter picAdapter;
    private LinearLayout layoutBottom;
    private LinearLayout layoutSelect;
    private ImageView imageSelect;
    private TextView textSelect;
    private LinearLayout layoutOldPic;
    private ImageView imagePic;
    private TextView textOldPic;
    private QMUIRoundLinearLayout layoutSubmit;
    private TextView textSubmit;
    private boolean isCamera;
    /**
     * Overwritten in initData from the intent, defaulting to 0; any value of 0 or below means no
     * selection limit.
     */
    private int maxSize = -1;
    /**
     * Count of currently selected images, kept in step by the toggle handler and recomputed after
     * a preview returns.
     */
    private int maxSizeTemp = 0;
    private String type = "";
    /**
     * Held so onDestroy can cancel the background grouping before its callback touches views.
     */
    private Disposable loadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // initView must run before initData, which uses the found views, and initEmptyView must
        // follow initData because picAdapter is created there.
        setContentView(R.layout.pic_layout);
        type = getIntent().getStringExtra("imageType");
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initData();
        // Starts in the state where the original-size label shows a total; it is toggled by
        // layoutOldPic.
        flag = true;
        imagePic.setImageResource(R.drawable.sec_on);
        initEmptyView();
    }
    /**
     * 空页面
     */
    private void initEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.empty_image_layout, null);
        picAdapter.setEmptyView(view);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(R.drawable.empty_icon);
        TextView textVideo = view.findViewById(R.id.textVideo);
        textVideo.setOnClickListener(view1 -> finish());
    }


    private void initView() {
        //顶部
        layoutBottom = findViewById(R.id.layoutBottom);
        relativeLayoutBack = (RelativeLayout) findViewById(R.id.relativeLayoutBack);
        imageBack = (ImageView) findViewById(R.id.imageBack);
        textBar = (TextView) findViewById(R.id.textBar);
        textTopRight = findViewById(R.id.textTopRight);
        //中部
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        //底部
        layoutSelect = findViewById(R.id.layoutSelect);
        imageSelect = findViewById(R.id.imageSelect);
        textSelect = findViewById(R.id.textSelect);

        layoutOldPic = findViewById(R.id.layoutOldPic);
        imagePic = findViewById(R.id.imagePic);
        textOldPic = findViewById(R.id.textOldPic);

        layoutSubmit = findViewById(R.id.layoutSubmit);
        textSubmit = findViewById(R.id.textSubmit);

        relativeLayoutBack.setOnClickListener(view -> onBackPressed());
    }

    private void initData() {
        textBar.setText("房勘图库");
        textTopRight.setText("取消");
        // The cancel button becomes visible only 2000 ms after the screen opens.
        textTopRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                textTopRight.setVisibility(View.VISIBLE);
            }
        }, 2000);
        textTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        isCamera = getIntent().getBooleanExtra("isCamera", false);
        // A missing extra gives 0, which the selection code treats as unlimited.
        maxSize = getIntent().getIntExtra("maxSize", 0);

        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new PicAdapter(R.layout.item_section_content, R.layout.def_section_head, exifInfos);

        recyclerview.setAdapter(picAdapter);
        // Loading starts after the adapter is attached, so the empty view and grid exist when the
        // data arrives.
        initPicExifInfoList();
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PicExifInfo> exifInfos = picAdapter.getData();
                // Tapping a thumbnail opens the preview with only the image rows, so the adapter
                // position must be mapped to an index that skips headers.
                if (view.getId() == R.id.content) {
                    List<PicExifInfo> temp = new ArrayList<>();
                    int tempIndex = 0;
                    int j = -1;
                    // j counts image rows only. With data [H, a, b, H, c] and a tap on position 4,
                    // temp becomes [a, b, c] and tempIndex becomes 2.
                    for (int i = 0; i < exifInfos.size(); i++) {
                        PicExifInfo exifInfo = exifInfos.get(i);
                        if (!exifInfo.isHeader) {
                            j++;
                            temp.add(exifInfo);
                            if (exifInfos.get(position).t.equals(exifInfo.t)) {
                                tempIndex = j;
                            }
                        }
                    }
                    Intent intent = new Intent(PicActivity.this, PreviewPicActivity.class);
                    intent.putExtra("listString", AgentUtilsKt.SceneList2String(temp));
                    intent.putExtra("position", tempIndex);
                    intent.putExtra("isCamera", isCamera);
                    intent.putExtra("maxSize", maxSize);
                    intent.putExtra("maxSizeTemp", maxSizeTemp);
                    startActivityForResult(intent, preCode);

                } else if (view.getId() == R.id.layoutClick) {
                    // The limit is checked only when an image is being selected; deselecting is
                    // always allowed, even at the limit.
                    if (maxSize > 0) {
                        if (!picAdapter.getData().get(position).isSelecte()) {
                            if (maxSizeTemp >= maxSize) {
                                ToastUtils.showShort("最多可以选择" + maxSize + "张图片");
                                return;
                            }
                        }
                    }
                    picAdapter.getData().get(position).setSelecte(!picAdapter.getData().get(position).isSelecte());
                    // The payload string lets the adapter do a partial rebind of just the
                    // selection mark.
                    picAdapter.notifyItemChanged(position, "切换选中效果");
                    if (picAdapter.getData().get(position).isSelecte()) {
                        maxSizeTemp++;
                    } else {
                        maxSizeTemp--;
                    }
                    if (maxSize > 0) {
                        // With a limit the label shows count and limit, e.g. 3/9; without one it
                        // shows only the count.
                        textSubmit.setText("完成" + "(" + maxSizeTemp + "/" + maxSize + ")");
                    } else {
                        textSubmit.setText("完成" + "(" + maxSizeTemp + ")");
                    }
                    // The size total is refreshed only while the original-size option is on;
                    // otherwise the label stays plain.
                    if (flag) {
                        double size = 0;
                        List<PicExifInfo> exifInfos1 = picAdapter.getData();
                        for (int i = 0; i < exifInfos1.size(); i++) {
                            PicExifInfo exifInfo = exifInfos1.get(i);
                            if (exifInfo.isSelecte()) {
                                // Adds each selected file's size, as returned by
                                // getFileOrFilesSize with unit argument 3, and the label shows it
                                // with one decimal followed by M.
                                size += AgentUtilsKt.getFileOrFilesSize(exifInfo.t, 3);
                            }
                        }
                        textOldPic.setText("原图(" + String.format("%.1f", size) + "M)");
                    }
                } else if (view.getId() == R.id.imageQuick) {
                    // Tapping a header's quick button edits that section. The dialog starts from
                    // the current head value of the header row, and the callback writes the new
                    // value into every image row after the header up to the next header.
                    new EditHeaderDialog().setFragmentManager(getSupportFragmentManager()).setTransferFee(ModifyExif.getHead(exifInfos.get(position).header)).setTransferFeeCallBack(fileCaptureBase -> {
                        for (int i = position; i < exifInfos.size(); i++) {
                            if (i != position) {
                                if (exifInfos.get(i).isHeader) {
                                    break;
                                } else {
                                    ModifyExif.setHead(exifInfos.get(i).t, fileCaptureBase);
                                }
                            }
                        }
                        // Only the header row is redrawn; the image rows below it are not rebound
                        // here.
                        picAdapter.notifyItemChanged(position);
                    }).show();
                }
            }
        });
        layoutOldPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the option off shows the plain label; turning it on recomputes the total
                // of all selected files, as in the toggle handler.
                if (flag) {
                    flag = false;
                    imagePic.setImageResource(R.drawable.sec_off);
                    textOldPic.setText("原图");
                } else {
                    flag = true;
                    imagePic.setImageResource(R.drawable.sec_on);
                    double size = 0;
                    List<PicExifInfo> exifInfos = picAdapter.getData();
                    for (int i = 0; i < exifInfos.size(); i++) {
                        PicExifInfo exifInfo = exifInfos.get(i);
                        if (exifInfo.isSelecte()) {
                            size += AgentUtilsKt.getFileOrFilesSize(exifInfo.t, 3);
                        }
                    }
                    textOldPic.setText("原图(" + String.format("%.1f", size) + "M)");
                }
            }
        });
        layoutSubmit.setOnClickListener(view -> {
            // The selection is read from the row flags rather than from maxSizeTemp, so the
            // returned list always matches what is marked.
            List<PicExifInfo> temp = new ArrayList<>();
            List<PicExifInfo> exifInfos1 = picAdapter.getData();
            for (int i = 0; i < exifInfos1.size(); i++) {
                PicExifInfo picExifInfo = exifInfos1.get(i);
                if (picExifInfo.isSelecte()) {
                    temp.add(picExifInfo);
                }
            }
            if (temp.isEmpty()) {
                ToastUtils.showShort("请选择图片");
                return;
            }
            Intent intent = new Intent();
            // The selection goes back to the caller in two forms: as a JSON string and as a
            // Serializable list.
            intent.putExtra("imageList", GsonUtils.toJson(temp));
            intent.putExtra("selectPic", (Serializable) temp);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks whether any image row is selected before the confirmation dialog is
                // offered; with none selected the user only gets a toast.
                boolean flag = false;
                for (int i = exifInfos.size() - 1; i >= 0; i--) {
                    if (!exifInfos.get(i).isHeader && exifInfos.get(i).isSelecte()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    DialogUtils.showNormalBackDialog(PicActivity.this, "删除图片",
                            "是否确认删除房勘图片", "取消", "确定",
                            null, (s, dialog) -> {
                                dialog.dismiss();
                                // A null path makes delete remove every selected image rather than
                                // one file.
                                delete(null);
                            });
                } else {
                    ToastUtils.showShort("请选择删除的图片");
                }
            }
        });
    }

    //获取数据
    public void initPicExifInfoList() {
        listimage = BaseUtils.getImagePathFromSD();
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.show();
        // Sorts ascending, with null paths and paths whose key is empty placed last. The key is
        // split on "-": the first part is parsed as yyyyMMdd and the second part breaks ties by
        // number. For two keys on the same day with second parts 3 and 12, the one with 3 sorts
        // first. Any parse or split failure makes the pair compare as equal.
        Collections.sort(listimage, (o1, o2) -> {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                String datr1 = ModifyExif.getDatrTime(o1);
                String datr2 = ModifyExif.getDatrTime(o2);
                if (StringUtils.isEmpty(datr1) && StringUtils.isEmpty(datr2)) {
                    return 0;
                } else if (StringUtils.isEmpty(datr1)) {
                    return 1;
                } else if (StringUtils.isEmpty(datr2)) {
                    return -1;
                }
                Date date1 = simpleDateFormat.parse(datr1.split("-")[0]);
                Date date2 = simpleDateFormat.parse(datr2.split("-")[0]);
                String seq1 = datr1.split("-")[1];
                String seq2 = datr2.split("-")[1];
                if (date1.getTime() > date2.getTime()) {
                    return 1;
                } else if (date1.getTime() < date2.getTime()) {
                    return -1;
                } else if (AgentUtilsKt.getInteger(seq1) > AgentUtilsKt.getInteger(seq2)) {
                    return 1;
                } else if (AgentUtilsKt.getInteger(seq1) < AgentUtilsKt.getInteger(seq2)) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        });

        // observeOn(Schedulers.io()) moves the map step, which reads EXIF for every file, off the
        // main thread. The result is switched back to the main thread before views and the adapter
        // are touched.
        loadDisposable = Flowable.just(listimage)
                .observeOn(Schedulers.io())
                .map(list -> {
                    List<PicExifInfo> datas = new ArrayList<>();
                    List<String> heads = new ArrayList<>();
                    // Walks the sorted list backwards, so the newest keys come first. Files whose
                    // getType is -1 and files without a key are skipped.
                    for (int i = listimage.size() - 1; i >= 0; i--) {
                        if (ModifyExif.getType(listimage.get(i)) != -1) {
                            String datrTime = ModifyExif.getDatrTime(listimage.get(i));
                            if (datrTime == null) continue;
                            // A new key adds a header row followed by the image. A key equal to
                            // the last row's key appends to the open section.
                            if (!heads.contains(datrTime)) {
                                heads.add(datrTime);
                                datas.add(new PicExifInfo(true, datrTime));
                                datas.add(new PicExifInfo(listimage.get(i), false));
                            } else if (datrTime.equals(ModifyExif.getDatrTime(datas.get(datas.size() - 1).t))) {
                                datas.add(new PicExifInfo(listimage.get(i), false));
                            } else {
                                // Otherwise the key's section already exists further up, so the
                                // image is inserted directly after that header, at the top of its
                                // section.
                                for (int k = 0; k < datas.size(); k++) {
                                    if (datas.get(k).isHeader && datrTime.equals(datas.get(k).header)) {
                                        k++;
                                        datas.add(k, new PicExifInfo(listimage.get(i), false));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // exifInfos is refilled in place because the adapter holds this same list.
                    exifInfos.clear();
                    exifInfos.addAll(list);
                    picAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                    // In camera mode the bar offers only delete, and only when there are images.
                    // Otherwise it offers the original-size option and submit.
                    if (isCamera) {
                        if (!exifInfos.isEmpty()) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            layoutSelect.setVisibility(View.VISIBLE);
                        } else {
                            layoutBottom.setVisibility(View.GONE);
                        }
                        layoutOldPic.setVisibility(View.GONE);
                        layoutSubmit.setVisibility(View.GONE);
                    } else {
                        layoutBottom.setVisibility(View.VISIBLE);
                        layoutSelect.setVisibility(View.GONE);
                        layoutOldPic.setVisibility(View.VISIBLE);
                        layoutSubmit.setVisibility(View.VISIBLE);
                    }
                });
    }

    //删除选中的或指定路径的图片文件
    private void delete(String imagePath) {
        // Set when at least one row is removed, so the toast and the full refresh happen only
        // after a real deletion.
        boolean hasDeleted = false;
        if (StringUtils.isEmpty(imagePath)) {
            // Iterates from the end so that removing row i does not shift the indices still to be
            // visited.
            for (int i = exifInfos.size() - 1; i >= 0; i--) {
                if (!exifInfos.get(i).isHeader && exifInfos.get(i).isSelecte()) {
                    hasDeleted = true;
                    String path = exifInfos.get(i).t;
                    exifInfos.remove(i);
                    FileUtils.delete(path);
                    // Asks the media scanner to rescan the deleted path so the system media index
                    // drops the file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File fil_new = new File(path);
                    Uri uri = Uri.fromFile(fil_new);
                    intent.setData(uri);
                    sendBroadcast(intent);
                }
            }
        } else {
            // Same removal as above, but it matches the single path returned by the preview
            // instead of the selection flags.
            for (int i = exifInfos.size() - 1; i >= 0; i--) {
                if (!exifInfos.get(i).isHeader && exifInfos.get(i).t.equals(imagePath)) {
                    hasDeleted = true;
                    String path = exifInfos.get(i).t;
                    exifInfos.remove(i);
                    FileUtils.delete(path);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File fil_new = new File(path);
                    Uri uri = Uri.fromFile(fil_new);
                    intent.setData(uri);
                    sendBroadcast(intent);
                }
            }
        }
        // Removes sections left empty after deletion. A header in the last position is dropped,
        // and a header directly followed by another header is removed. For [H1, H2, c], H1 goes
        // and [H2, c] remains.
        for (int i = exifInfos.size() - 1; i >= 0; i--) {
            if (i == exifInfos.size() - 1 && exifInfos.get(i).isHeader) {
                exifInfos.remove(i);
            } else if (exifInfos.get(i).isHeader) {
                if (i - 1 >= 0 && exifInfos.get(i - 1).isHeader) {
                    exifInfos.remove(i - 1);
                }
            }
        }
        if (hasDeleted) {
            ToastUtils.showShort("删除成功");
            picAdapter.notifyDataSetChanged();
        }
        // With no rows left, the bottom bar is hidden whatever mode the screen is in.
        if (exifInfos.isEmpty()) {
            layoutSelect.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }

    }


    public void BackAction(View view) {
        // Finishes the screen without setting any result.
        this.finish();
    }

    /**
     * True while the original-size option is on; read by the toggle handler and by layoutOldPic.
     */
    private boolean flag;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 103 reloads the whole list and clears the selection count. It is checked before
        // the null-data guard, so it works even when no data comes back.
        if (resultCode == 103 && requestCode == preCode) {
            initPicExifInfoList();
            maxSizeTemp = 0;
            if (maxSize > 0) {
                textSubmit.setText("完成" + "(" + maxSizeTemp + "/" + maxSize + ")");
            } else {
                textSubmit.setText("完成");
            }
        }
        if (data == null) {
            return;
        }
        // Result 101 carries the preview's list; each row's selection is copied by matching paths,
        // and the count is rebuilt from scratch.
        if (resultCode == 101) {
            //刷新数据
            if (requestCode == preCode) {
                List<PicExifInfo> exifInfos2 = AgentUtilsKt.String2SceneList(data.getStringExtra("listString"));
                if (exifInfos2 == null) {
                    return;
                }
                int count = 0;
                for (int i = 0; i < exifInfos.size(); i++) {
                    for (int j = 0; j < exifInfos2.size(); j++) {
                        if (!exifInfos.get(i).isHeader && exifInfos.get(i).t.equals(exifInfos2.get(j).t)) {
                            exifInfos.get(i).setSelecte(exifInfos2.get(j).isSelecte());
                            picAdapter.notifyItemChanged(i, "切换选中效果");
                            break;
                        }
                    }
                    // Counting happens for every row, including rows the preview did not return,
                    // so selections made earlier still count.
                    if (exifInfos.get(i).isSelecte()) {
                        count++;
                    }
                }
                maxSizeTemp = count;
                if (maxSize > 0) {
                    textSubmit.setText("完成" + "(" + maxSizeTemp + "/" + maxSize + ")");
                } else if (count == 0) {
                    textSubmit.setText("完成");
                } else {
                    textSubmit.setText("完成" + "(" + maxSizeTemp + ")");
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == preCode) {
                List<PicExifInfo> exifInfos2 = AgentUtilsKt.String2SceneList(data.getStringExtra("listString"));
                List<PicExifInfo> temp = new ArrayList<>();
                for (int i = 0; i < exifInfos2.size(); i++) {
                    PicExifInfo picExifInfo = exifInfos2.get(i);
                    if (picExifInfo.isSelecte()) {
                        temp.add(picExifInfo);
                    }
                }
                if (temp.isEmpty()) {
                    ToastUtils.showShort("请选择图片");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("imageList", GsonUtils.toJson(temp));
                intent.putExtra("selectPic", (Serializable) temp);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (resultCode == 102 && requestCode == preCode) {
            // Result 102 deletes the one image whose path the preview sent back.
            delete(data.getStringExtra("path"));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws all rows on return so they reflect any changes made while the screen was
        // stopped.
        picAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (loadDisposable != null) {
            // Cancels the background grouping so its subscriber cannot run against destroyed
            // views.
            loadDisposable.dispose();
        }
        super.onDestroy();
    }
}
