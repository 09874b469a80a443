/*
 * Shows one image, loaded from the "url" extra, in a zoomable PhotoView under a "预览" title bar.
 * The commit button appears only when the "name" extra equals "设为封面照". Tapping it returns
 * RESULT_OK to the caller, carrying back the "pos" extra it was given, and closes the screen.
 * initVariables must read the extras before initView runs, because initView uses url and name
 * right away.
 */
package com.quatalio.agentport.fkcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class PictureBigActivity extends BaseAndActivity {

    private RelativeLayout relativeLayoutBack;
    private ImageView imageBack;
    private TextView textBar,textCommit;
    private PhotoView imageView;


    private String url,posi;
    private String name;
    private int  pos ;
    @Override
    public void initVariables(Bundle savedInstanceState) {

        setTitleGone();
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        // pos falls back to 0 when the caller sends no "pos" extra, so a missing extra reports the
        // first item.
        pos= getIntent().getIntExtra("pos",0);
        initView();
        // The title is set here, after initView, because textBar is only looked up inside
        // initView.
        textBar.setText("预览");
    }

    private void initView() {
        relativeLayoutBack = (RelativeLayout) findViewById(R.id.relativeLayoutBack);
        imageBack = (ImageView) findViewById(R.id.imageBack);
        textBar = (TextView) findViewById(R.id.textBar);
        imageView = (PhotoView) findViewById(R.id.imageView);
        textCommit = (TextView) findViewById(R.id.textCommit);

        GlideUtils.showImage(url,imageView);
        // The check is a constant-first equals, so a null "name" extra just hides the button.
        if ("设为封面照".equals(name)){
            textCommit.setVisibility(View.VISIBLE);
        }else {
            textCommit.setVisibility(View.GONE);
        }
        textCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result intent carries only the index the caller sent in, so the caller
                // decides which item becomes the cover.
                Intent intent = new Intent();
                intent.putExtra("pos", pos);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_big;
    }

}
