// Stands in for com.scwang.smartrefresh.layout.footer.ClassicsFooter (SmartRefreshLayout 1.1): the footer below a refresh layout's content, one line of text telling the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout {

    private final TextView title;
    private boolean noMoreData;
    private String noMoreDataText = "没有更多数据了";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(15);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(RefreshState.None);
    }

    /** Shows the text for a state of the refresh layout. */
    public void onStateChanged(RefreshState state) {
        if (noMoreData) {
            title.setText(noMoreDataText);
            return;
        }
        switch (state) {
            case ReleaseToLoad:
                title.setText("释放立即加载");
                break;
            case Loading:
                title.setText("正在加载...");
                break;
            default:
                title.setText("上拉加载更多");
                break;
        }
    }

    /** Shows how the load ended. */
    public void onFinish(boolean success) {
        if (!noMoreData) {
            title.setText(success ? "加载完成" : "加载失败");
        }
    }

    /** While set the footer says there is nothing more to load. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        onStateChanged(RefreshState.None);
    }

    /** The text shown once there is nothing more to load. */
    public ClassicsFooter setFinishText(String text) {
        this.noMoreDataText = text;
        onStateChanged(RefreshState.None);
        return this;
    }
}
