/*
 * Shows a horizontally scrolling, looping carousel of three card layouts, and lets the user save
 * the selected card to the gallery or share it to WeChat chat or Moments. initVariables looks up
 * the views, fills the carousel and wires the buttons, in that order. The carousel's item-changed
 * listener keeps mPosition in step with the centred card and highlights the matching tab text.
 * Save and share both render the adapter's view for mPosition into a Bitmap, so both act on the
 * card the listener last reported.
 */
package com.quatalio.agentport.index.activity;

import android.Manifest;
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

import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.index.adapter.VcardAdapter;
import com.quatalio.agentport.index.bean.VcardBean;
import com.quatalio.agentport.utils.AndFileUtils;
import com.quatalio.agentport.utils.AndImageUtils;
import com.quatalio.agentport.utils.AndShareUtils;
import com.quatalio.agentport.utils.DialogUtils;
import io.dcloud.uniplugin.fk.DSVOrientation;
import io.dcloud.uniplugin.fk.DiscreteScrollView;
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter;
import io.dcloud.uniplugin.Pivot;
import io.dcloud.uniplugin.ScaleTransformer;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VCardActivity extends BaseAndActivity {
    private RelativeLayout layoutRight;
    private ImageView imageRight;
    private LinearLayout layoutSave, layoutShare;
    private DiscreteScrollView picker;
    private TextView textBar, textItem1, textItem2, textItem3;
    private VcardAdapter vcardAdapter;
    private InfiniteScrollAdapter infiniteScrollAdapter;
    private ViewPager mViewPager;
    private String textDepart;
    /**
     * Index 0 to 2 of the selected card. It is both the key into vcardAdapter's map and the tab
     * chosen in switchTo, and it stays 0 until the item-changed listener first runs.
     */
    private int mPosition;

    @Override
    public boolean isTranslucent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_v_card;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setTitleGone();
        // The order matters: initData and initListener dereference the fields that initView looks
        // up, so running either of them first would throw a NullPointerException.
        initView();
        initData();
        initListener();
        HttpGetDepartTradingShangQuanList();
    }

    private void initView() {
        mViewPager = findViewById(R.id.viewPager);
        textBar = findViewById(R.id.textBar);
        layoutRight = findViewById(R.id.layoutRight);
        imageRight = findViewById(R.id.imageRight);
        layoutSave = findViewById(R.id.layoutSave);
        layoutShare = findViewById(R.id.layoutShare);
        textItem1 = findViewById(R.id.textItem1);
        textItem2 = findViewById(R.id.textItem2);
        textItem3 = findViewById(R.id.textItem3);
        picker = findViewById(R.id.picker);
    }

    private void initData() {
        // Makes the right-hand header button visible; initListener wires it to open the tips
        // dialog.
        layoutRight.setVisibility(View.VISIBLE);
        textBar.setText("电子名片");
        vcardAdapter = new VcardAdapter();
        picker.setHasFixedSize(true);
        picker.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        picker.setDrawingCacheEnabled(true);
        // Caches up to 30 item views and keeps 3 off-screen items laid out, so swiping across the
        // wrapped cards seldom has to rebind them.
        picker.setItemViewCacheSize(30);
        picker.setSlideOnFlingThreshold(1000);
        picker.setOrientation(DSVOrientation.HORIZONTAL);
        picker.setOffscreenItems(3);
        picker.setClampTransformProgressAfter(3);
        // Cards away from the centre shrink toward 80% scale about their own centre, while the
        // centred card stays at full size.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        picker.setOverScrollEnabled(true);

        List<VcardBean> data = new ArrayList<>();
        // Builds exactly three beans, with types 1, 2 and 3. The modulo in the listener and the
        // three cases in switchTo depend on this count.
        for (int i = 1; i < 4; i++) {
            VcardBean bean = new VcardBean();
            bean.setType(i);
            data.add(bean);
        }
        vcardAdapter.setNewData(data);
        // Wrapping the adapter makes the carousel loop, so its adapter positions are virtual
        // indices. The real index has to be read back through getRealCurrentPosition.
        infiniteScrollAdapter = InfiniteScrollAdapter.wrap(vcardAdapter);
        picker.setAdapter(infiniteScrollAdapter);
        picker.addOnItemChangedListener((viewHolder, adapterPosition) -> {
            // Returns early when the wrapped adapter holds no cards, so no tab is selected and no
            // real position is read.
            if (infiniteScrollAdapter.getRealItemCount() == 0) {
                return;
            }
            int position = infiniteScrollAdapter.getRealCurrentPosition();
            // With three real items this keeps the value in 0 to 2. For example, a real position
            // of 2 gives 2, and 5 would also give 2.
            mPosition = position % 3;
            switchTo(mPosition);
        });
    }

    private void initListener() {
        layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving runs only after the storage permissions are granted; if they are refused,
                // a short toast is shown instead.
                ApplyForPermission(new OnNextBase() {
                    @Override
                    public void OnNextBase(boolean isPass) {
                        if (isPass) {
                            HttpDownLoadFile();
                        } else {
                            ToastUtils.showShort("未获取到存储权限");
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyForPermission(new OnNextBase() {
                    @Override
                    public void OnNextBase(boolean isPass) {
                        showShareDialog();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * Marks exactly one of the three tab texts as selected for pos 0, 1 or 2. Any other value
     * leaves the current selection unchanged.
     */
    private void switchTo(int pos) {
        switch (pos) {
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
     * Renders the current card's view to a Bitmap and writes it as JPEG to the path from
     * AndFileUtils. It then broadcasts a media-scan intent for that file so the gallery picks it
     * up, and returns the path.
     */
    public String HttpDownLoadFile() {
        String filePath = AndFileUtils.GetFilePath();
        Bitmap bitmap = AndImageUtils.saveLayoutToImage(vcardAdapter.getMap().get(mPosition));
        ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG);
        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri localUri = Uri.fromFile(new File(filePath));
        localIntent.setData(localUri);
        // The scan broadcast has to come after the save, because it points the scanner at a file
        // that must already exist.
        this.sendBroadcast(localIntent);
        ToastUtils.showShort("电子名片已保存到相册");
        return filePath;
    }

    /**
     * Shows the tips layout in a centred dialog, which closes from its submit button or from a
     * touch outside.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle_Center);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.v_card_dialog_tips, null);
        //设置内容区域
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus the x200 dimension. For example, a 1080 px screen
        // with x200 resolving to 200 px gives a width of 880 px, and the height wraps the content.
        float width = ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.x200);
        lp.width = (int) width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        contentView.findViewById(R.id.textSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //设置点击区域外可关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showShareDialog() {
        // Only the two WeChat platform names are handled; any other type does nothing. Each branch
        // renders the card when the platform is chosen, so the shared image matches mPosition at
        // that moment.
        DialogUtils.showShareDialog(mContext, "分享电子名片", new DialogUtils.OnSharePlatFormListener() {
            @Override
            public void getPlatForm(String type) {
                if (type.equals(Wechat.NAME)) {
                    Bitmap bitmap = AndImageUtils.saveLayoutToImage(vcardAdapter.getMap().get(mPosition));
                    AndShareUtils.shareImageToWeChatOne(bitmap, Wechat.NAME);
                } else if (type.equals(WechatMoments.NAME)) {
                    Bitmap bitmap = AndImageUtils.saveLayoutToImage(vcardAdapter.getMap().get(mPosition));
                    AndShareUtils.shareImageToWeChatOne(bitmap, WechatMoments.NAME);
                }
            }
        });
    }

    private void HttpGetDepartTradingShangQuanList() {
    }

}
