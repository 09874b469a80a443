/*
 * Screen for editing five IM message template slots. initVariables finds the views, fills the list
 * with five blank rows and binds them to MessageTemplateAdapter. Tapping a row's textDsec child
 * opens a bottom sheet listing templateList, and a confirmed choice overwrites that row's text.
 * Inline edits reach the list through SaveEdit. The top-right text and the back dialog both run
 * HttpBatchSaveImTemplate, which rejects any template that KeywordUtil flags and otherwise numbers
 * the rows' sort values in list order.
 */
package com.quatalio.agentport.message.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.message.adapter.MessageTemplateAdapter;
import com.quatalio.agentport.message.adapter.MessageTemplateDialogAdapter;
import com.quatalio.agentport.message.bean.MessageTemplateBean;
import com.quatalio.agentport.utils.DialogUtils;
import com.quatalio.agentport.utils.KeywordUtil;
import com.quatalio.agentport.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * im消息模板
 */
public class MessageTemplateActivity extends BaseAndActivity implements MessageTemplateAdapter.SaveEditListener {

    private RelativeLayout layoutTopBar;
    private TextView textBar;
    private RelativeLayout layoutRight;
    private ImageView imageRight;
    private TextView textTopRight;
    private MessageTemplateAdapter messageTemplateAdapter;
    /**
     * Holds the rows shown by messageTemplateAdapter. initData fills it with five blank entries,
     * and SaveEdit, the dialog's confirm handler and HttpBatchSaveImTemplate all index into it by
     * row position.
     */
    private List<MessageTemplateBean.DataBean> list = new ArrayList<>(5);
    private MessageTemplateDialogAdapter messageTemplateDialogAdapter;

    /**
     * Source list for the picker dialog; showMessageDialog hands it to a new
     * MessageTemplateDialogAdapter each time the dialog opens.
     */
    private List<MessageTemplateBean.DataBean> templateList = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.recycleview_base;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTitleGone();
        // initView must run first: initData writes textBar and textTopRight, and initAdapter
        // configures recyclerView, and each of these stays null until it is found.
        initView();
        initData();
        initAdapter();
        HttpGetImTemplateByCityID();
        HttpGetImTemplateForAgentByCode();

    }

    private void initView() {
        layoutTopBar = findViewById(R.id.layoutTopBar);
        textBar = findViewById(R.id.textBar);
        layoutRight = findViewById(R.id.layoutRight);
        imageRight = findViewById(R.id.imageRight);
        textTopRight = findViewById(R.id.textTopRight);
        recyclerView = findViewById(com.luck.picture.lib.R.id.recyclerView);
    }

    private void initData() {
        // Five blank entries give five editable slots before any data is loaded; on save their
        // sort values become 1 to 5.
        list.add(new MessageTemplateBean.DataBean());
        list.add(new MessageTemplateBean.DataBean());
        list.add(new MessageTemplateBean.DataBean());
        list.add(new MessageTemplateBean.DataBean());
        list.add(new MessageTemplateBean.DataBean());

        textBar.setText("消息模板管理");
        textTopRight.setText("保存");
        textTopRight.setVisibility(View.VISIBLE);
        textTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpBatchSaveImTemplate();
            }
        });
    }


    private void initAdapter() {
        messageTemplateAdapter = new MessageTemplateAdapter(list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The dimension is truncated to whole pixels and used as the light grey divider height
        // between template rows, with a divider also drawn above the first row.
        int height_align = (int) (getResources().getDimension(R.dimen.x20));
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#F0F0F0"), 0, 0, height_align);
        itemDecoration.setDrawFirstDividerTop(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(messageTemplateAdapter);
        //添加子事件
        messageTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the textDsec child open the picker. position is the tapped row, and
                // the confirm handler later uses it to choose which slot to overwrite.
                if (view.getId() == R.id.textDsec) {
                    showMessageDialog(position);
                }
            }
        });
    }

    private void HttpGetImTemplateByCityID() {

    }

    private void HttpGetImTemplateForAgentByCode() {

    }

    private void HttpBatchSaveImTemplate() {

        // Stops at the first template that KeywordUtil flags and names it 1-based: a hit at list
        // index 2 shows 模板3, and no sort values are changed.
        for (int i = 0; i < list.size(); i++) {
            if (KeywordUtil.isMatcherSearch(list.get(i).getTemplate())) {
                ToastUtils.showShort("模板" + (i + 1) + "存在敏感词");
                return;
            }
        }
        // Reached only when no template was flagged. sort follows list order, so index 0 gets 1
        // and the fifth row gets 5.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSort(i + 1);
        }

    }

    /**
     * 选择消息模板
     */
    private void showMessageDialog(int position) {
        Dialog bottomDialog = new Dialog(mContext, R.style.DialogStyle);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_list, null, false);
        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The sheet takes the full screen width and half the screen height, so a 1080x1920 screen
        // gives a 1080x960 sheet pinned to the bottom.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight() / 2;
        window.setAttributes(layoutParams);
        RecyclerView factor_recyclerview = contentView.findViewById(R.id.factor_recyclerview);
        TextView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_parametername = contentView.findViewById(R.id.tv_parametername);
        TextView tv_comfirm = contentView.findViewById(R.id.tv_comfirm);

        factor_recyclerview.setHasFixedSize(true);
        factor_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        int height_align = (int) (getResources().getDimension(R.dimen.x2));
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#F0F0F0"), 0, 0, height_align);
        itemDecoration.setDrawFirstDividerTop(true);
        factor_recyclerview.addItemDecoration(itemDecoration);

        tv_parametername.setText("消息模板库");
        tv_comfirm.setText("确定");
        iv_close.setVisibility(View.VISIBLE);
        tv_comfirm.setVisibility(View.VISIBLE);
        // A new adapter is created on every open, so no selection is carried over from an earlier
        // dialog.
        messageTemplateDialogAdapter = new MessageTemplateDialogAdapter();
        factor_recyclerview.setAdapter(messageTemplateDialogAdapter);
        messageTemplateDialogAdapter.setNewData(templateList);

        messageTemplateDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped index and redraws all rows so the selection display is
                // refreshed.
                messageTemplateDialogAdapter.setPosition(position);
                messageTemplateDialogAdapter.notifyDataSetChanged();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is the no-selection value: confirming before picking a row shows a toast and
                // keeps the dialog open.
                if (messageTemplateDialogAdapter.getPosition() == -1) {
                    ToastUtils.showShort("请选择模板");
                    return;
                }
                // Copies the chosen library template into the main-list row that was tapped,
                // replacing whatever text that row held.
                messageTemplateAdapter.getData().get(position).setTemplate(messageTemplateDialogAdapter.getData().get(messageTemplateDialogAdapter.getPosition()).getTemplate());
                messageTemplateAdapter.notifyDataSetChanged();
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @Override
    public boolean isShowFloating() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. One listener dismisses the dialog and closes the screen;
        // the other dismisses it and runs HttpBatchSaveImTemplate, which does not call finish, so
        // the screen stays open on that path.
        DialogUtils.showNormalBackDialog(mContext, "保存确认", "是否保存模板", "取消", "确定", new DialogUtils.OnClickListener() {
            @Override
            public void onClick(String content, Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        }, new DialogUtils.OnClickListener() {
            @Override
            public void onClick(String content, Dialog dialog) {
                dialog.dismiss();
                HttpBatchSaveImTemplate();
            }
        });
    }

    @Override
    public void SaveEdit(int position, String template) {
        // Writes the edited text into the same list entry the row shows, so
        // HttpBatchSaveImTemplate checks the edited value.
        list.get(position).setTemplate(template);
    }
}
