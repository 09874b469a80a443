/*
 * Full-screen picture pager opened with Intent extras. initVariables darkens the status bar, finds
 * the views and then runs initData. initData reads the "list" of picture strings, the starting
 * "position" and the "title", wraps ImPicAdapter in an InfiniteScrollAdapter on the
 * DiscreteScrollView, and scrolls to the requested picture.
 */
package com.quatalio.agentport.message.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.message.adapter.ImPicAdapter;
import io.dcloud.uniplugin.fk.DiscreteScrollView;
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览，
 */
public class PicturePreviewQuataLioActivity extends BaseAndActivity {

    private DiscreteScrollView discreteScrollView;
    private ImPicAdapter imPicAdapter;
    private List<String> list = new ArrayList<>();
    private int position;
    private InfiniteScrollAdapter infiniteScrollAdapter;

    private RelativeLayout layoutTopBar;
    private TextView textBar;
    private RelativeLayout layoutRight;
    private ImageView imageRight;
    private TextView textTopRight;
    private static final int MAX_SIZE = 4096;
    private static final int MAX_SCALE = 4;

    @Override
    public boolean isShowFloating() {

        // The floating element is hidden only when the JumpPath extra is exactly "IM". A missing
        // extra counts as not IM, because the literal is the receiver of equals.
        return !"IM".equals(getIntent().getStringExtra("JumpPath"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.preview_picture;
    }


    private void initView() {
        layoutTopBar = findViewById(R.id.layoutTopBar);
        textBar = findViewById(R.id.textBar);
        layoutRight = findViewById(R.id.layoutRight);
        imageRight = findViewById(R.id.imageRight);
        textTopRight = findViewById(R.id.textTopRight);
        discreteScrollView = findViewById(R.id.item_picker);
    }

    private void initData() {
        // Unchecked cast: the caller must put a Serializable List of strings under "list".
        // position falls back to 0 when the extra is absent.
        list = (List<String>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        imPicAdapter = new ImPicAdapter(this);
        infiniteScrollAdapter = new InfiniteScrollAdapter<>(imPicAdapter);
        discreteScrollView.setHasFixedSize(true);
        // A fling moves one picture at a time: DiscreteScrollView does this itself (no setSlideOnFling).
        discreteScrollView.setAdapter(infiniteScrollAdapter);
        // Data is set only after the wrapper is attached to the view, and the scroll comes last so
        // that the wrapped items are present when it runs.
        imPicAdapter.setNewData(list);
        // The start index is added to the view's current item rather than passed on its own, so
        // the target is reached relative to where the wrapper placed the first picture; position 0
        // keeps the current item.
        discreteScrollView.scrollToPosition(discreteScrollView.getCurrentItem() + position);
        textBar.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTitleGone();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // initView must come before initData, which uses discreteScrollView and textBar.
        initView();
        initData();
    }

    @Override
    public boolean showBaseFinish() {
        return true;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }
}
