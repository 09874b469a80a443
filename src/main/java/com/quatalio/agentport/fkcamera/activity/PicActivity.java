/*
 * Shows the images found in storage, grouped under EXIF date-time headers in a four-column grid,
 * and lets the user select, preview, delete or submit them. initVariables reads the launch extras
 * and binds the views. initData builds the adapter over the shared exifInfos list and starts
 * initPicExifInfoList, which sorts the paths on the calling thread, groups them on an io thread
 * and swaps the result into exifInfos on the main thread. Taps toggle selection, counted in
 * maxSizeTemp, or open PreviewPicActivity, whose result codes onActivityResult turns into a
 * reload, a selection sync, a submit or a single delete. A submit either starts
 * EnterHouseServeyActivity or returns the selection through setResult, and then finishes.
 */
package com.quatalio.agentport.fkcamera.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.fkcamera.adapter.PicAdapter;
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo;
import com.quatalio.agentport.fkcamera.utils.BaseUtils;
import com.quatalio.agentport.fkcamera.utils.ModifyExif;
import com.quatalio.agentport.fkcamera.view.EditHeaderDialog;
import com.quatalio.agentport.house.activity.EnterHouseServeyActivity;
import com.quatalio.agentport.house.fragment.TransferFeeDialog;
import com.quatalio.agentport.utils.AndFileUtils;
import com.quatalio.agentport.utils.AndUtils;
import com.quatalio.agentport.utils.DialogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PicActivity extends BaseAndActivity {

    private LinearLayout layoutBottom;
    private RelativeLayout relativeLayoutBack;
    private ImageView imageBack;
    private TextView textBar;
    private TextView textTopRight;

    private RecyclerView recyclerview;

    private LinearLayout layoutSelect;
    private ImageView imageSelect;
    private TextView textSelect;

    private LinearLayout layoutOldPic;
    private ImageView imagePic;
    private TextView textOldPic;
    /**
     * True while the original-size toggle is on; only then is the combined size of the selected
     * files recomputed and shown after each selection change.
     */
    private boolean flag;

    private QMUIRoundLinearLayout layoutSubmit;
    private TextView textSubmit;

    private PicAdapter picAdapter;

    /**
     * Request code used to start PreviewPicActivity; onActivityResult acts on a result only when
     * the request code equals it.
     */
    private final int preCode = 0;

    /**
     * File paths read from storage, sorted by EXIF date-time in initPicExifInfoList and then read
     * by the grouping step.
     */
    private List<String> listimage = new ArrayList<>();
    /**
     * Flat list of header and image entries behind the grid. The adapter is built on this very
     * instance, so the code changes it in place and then notifies the adapter instead of replacing
     * it.
     */
    private List<PicExifInfo> exifInfos = new ArrayList<>();

    /**
     * Set from the isCamera extra. True shows the delete control and hides original-size and
     * submit; false shows the pick-and-submit bar. The value is also forwarded to the preview.
     */
    private boolean isCamera;

    private boolean isJump;
    private String PropertyCode;
    private int TradeInt;
    private String ExplorationType;

    /**
     * Selection cap from the maxSize extra, which initData reads with a default of 0; any value of
     * zero or below means no cap.
     */
    private int maxSize = -1;
    /**
     * Number of images currently selected. It is kept in step with taps and with the selection the
     * preview returns, and it is shown on the submit button.
     */
    private int maxSizeTemp = 0;
    private String type = "";

    /**
     * Subscription of the latest load. It is disposed before a reload and in onDestroy, so an
     * older result cannot write into exifInfos or the views.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.pic_layout;
    }

    /**
     * Reads the launch extras, with isJump defaulting to true and TradeInt to 2. Views are bound
     * before initData because initData sets text and listeners on them. initData must run before
     * initEmptyView because it creates picAdapter.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("imageType");
        isJump = getIntent().getBooleanExtra("isJump", true);
        PropertyCode = getIntent().getStringExtra("com.quatalio.Exploration.PropertyCode");
        TradeInt = getIntent().getIntExtra("TradeInt", 2);
        ExplorationType = getIntent().getStringExtra("ExplorationType");
        setTitleGone();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initData();
        flag = true;
        imagePic.setImageResource(R.mipmap.sec_on);
        initEmptyView();
    }

    /**
     * Installs the placeholder the adapter shows when the list has no entries; its open button
     * simply closes this screen.
     */
    private void initEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.empty_image_layout, null);
        picAdapter.setEmptyView(view);

        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(R.mipmap.empty_icon);

        TextView textOpen = view.findViewById(R.id.textOpen);
        textOpen.setOnClickListener(view1 -> PicActivity.this.finish());
    }

    private void initView() {
        layoutBottom = findViewById(R.id.layoutBottom);
        relativeLayoutBack = findViewById(R.id.relativeLayoutBack);
        imageBack = findViewById(R.id.imageBack);
        textBar = findViewById(R.id.textBar);
        textTopRight = findViewById(R.id.textTopRight);
        recyclerview = findViewById(R.id.recyclerview);
        layoutSelect = findViewById(R.id.layoutSelect);
        imageSelect = findViewById(R.id.imageSelect);
        textSelect = findViewById(R.id.textSelect);
        layoutOldPic = findViewById(R.id.layoutOldPic);
        imagePic = findViewById(R.id.imagePic);
        textOldPic = findViewById(R.id.textOldPic);
        layoutSubmit = findViewById(R.id.layoutSubmit);
        textSubmit = findViewById(R.id.textSubmit);
    }

    private void initData() {
        textBar.setText("房勘图库");
        textTopRight.setText("取消");
        // The cancel action appears only after a 2000 ms delay; clicking it goes through
        // onBackPressed.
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
        // The default of 0 replaces the field's initial -1, so a missing extra disables the
        // selection cap.
        maxSize = getIntent().getIntExtra("maxSize", 0);


        // Four columns. The adapter gets separate layouts for image cells and section heads and
        // reads exifInfos directly.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new PicAdapter(R.layout.item_section_content, R.layout.def_section_head, exifInfos);
        recyclerview.setAdapter(picAdapter);

        // Starts the asynchronous load; the grid stays empty under the loading dialog until the
        // io-thread grouping finishes.
        initPicExifInfoList();

        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final List<PicExifInfo> data = picAdapter.getData();
                // A tap on an image opens the preview at that image's position among images only.
                if (view.getId() == R.id.content) {


                    List<PicExifInfo> exifInfoList = new ArrayList<>();
                    int pos = -1;
                    int postion = 0;
                    for (int i = 0; i < data.size(); i++) {
                        PicExifInfo object = data.get(i);
                        if (!object.isHeader) {
                            pos++;
                            exifInfoList.add(object);
                            // Matching by path gives an index that skips headers. For example,
                            // with [H, x, y, H, z] a tap on adapter position 4 yields postion 2 in
                            // [x, y, z]. If a path occurs twice, the later match wins.
                            if (data.get(position).t.equals(object.t)) {
                                postion = pos;
                            }
                        }
                    }

                    // The whole image list goes to the preview as a string built by AndUtils,
                    // together with the cap and the current count. Its answer comes back through
                    // onActivityResult.
                    Intent intent = new Intent(mContext, PreviewPicActivity.class);
                    String str = AndUtils.SceneList2String(exifInfoList);
                    intent.putExtra("listString", str);
                    intent.putExtra("position", postion);
                    intent.putExtra("isCamera", isCamera);
                    intent.putExtra("maxSize", maxSize);
                    intent.putExtra("maxSizeTemp", maxSizeTemp);
                    startActivityForResult(intent, preCode);
                } else if (view.getId() == R.id.layoutClick) {

                    // The cap is checked only when selecting, never when deselecting, so a user at
                    // the limit can still clear items. For example, maxSize 3 with maxSizeTemp 3
                    // blocks a fourth selection with a toast.
                    if (maxSize > 0) {
                        if (!picAdapter.getData().get(position).isSelecte()) {
                            if (maxSizeTemp >= maxSize) {
                                ToastUtils.showShort("最多可以选择" + maxSize + "张图片");
                                return;
                            }

                        }
                    }
                    // Flips the flag, then refreshes only this cell with a payload so RecyclerView
                    // can do a partial bind.
                    picAdapter.getData().get(position).setSelecte(!picAdapter.getData().get(position).isSelecte());
                    picAdapter.notifyItemChanged(position, "切换选中效果");
                    // The counter follows the new state: plus one after selecting, minus one after
                    // deselecting.
                    if (picAdapter.getData().get(position).isSelecte()) {
                        maxSizeTemp = maxSizeTemp + 1;
                    } else {
                        maxSizeTemp = maxSizeTemp - 1;
                    }
                    if (maxSize > 0) {
                        textSubmit.setText("完成(" + maxSizeTemp + "/" + maxSize + ")");
                    } else {
                        textSubmit.setText("完成(" + maxSizeTemp + ")");
                    }
                    // With the original-size toggle on, the size of every selected file is summed
                    // again from scratch and shown with one decimal. For example, helper values
                    // 1.24 and 2.0 show 3.2.
                    if (flag) {
                        double size = 0;
                        List<PicExifInfo> picExifInfoList = picAdapter.getData();
                        for (int i = 0; i < picExifInfoList.size(); i++) {
                            PicExifInfo picExifInfo = picExifInfoList.get(i);
                            if (picExifInfo.isSelecte()) {
                                size += AndFileUtils.getFileOrFilesSize(picExifInfo.t, 3);
                            }
                        }
                        textOldPic.setText("原图(" + String.format("%.1f", size) + "M)");
                    }
                } else if (view.getId() == R.id.imageQuick) {
                    EditHeaderDialog editHeaderDialog = new EditHeaderDialog();
                    editHeaderDialog.setFragmentManager(getSupportFragmentManager()).setTransferFee(ModifyExif.getHead(data.get(position).header)).setTransferFeeCallBack(new TransferFeeDialog.TransferFeeCallBack() {
                        @Override
                        public void resultData(String s) {
                            // Writes the new value into every image of this section. The loop
                            // starts at the header, skips it through i != position, and stops at
                            // the next header or the end of the list. With [H1, a, b, H2, c] and
                            // position 0, only a and b are written.
                            for (int i = position; i < data.size(); i++) {
                                if (i != position) {
                                    if (!data.get(i).isHeader) {
                                        ModifyExif.setHead(data.get(i).t, s);
                                    } else {
                                        break;
                                    }
                                }
                            }
                            // Only the header cell is refreshed; the image cells are not rebound
                            // here.
                            picAdapter.notifyItemChanged(position);
                        }
                    }).show();
                }
            }
        });

        layoutOldPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the toggle off just resets the label. Turning it on recomputes the
                // selected files' total, the same way as after a selection tap.
                if (flag) {
                    flag = false;
                    imagePic.setImageResource(R.mipmap.sec_off);
                    textOldPic.setText("原图");
                } else {
                    flag = true;
                    imagePic.setImageResource(R.mipmap.sec_on);

                    double size = 0;
                    List<PicExifInfo> picExifInfoList = picAdapter.getData();
                    for (int i = 0; i < picExifInfoList.size(); i++) {
                        PicExifInfo picExifInfo = picExifInfoList.get(i);
                        if (picExifInfo.isSelecte()) {
                            size += AndFileUtils.getFileOrFilesSize(picExifInfo.t, 3);
                        }
                    }
                    textOldPic.setText("原图(" + String.format("%.1f", size) + "M)");
                }
            }
        });

        layoutSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers every entry whose selected flag is set, in grid order. An empty result
                // stops with a toast and the screen stays open.
                List<PicExifInfo> picExifInfoList = new ArrayList<>();
                List<PicExifInfo> picExifInfo = picAdapter.getData();
                for (int i = 0; i < picExifInfo.size(); i++) {
                    PicExifInfo picobject = picExifInfo.get(i);
                    if (picobject.isSelecte()) {
                        picExifInfoList.add(picobject);
                    }
                }
                if (picExifInfoList.size() <= 0) {
                    ToastUtils.showShort("请选择图片");
                    return;
                }
                // isJump decides the target. Either EnterHouseServeyActivity is started with the
                // property code, trade value, exploration type and the selection as a Serializable
                // list, or the selection goes back to the caller as RESULT_OK. In both cases this
                // screen finishes.
                if (isJump) {
                    Intent intent = new Intent(mContext, EnterHouseServeyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("com.quatalio.Exploration.PropertyCode", PropertyCode);
                    intent.putExtras(bundle);
                    intent.putExtra("isadd", true);
                    intent.putExtra("selectePic", (Serializable) picExifInfoList);
                    intent.putExtra("TradeInt", TradeInt);
                    intent.putExtra("ExplorationType", ExplorationType);
                    startActivity(intent);
                } else {
                    Intent result = new Intent();
                    result.putExtra("selectePic", (Serializable) picExifInfoList);
                    setResult(RESULT_OK, result);
                }
                finish();
            }
        });

        layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scans from the end for any selected image and stops at the first hit. Only then
                // is the confirmation dialog shown, whose confirm button deletes all selected
                // images through delete(null).
                boolean isstatus = false;
                for (int i = exifInfos.size() - 1; i >= 0; i--) {
                    PicExifInfo picExifInfo = exifInfos.get(i);
                    if (!picExifInfo.isHeader) {
                        if (exifInfos.get(i).isSelecte()) {
                            isstatus = true;
                            break;
                        }
                    }
                }
                if (isstatus) {
                    DialogUtils.showNormalBackDialog(mContext, "删除图片", "是否确认删除房勘图片", "取消", "确定", null, new DialogUtils.OnClickListener() {
                        @Override
                        public void onClick(String result, Dialog dialog) {
                            dialog.dismiss();
                            delete(null);
                        }
                    });

                } else {
                    ToastUtils.showShort("请选择删除的图片");
                }
            }
        });
    }

    /**
     * Reloads the grid from storage: reads the paths, shows a loading dialog, sorts on the calling
     * thread, then groups on an io thread. The main-thread subscriber fills exifInfos, dismisses
     * the dialog and sets up the bottom bar.
     */
    public void initPicExifInfoList() {
        listimage = BaseUtils.getImagePathFromSD();

        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.show();

        // Sorts ascending by EXIF date-time, oldest first, with null paths last. The string is
        // split at '-'; the first part is parsed as yyyyMMdd and compared first, the second part
        // is compared as an integer. For equal day parts, a time part of 930 sorts before 1015.
        Collections.sort(listimage, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1 == null && o2 == null) {
                    return 0;
                }

                if (o1 == null) {
                    return 1;
                }

                if (o2 == null) {
                    return -1;
                }

                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                try {
                    String o1DateTime = ModifyExif.getDatrTime(o1);
                    String o2DateTime = ModifyExif.getDatrTime(o2);
                    // images without a date sort to the end
                    if (StringUtils.isEmpty(o1DateTime) && StringUtils.isEmpty(o2DateTime)) {
                        return 0;
                    }
                    if (StringUtils.isEmpty(o1DateTime)) {
                        return 1;
                    }
                    if (StringUtils.isEmpty(o2DateTime)) {
                        return -1;
                    }

                    Date o1Date = format.parse(o1DateTime.split("-")[0]);
                    Date o2Date = format.parse(o2DateTime.split("-")[0]);
                    String o1Time = o1DateTime.split("-")[1];
                    String o2Time = o2DateTime.split("-")[1];

                    if (o1Date.getTime() > o2Date.getTime()) {
                        return 1;
                    } else if (o1Date.getTime() < o2Date.getTime()) {
                        return -1;
                    } else {
                        if (AndUtils.getInteger(o1Time) > AndUtils.getInteger(o2Time)) {
                            return 1;
                        } else if (AndUtils.getInteger(o1Time) < AndUtils.getInteger(o2Time)) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        // A load still in flight is cancelled, so only the newest result fills the grid.
        if (disposable != null) {
            disposable.dispose();
        }
        // Flowable.just emits at subscribe time, so the observeOn below is what moves the grouping
        // and its EXIF reads onto an io worker instead of the calling thread.
        disposable = Flowable.just(listimage)
                .observeOn(Schedulers.io()) //执行在io线程
                .map(new Function<List<String>, List<PicExifInfo>>() {
                    @Override
                    public List<PicExifInfo> apply(List<String> strings) {
                        // dateList records which date-time strings already have a header, so each
                        // distinct string gets one header.
                        List<String> dateList = new ArrayList<>();
                        List<PicExifInfo> picExifInfoList = new ArrayList<>();
                        // Walks the ascending-sorted paths from the end, so groups come out newest
                        // first. Paths that ModifyExif.getType reports as -1 are skipped, and so
                        // are paths whose date-time is null.
                        for (int i = listimage.size() - 1; i >= 0; i--) {
                            if (ModifyExif.getType(listimage.get(i)) == -1) {
                                continue;
                            }
                            String time = ModifyExif.getDatrTime(listimage.get(i));
                            if (time != null) {
                                if (!dateList.contains(time)) {
                                    dateList.add(time);
                                    picExifInfoList.add(new PicExifInfo(true, time));
                                    picExifInfoList.add(new PicExifInfo(listimage.get(i), false));
                                } else {
                                    // Appending is used only when the previous entry has the same
                                    // date-time; otherwise the image goes directly after its
                                    // group's header. Trace: visiting c(T2), b(T1), a(T2) first
                                    // gives [H T2, c, H T1, b]. Then a's time is known but b's
                                    // differs, so a goes to index 1, giving [H T2, a, c, H T1, b].
                                    String lastPath = picExifInfoList.get(picExifInfoList.size() - 1).t;
                                    if (!time.equals(ModifyExif.getDatrTime(lastPath))) {
                                        // insert right after the matching date header
                                        for (int j = 0; j < picExifInfoList.size(); j++) {
                                            if (picExifInfoList.get(j).isHeader) {
                                                if (time.equals(picExifInfoList.get(j).header)) {
                                                    picExifInfoList.add(j + 1, new PicExifInfo(listimage.get(i), false));
                                                    break;
                                                }
                                            }
                                        }
                                        continue;
                                    }
                                    picExifInfoList.add(new PicExifInfo(listimage.get(i), false));
                                }
                            }
                        }
                        return picExifInfoList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PicExifInfo>>() {
                    @Override
                    public void accept(List<PicExifInfo> picExifInfoList) {
                        // Contents are replaced in place because the adapter holds this exact
                        // list.
                        exifInfos.clear();
                        exifInfos.addAll(picExifInfoList);
                        picAdapter.notifyDataSetChanged();

                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }

                        // In camera mode the bottom bar is shown only for a non-empty list and
                        // offers just the delete control. Otherwise the bar always shows
                        // original-size and submit and hides delete.
                        if (isCamera) {
                            if (exifInfos.size() > 0) {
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
                    }
                });
    }


    /**
     * Removes images from the list and from storage. A null or empty path removes every selected
     * image; any other path removes the entries with that path. Each removed file is announced to
     * the media scanner, and walking backwards keeps indices valid while removing.
     */
    private void delete(String path) {
        boolean type = false;
        if (StringUtils.isEmpty(path)) {
            for (int i = exifInfos.size() - 1; i >= 0; i--) {
                if (!exifInfos.get(i).isHeader) {
                    if (exifInfos.get(i).isSelecte()) {
                        String filePath = exifInfos.get(i).t;
                        exifInfos.remove(i);
                        FileUtils.delete(filePath);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(filePath)));
                        sendBroadcast(intent);
                        type = true;
                    }
                }
            }
        } else {
            for (int i = exifInfos.size() - 1; i >= 0; i--) {
                if (!exifInfos.get(i).isHeader) {
                    if (exifInfos.get(i).t.equals(path)) {
                        String filePath = exifInfos.get(i).t;
                        exifInfos.remove(i);
                        FileUtils.delete(filePath);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(filePath)));
                        sendBroadcast(intent);
                        type = true;
                    }
                }
            }
        }
        // drop headers left without images
        for (int i = exifInfos.size() - 1; i >= 0; i--) {
            // Working from the end, a trailing header is removed, and of two adjacent headers the
            // earlier one, which has no images, is removed. For example, [H1, H2, b] loses H1, and
            // [H1, a, H2] loses H2.
            if (i == exifInfos.size() - 1 && exifInfos.get(i).isHeader) {
                exifInfos.remove(i);
            } else if (exifInfos.get(i).isHeader) {
                if (i - 1 >= 0 && exifInfos.get(i - 1).isHeader) {
                    exifInfos.remove(i - 1);
                }
            }
        }
        // The toast and full refresh happen only if at least one entry was removed; an emptied
        // list also hides the bottom bar.
        if (type) {
            ToastUtils.showShort("删除成功");
            picAdapter.notifyDataSetChanged();
        }
        if (exifInfos.size() == 0) {
            layoutSelect.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isTranslucent() {
        return false;
    }

    @Override
    public void BackAction(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A result code of 103 reloads everything from storage and resets the count. It is checked
        // before the null-intent return, so it works without result data.
        if (103 == resultCode && preCode == requestCode) {
            initPicExifInfoList();
            maxSizeTemp = 0;
            if (maxSize > 0) {
                textSubmit.setText("完成(" + maxSizeTemp + "/" + maxSize + ")");
            } else {
                textSubmit.setText("完成");
            }
        }

        if (null == intent) {
            return;
        }

        // Result code 101 copies the preview's selected flags onto entries with matching paths,
        // refreshing each matched cell. It then recounts from exifInfos so maxSizeTemp matches
        // what the grid shows.
        if (101 == resultCode) {
            if (preCode == requestCode) {

                List<PicExifInfo> list = AndUtils.String2SceneList(intent.getStringExtra("listString"));
                if (list == null) {
                    return;
                }

                int size = 0;
                // For each entry the inner loop stops at the first path match. The count includes
                // every entry with the flag set, whether matched or not.
                for (int i = 0; i < exifInfos.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (!exifInfos.get(i).isHeader) {
                            if (exifInfos.get(i).t.equals(list.get(j).t)) {
                                exifInfos.get(i).setSelecte(list.get(j).isSelecte());
                                picAdapter.notifyItemChanged(i, "切换选中效果");
                                break;
                            }
                        }
                    }
                    if (exifInfos.get(i).isSelecte()) {
                        size++;
                    }
                }
                maxSizeTemp = size;
                if (maxSize > 0) {
                    textSubmit.setText("完成(" + maxSizeTemp + "/" + maxSize + ")");
                } else {
                    if (size == 0) {
                        textSubmit.setText("完成");
                    } else {
                        textSubmit.setText("完成(" + maxSizeTemp + ")");
                    }
                }
            }
        } else if (RESULT_OK == resultCode) {
            if (preCode == requestCode) {
                List<PicExifInfo> list = AndUtils.String2SceneList(intent.getStringExtra("listString"));
                if (list == null) {
                    return;
                }
                List<PicExifInfo> picExifInfoList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    PicExifInfo picobject = list.get(i);
                    if (picobject.isSelecte()) {
                        picExifInfoList.add(picobject);
                    }
                }
                if (picExifInfoList.size() <= 0) {
                    ToastUtils.showShort("请选择图片");
                    return;
                }

                if (isJump) {
                    Intent newintent = new Intent(mContext, EnterHouseServeyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("com.quatalio.Exploration.PropertyCode", PropertyCode);
                    newintent.putExtras(bundle);
                    newintent.putExtra("isadd", true);
                    newintent.putExtra("TradeInt", TradeInt);
                    newintent.putExtra("ExplorationType", ExplorationType);
                    newintent.putExtra("selectePic", (Serializable) picExifInfoList);
                    startActivity(newintent);
                } else {
                    Intent result = new Intent();
                    result.putExtra("selectePic", (Serializable) picExifInfoList);
                    setResult(RESULT_OK, result);
                }
                finish();
            }
        } else if (102 == resultCode && preCode == requestCode) {
            // Result code 102 deletes the single image named by the path extra.
            delete(intent.getStringExtra("path"));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinds every cell when the activity returns from the stopped state.
        picAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super so a pending load cannot touch the views of a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
