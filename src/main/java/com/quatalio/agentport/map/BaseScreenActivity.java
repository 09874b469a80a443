/*
 * Base for listing screens with a filter bar, built on the location base. It finds the
 * ScreenFragment in the layout, registers itself as its menu listener and metro callback, and
 * inflates the subclass layout into the content area. Header taps go to ScreenHouseTypeAction and
 * ScreenMoreAction, which open, switch or close the fragment's menu and recolor both headers. A
 * header looks selected when its caption differs from its default captions, a rule applied by
 * updatePriceColor and updateMoreColor. Source 3 resets the bar and restores saved filters from
 * preferences.
 */
package com.quatalio.agentport.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daasuu.bl.BubbleLayout;
import com.quatalio.agentport.R;
import com.quatalio.baselibrary.utils.GsonUtils;

import java.util.ArrayList;

public abstract class BaseScreenActivity extends BaseLoctionActivity implements AbsMenuFragment.OnMenuDisplayListener, MetroDataCallBack {
    /*二手房筛选参数*/
    public ParameterPresenter parameterPresenter;
    private LinearLayout ll_top_view;
    public TextView tv_hosetype, tv_more;
    private TextView tv_price;
    LinearLayout ll_price;
    ImageView iv_hosetype;
    private TextView common_title_tv;
    public ImageView iv_tag;
    public ImageView iv_house_sort;
    private ImageView iv_more;
    private BubbleLayout bl_dyqp;
    public ScreenFragment screenFragment;
    public TextView tv_location;
    public int ArePostion = 0;
    ImageView iv_location;
    public int MetroPostion = 1;
    public int RadiusPostion = 2;
    /**
     * Read from preferences in initVariables, defaulting to true.
     */
    private boolean isScreenOne;
    private ImageView iv_price;
    private ImageView iv_more_subscribe;
    private TextView tvTitle;

    public TextView getCommon_title_tv() {
        return common_title_tv;
    }

    @Override
    public void BackAction(View v) {
        onBackPressed();
    }

    /**
     * Applies the same visibility to the three top bars, then calls the MapLocationVisible hook.
     */
    public void setGone(int i) {
        findViewById(R.id.viewTopScreenLayout).setVisibility(i);
        findViewById(R.id.map_top_ll).setVisibility(i);
        findViewById(R.id.rlSearchLayout).setVisibility(i);
        MapLocationVisible();

    }

    /**
     * Unlike setGone, this forces the filter bar, search bar and both header views visible and
     * applies the argument only to map_top_ll.
     */
    public void MapQuan(int i) {
        findViewById(R.id.viewTopScreenLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.map_top_ll).setVisibility(i);
        findViewById(R.id.rlSearchLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_hosetype).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
        MapLocationVisible();
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // The order matters: super creates the location client, then the fragment is bound and the
        // subclass layout inflated, then the header views are found and subclass setup runs, and
        // selecteScreen runs last, once every view it touches exists.
        super.initVariables(savedInstanceState);
        isScreenOne = SPUtils.getInstance().getBoolean("isScreenOne", true);
        setChildContentLayout(getSunLayoutId());
        tv_hosetype = findViewById(R.id.tv_hosetype);
        bl_dyqp = findViewById(R.id.bl_dyqp);
        tv_more = findViewById(R.id.tv_more);
        iv_more = findViewById(R.id.iv_screen_more);
        iv_hosetype = findViewById(R.id.iv_hosetype);
        tv_price = findViewById(R.id.tv_price);
        tv_location = findViewById(R.id.tv_location);
        ll_price = findViewById(R.id.ll_price);
        iv_house_sort = findViewById(R.id.iv_house_sort);
        // All four header captions start with tag 0.
        tv_location.setTag(0);
        tv_hosetype.setTag(0);
        tv_price.setTag(0);
        tv_more.setTag(0);
        initChildVariables(savedInstanceState);
        selecteScreen(getSource());
    }

