/*
 * Shows three card variants in a horizontally looping picker and keeps one of three labels
 * highlighted to match the centred card. It also lets the user save the current card as a JPEG to
 * the gallery, or share it as a bitmap, once storage permission is granted. The item-changed
 * listener writes mPosition, and the save and share paths read it to fetch that card's view from
 * the adapter's map. onCreate runs view lookup, then data setup, then listeners, because each
 * later step uses fields set by the earlier one.
 */
package io.dcloud.uniplugin.card;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.dcloud.uniplugin.AgentUtilsKt;
import io.dcloud.uniplugin.Pivot;
import io.dcloud.uniplugin.ScaleTransformer;
import io.dcloud.uniplugin.fk.DSVOrientation;
import io.dcloud.uniplugin.fk.DiscreteScrollView;
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import uni.dcloud.io.uniplugin_module.R;

public class VCardActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private TextView textBar,textItem1,textItem2,textItem3;
    private RelativeLayout layoutRight;
    private ImageView imageRight;
    private LinearLayout layoutSave, layoutShare;
    private String textDepart;

    private DiscreteScrollView picker;
    private VcardAdapter vcardAdapter;
    private InfiniteScrollAdapter<?> infiniteScrollAdapter;
    /**
     * Index 0 to 2 of the centred card, used as the key into vcardAdapter's view map. It stays 0
     * until the listener first fires, so saving before any scroll uses the first card.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_card);

        QMUIStatusBarHelper.translucent(this);
        initVariables();
        RelativeLayout rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(v -> onBackPressed());
    }


    /**
     * The order matters: initData and initListener dereference the views found by initView, so
     * swapping the calls would hit null fields.
     */
    public void initVariables() {
        initView();
        initData();
        initListener();
    }


    private void initView(){
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        textBar = (TextView) findViewById(R.id.textBar);
        layoutRight = (RelativeLayout) findViewById(R.id.layoutRight);
        imageRight = (ImageView) findViewById(R.id.imageRight);
        layoutSave = (LinearLayout) findViewById(R.id.layoutSave);
        layoutShare = (LinearLayout) findViewById(R.id.layoutShare);
        textItem1 = (TextView) findViewById(R.id.textItem1);
        textItem2 = (TextView) findViewById(R.id.textItem2);
        textItem3 = (TextView) findViewById(R.id.textItem3);
        picker = (DiscreteScrollView) findViewById(R.id.picker);
    }

    private void initData() {
        layoutRight.setVisibility(View.VISIBLE);
        textBar.setText("电子名片");

        vcardAdapter = new VcardAdapter();
        DiscreteScrollView itemPicker = picker;
        itemPicker.setHasFixedSize(true);
        itemPicker.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        itemPicker.setDrawingCacheEnabled(true);
        // A cache of 30 holders and 3 offscreen items keeps the looping wrapper's neighbouring
        // cards bound, so their views stay available for scaling and rendering.
        itemPicker.setItemViewCacheSize(30);
        itemPicker.setSlideOnFlingThreshold(1000);
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.setOffscreenItems(3);
        itemPicker.setClampTransformProgressAfter(3);
        // The centred card is drawn at full size and its neighbours shrink toward 0.8, scaling
        // about their own centres.
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        itemPicker.setOverScrollEnabled(true);

        int itemTotal = 3;
        List<VcardBean> data = new ArrayList<>();
        // Bean types run 1 to 3, while positions and switchTo cases run 0 to 2, so type equals
        // position plus one.
        for (int i = 1; i < 1 + itemTotal; i++) {
            VcardBean vcardBean = new VcardBean();
            vcardBean.setType(i);
            data.add(vcardBean);
        }
        vcardAdapter.setNewData(data);
        infiniteScrollAdapter = InfiniteScrollAdapter.wrap(vcardAdapter);
        picker.setAdapter(infiniteScrollAdapter);
        picker.addOnItemChangedListener((viewHolder, adapterPosition) -> {
            // Guards against an empty wrapped adapter, where no real position exists to map.
            if (infiniteScrollAdapter.getRealItemCount()==0)
                return;
            // map the infinite position back onto one of the three cards
            mPosition = infiniteScrollAdapter.getRealCurrentPosition() % 3;
            // The modulo is tied to itemTotal and to the three cases in switchTo, so changing the
            // card count means changing all three together.
            switchTo(mPosition);
        });
    }

    private void initListener() {
        // Saving only runs inside the permission callback, and the lambda returns null just to
        // satisfy the function type it is passed as.
        layoutSave.setOnClickListener(view -> AgentUtilsKt.openStoragePermission(() -> {
            HttpDownLoadFile();
            return null;
        }));
        layoutRight.setOnClickListener(v -> showDialog());
        layoutShare.setOnClickListener(v -> {
            AgentUtilsKt.openStoragePermission(() -> {
                showShareDialog();
                return null;
            });
        });
    }



    /**
     * Selection is exclusive: each case selects exactly one label and clears the other two. A
     * value outside 0 to 2 leaves the labels unchanged.
     */
    private void switchTo(int position){
        switch (position){
            case 0:
                textItem1.setSelected(true);
                textItem2.setSelected(false);
                textItem3.setSelected(false);
                break;
            case 1:
                textItem1.setSelected(false);
                textItem2.setSelected(true);
                textItem3.setSelected(false);
                break;
            case 2:
                textItem1.setSelected(false);
                textItem2.setSelected(false);
                textItem3.setSelected(true);
                break;
        }
    }

    /**
     * The card is rendered from the view stored for mPosition, written as a JPEG to the path from
     * GetFilePath, and that same path is then handed to the media scan broadcast and returned.
     */
    public String HttpDownLoadFile() {
        String savePatch = AgentUtilsKt.GetFilePath();
        ImageUtils.save(AgentUtilsKt.saveLayoutToImage(vcardAdapter.getMap().get(mPosition)), savePatch, Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(savePatch));
        intent.setData(uri);
        sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
        ToastUtils.showShort("电子名片已保存到相册");
        return savePatch;
    }


    private void showDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogStyle_Center);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.v_card_dialog_tips, null);
        dialog.setContentView(view);
        Window window1 = dialog.getWindow();
        window1.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window1.getAttributes();
        // The width is the screen width minus 100 dp, so on a 1080 px screen at density 3 the
        // dialog is 1080 − 300 = 780 px wide, with its height following its content.
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window1.setAttributes(params);
        TextView textView = view.findViewById(R.id.textSubmit);
        textView.setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showShareDialog() {
        AgentUtilsKt.showShareDialog("分享电子名片", item -> {
            // The bitmap is taken from the currently centred card's view when a share option is
            // picked, not when the dialog opens. Any label other than the two matched ones shares
            // nothing.
            Bitmap bitmap = ImageUtils.view2Bitmap(vcardAdapter.getMap().get(mPosition));
            if (item.equals("微信好友")) {
                AgentUtilsKt.shareImageToWeChatOne(bitmap,"微信好友");
            }else if(item.equals("微信朋友圈")){
                AgentUtilsKt.shareImageToWeChatOne(bitmap,"微信朋友圈");
            }
            return Unit.INSTANCE;
        });
    }
}
