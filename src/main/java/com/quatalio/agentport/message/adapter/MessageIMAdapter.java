package com.quatalio.agentport.message.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.utils.AndTimeUtils;
import com.quatalio.agentport.utils.KeywordUtil;
import com.quatalio.agentport.view.EasySwipeMenuLayout;
import com.quatalio.baselibrary.entity.FriendDBInfo;
import com.quatalio.baselibrary.utils.FriendDBUntils;
import com.quatalio.baselibrary.utils.FriendsUtils;
import com.quatalio.baselibrary.utils.MessageDBUntils;
import com.quatalio.baselibrary.utils.WebSocketHelp;
import com.quatalio.baselibrary.utils.WebSocketUntils;

/**
 * 消息列表的适配器
 */
public class MessageIMAdapter extends BaseQuickAdapter<FriendDBInfo, BaseViewHolder> {



    /**
     * Read only in convert, so a change takes effect once rows are bound again.
     */
    private boolean flag;     //flag为true时，可侧滑显示菜单

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


    private OnClickListener onClickListener;

    public MessageIMAdapter() {

        super(R.layout.item_message);

    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDBInfo item) {
        // Every "X" in the nickname is displayed as "*".
        helper.setText(R.id.tv_message_name, item.getNickName().replace("X", "*"));

        // setGone(id, true) makes the view visible, so the marker shows only for malicious users.
        if (item.isMaliciousUser()) {
            helper.setGone(R.id.layoutBlack, true);
        } else {
            helper.setGone(R.id.layoutBlack, false);
        }
        // A saved draft takes priority over the last message and is shown with a highlighted
        // prefix.
        if (!StringUtils.isEmpty(item.getMessageDraft())) {
            helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.color_font_nine));
            helper.setText(R.id.tv_message, KeywordUtil.setHighColorText(mContext.getResources().getColor(R.color.colorTheme), "[草稿] " + item.getMessageDraft()));
        } else {
            // 0 means the code is not cached yet. It is looked up from the message DB once and
            // stored on the item for later binds.
            if (item.getLastSendMsgCode()==0){

                item.setLastSendMsgCode( MessageDBUntils.getInstance().getMessageDBInfo(item.getLastSendMsgID()).getCode());
            }
            if (item.getLastSendMsgCode() == 204) {
                helper.setText(R.id.tv_message, "[图片]");
                helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.color_font_nine));
            } else if (item.getLastSendMsgCode() == 205) {
                helper.setText(R.id.tv_message, "[语音]");
                // A voice message stays in theme color until it is read (isRead 2) or was sent by
                // the current user.
                if (MessageDBUntils.getInstance().getMessageDBInfo(item.getLastSendMsgID()).getIsRead() == 2 ||
                        MessageDBUntils.getInstance().getMessageDBInfo(item.getLastSendMsgID()).getSendUserID().equals(WebSocketHelp.IMId)) {
                    helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.color_font_nine));
                } else {
                    helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.colorTheme));
                }
            } else {
                helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.color_font_nine));
                helper.setText(R.id.tv_message, item.getLastSendMsg());
            }
        }
        helper.setText(R.id.tv_lastmsg_time, AndTimeUtils.GetMessageTime(item.getLastSendTime()));
        // Badge text: over 200 shows "···", 100 to 200 shows "99+", and anything lower shows the
        // count. For example, 150 gives "99+" and 201 gives "···".
        if (item.getNewMsg() > 200) {
            helper.setText(R.id.tv_count_num, "···");
        } else if (item.getNewMsg() > 99) {
            helper.setText(R.id.tv_count_num, "99+");
        } else {
            helper.setText(R.id.tv_count_num, item.getNewMsg() + "");
        }
        // A zero count hides the badge.
        if (item.getNewMsg() == 0) {
            helper.setGone(R.id.tv_count_num, false);
        } else {
            helper.setGone(R.id.tv_count_num, true);
        }
        GlideUtils.showNormalCenterCropImage(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_headimg),R.mipmap.empty_head_pic);

        final EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.es);
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position is read at click time, so it stays correct after rows move. It
                    // includes header rows.
                    onClickListener.onClick(helper.getLayoutPosition());
                }
            }
        });

        if (item.getTop() == 1) {
            helper.setBackgroundColor(R.id.content, mContext.getResources().getColor(R.color.color_im_bg));
        } else {
            helper.setBackgroundRes(R.id.content, R.drawable.qmui_s_list_item_bg_with_border_bottom);

        }



        if (flag) {                        //flag为true时，可侧滑显示菜单
            easySwipeMenuLayout.setCanLeftSwipe(true);
            final LinearLayout right = helper.getView(R.id.right);
            final TextView textView = helper.getView(R.id.right_menu_1);
            final TextView textView3 = helper.getView(R.id.right_menu_3);
            // Pinned rows get a 100 dp button to fit "取消置顶". Unpinned rows get 75 dp.
            if (item.getTop() == 1) {
                textView.setText("取消置顶");
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(100);
                textView.setLayoutParams(layoutParams);
            } else {
                textView.setText("置顶");
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(75);
                textView.setLayoutParams(layoutParams);
            }
            textView.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            textView3.setText("删除");



            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            ViewGroup.LayoutParams layoutParams2 = textView3.getLayoutParams();

            layoutParams2.width = SizeUtils.dp2px(75);

            textView3.setLayoutParams(layoutParams2);


            ViewGroup.LayoutParams layoutParams1 = right.getLayoutParams();

            // The menu width is the sum of both buttons: 100+75 = 175 dp when pinned, 75+75 = 150
            // dp otherwise.
            layoutParams1.width = layoutParams.width + layoutParams2.width;
            right.setLayoutParams(layoutParams1);

            // Closing the menu rebinds the row, which restores the pin and delete buttons after a
            // half-finished delete.
            easySwipeMenuLayout.setOnCloseListener(new EasySwipeMenuLayout.OnCloseListener() {
                @Override
                public void onClose() {
                    notifyItemChanged(helper.getLayoutPosition());
                }
            });
            helper.addOnClickListener(R.id.content);

            //菜单1
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen by the current label, so these strings must match the
                    // ones set above.
                    if ("置顶".equals(textView.getText().toString())) {
                        FriendsUtils.setTopFriends(item.getUID());
                    } else {
                        FriendsUtils.removeTopFriends(item.getUID());
                    }
                    easySwipeMenuLayout.resetStatus();
                    // The whole list is reloaded from the DB so the pinned order is rebuilt.
                    setNewData(FriendDBUntils.getInstance().loadFriend());

                }
            });

            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete takes two taps. The first hides the pin button, widens delete to 150
                    // dp and relabels it "确认删除". The second tap deletes.
                    if ("删除".equals(textView3.getText().toString())) {
                        textView.setVisibility(View.GONE);
                        textView3.setText("确认删除");


                        ViewGroup.LayoutParams layoutParams = textView3.getLayoutParams();
                        layoutParams.width = SizeUtils.dp2px(75) * 2;
                        textView3.setLayoutParams(layoutParams);


                        ViewGroup.LayoutParams layoutParams1 = right.getLayoutParams();
                        // The width change passed to the menu: 150 − 175 = −25 dp when pinned, 150
                        // − 150 = 0 otherwise (in px).
                        int i = layoutParams.width - layoutParams1.width;
                        layoutParams1.width = SizeUtils.dp2px(75) * 2;
                        right.setLayoutParams(layoutParams1);
                        easySwipeMenuLayout.notifyItem(i);
                    } else {
                        easySwipeMenuLayout.resetStatus();
                        // Layout position includes headers, so subtract them to get the data
                        // index.
                        remove(helper.getLayoutPosition() - getHeaderLayoutCount());
                        // The row leaves the list first, then the contact is deleted over the
                        // socket and in the local DB, and then both broadcasts go out.
                        WebSocketUntils.deleteLinkMan(item.getUID());
                        FriendDBUntils.getInstance().DelFriend(item);
                        mContext.sendBroadcast(new Intent(WebSocketUntils.UpdateOneFriend));
                        mContext.sendBroadcast(new Intent(WebSocketUntils.DeleteOneFriend));
                    }
                }
            });
        } else {
            easySwipeMenuLayout.setCanLeftSwipe(false);             //禁止侧滑显示菜单
        }

    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener1) {
        this.onClickListener = onClickListener1;
    }
}