    /*设置主体布局*/
    private void setChildContentLayout(int id) {
        // Defaults to 0 when the intent has no CityID extra; it is passed to the fragment along
        // with the presenter.
        int cityId = getIntent().getIntExtra("CityID", 0);
        parameterPresenter = new ParameterPresenter(getHouseType());

        // The fragment is declared in the activity layout and looked up by id; every following
        // call dereferences it.
        screenFragment = (ScreenFragment)
                getSupportFragmentManager().findFragmentById(R.id.frag_screen);
        screenFragment.setOnMenuDisplayListener(this);
        screenFragment.setHouseType(getHouseType());
        screenFragment.setSource(getSource());
        screenFragment.setParameterPresenter(parameterPresenter, cityId);
        screenFragment.setMetroCallBack(this);

        RelativeLayout view = findViewById(R.id.ll_content);
        ll_top_view = findViewById(R.id.ll_top_view);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so it gets explicit match-parent params when added to
        // ll_content.
        View child = li.inflate(id, null);
        view.addView(child, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        common_title_tv = findViewById(R.id.screen_title_tv);
        iv_tag = findViewById(R.id.iv_tag);
        tvTitle = findViewById(com.quatalio.baselibrary.R.id.tvTitle);

    }

    /**
     * Only source 3 does anything. It closes any open menu, resets the fragment's house type,
     * hides the sort icon and price control, and restores the default captions.
     */
    public void selecteScreen(int scource) {
        switch (scource) {
            /*入口为3时重置筛选栏并恢复已保存的筛选参数*/
            case 3:
                screenFragment.dismissMenu();
                screenFragment.setHouseType(getHouseType());
                iv_house_sort.setVisibility(View.GONE);
                tv_location.setText("位置区域");
                ll_price.setVisibility(View.GONE);
                tv_hosetype.setText("户型报价");
                tv_more.setText("更多筛选");
                String path;
                // House type 2 reads one preference key and every other type reads the other;
                // saved filters go to onParameterSuccess only when the stored string is non-empty.
                if (getHouseType() == 2) {
                    path = SPUtils.getInstance().getString("esfhouseScreen", "");
                } else {
                    path = SPUtils.getInstance().getString("czfhouseScreen", "");
                }
                if (!path.isEmpty()) {
                    HouseScreenBean bean = GsonUtils.toBean(path, HouseScreenBean.class);
                    screenFragment.onParameterSuccess(bean);
                }

                break;

            default:
                break;
        }

    }

    /**
     * Swaps the editable title for the base tvTitle; iv_more_subscribe is touched only if it has
     * been set.
     */
    public void showTitle() {
        common_title_tv.setVisibility(View.GONE);
        if (iv_more_subscribe != null) {
            iv_more_subscribe.setVisibility(View.GONE);
        }
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setEditHintText(String text) {
        common_title_tv.setHint(text);
    }

    public void setHouseTypeTittle(String tittle) {
        tv_hosetype.setText(tittle);
        updatePriceColor();
    }

    /**
     * Any caption other than these four, such as one set by setHouseTypeTittle after a choice,
     * marks the header selected with the main color and the selected arrow.
     */
    public void updatePriceColor() {
        if (!StringUtils.equals(tv_hosetype.getText().toString(), "户型") &&
                !StringUtils.equals(tv_hosetype.getText().toString(), "均价") &&
                !StringUtils.equals(tv_hosetype.getText().toString(), "户型报价") &&
                !StringUtils.equals(tv_hosetype.getText().toString(), "租金")) {
            tv_hosetype.setTextColor(getResources().getColor(R.color.maincolor));
            iv_hosetype.setImageResource(R.mipmap.bottom_selecte);
        } else {
            tv_hosetype.setTextColor(getResources().getColor(R.color.mainback));
            iv_hosetype.setImageResource(R.mipmap.bottom_unselecte);
        }
    }


    public void setSortOrMoreTittle(String tittle) {
        tv_more.setText(tittle);
        updateMoreColor();

    }

    /**
     * Same rule as updatePriceColor, applied to the more header with its own four default
     * captions.
     */
    public void updateMoreColor() {
        if (!StringUtils.equals(tv_more.getText().toString(), "综合排序") &&
                !StringUtils.equals(tv_more.getText().toString(), "更多筛选") &&
                !StringUtils.equals(tv_more.getText().toString(), "建筑面积") &&
                !StringUtils.equals(tv_more.getText().toString(), "更多")
        ) {
            tv_more.setTextColor(getResources().getColor(R.color.maincolor));
            iv_more.setImageResource(R.mipmap.bottom_selecte);
        } else {
            tv_more.setTextColor(getResources().getColor(R.color.mainback));
            iv_more.setImageResource(R.mipmap.bottom_unselecte);
        }
    }

    /**
     * Layout that setChildContentLayout inflates into ll_content during initVariables.
     */
    protected abstract int getSunLayoutId();

    public abstract void initChildVariables(Bundle savedInstanceState);

    /**
     * @return 当前页面的业务类型
     */
    public abstract int getHouseType();

    /**
     * @return 当前页面入口
     */
    public abstract int getSource();

    public abstract HouseRequestBean getRequest();

    /**
     * Tapping the header of the open menu closes it and recolors it by caption; tapping while
     * another menu or none is open shows this menu and forces the selected look. The house-type
     * header is then recolored by its own caption, so it loses a forced look when the user
     * switches menus.
     */
    public void ScreenMoreAction(View view) {
        if (screenFragment.isShowing) {
            if (screenFragment.mCurrentShowId == view.getId()) {
                screenFragment.dismissMenu();
                updateMoreColor();

            } else {
                screenFragment.showMenu(view.getId());
                tv_more.setTextColor(getResources().getColor(R.color.maincolor));
                iv_more.setImageResource(R.mipmap.bottom_selecte);

            }
        } else {
            screenFragment.showMenu(view.getId());
            tv_more.setTextColor(getResources().getColor(R.color.maincolor));
            iv_more.setImageResource(R.mipmap.bottom_selecte);

        }
        updatePriceColor();
    }

    /**
     * Mirrors ScreenMoreAction for the house-type header, ending with updateMoreColor.
     */
    public void ScreenHouseTypeAction(View view) {
        if (screenFragment.isShowing) {
            if (screenFragment.mCurrentShowId == view.getId()) {
                screenFragment.dismissMenu();
                updatePriceColor();
            } else {
                screenFragment.showMenu(view.getId());
                tv_hosetype.setTextColor(getResources().getColor(R.color.maincolor));
                iv_hosetype.setImageResource(R.mipmap.bottom_selecte);
            }


        } else {
            screenFragment.showMenu(view.getId());
            tv_hosetype.setTextColor(getResources().getColor(R.color.maincolor));
            iv_hosetype.setImageResource(R.mipmap.bottom_selecte);
        }
        updateMoreColor();

    }

    public void MapLocationVisible() {
    }

    public void SearchAction(View view) {

    }

    /*地铁回调*/
    @Override
    public void getMetroData(ArrayList<HouseScreenBean.DataBean.LocationBean.LocationDataBean> sectionData) {
    }

    public void ResultMap() {

    }

    @Override
    public void NoMetro() {

    }

    @Override
    public void onMenuStateChanage(boolean isShow) {
        // The fragment calls this when a show or hide animation ends, so the keyboard is hidden
        // after every menu transition.
        KeyboardUtils.hideSoftInput(this);

    }

    @Override
    public void HouseTypeClose() {
        // Called by the fragment when the house-type menu closes, so the header goes back to its
        // caption-based color.
        updatePriceColor();
    }

    @Override
    public void MoreClose() {
        updateMoreColor();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each finger lift anywhere hides the bubble layout before normal dispatch goes on.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            bl_dyqp.setVisibility(View.GONE);

        }

        return super.dispatchTouchEvent(ev);
    }


    // 实现伸缩的动画效果
    public void startMenuAnim(boolean show) {
        // Collapsing from the y88 size to 0 runs only if the bar is at least that tall, and
        // expanding from 0 to y88 only if its measured height is 0 or less, so a call on a bar
        // already in the target state does nothing.
        if (show) {
            if (ll_top_view.getHeight() >= getResources().getDimensionPixelSize(R.dimen.y88))
                startAnim(ll_top_view, getResources().getDimensionPixelSize(R.dimen.y88), 0);
        } else {
            if (ll_top_view.getMeasuredHeight() <= 0)
                startAnim(ll_top_view, 0, getResources().getDimensionPixelSize(R.dimen.y88));
        }
    }

    public void startAnim(View v, int start, int end) {
        // Animates the view's layout height from start to end pixels over 300 ms, writing each
        // value back through setLayoutParams so the layout updates on every frame.
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = value;
            v.setLayoutParams(layoutParams);
        });
        anim.setDuration(300);
        anim.start();
    }


}
