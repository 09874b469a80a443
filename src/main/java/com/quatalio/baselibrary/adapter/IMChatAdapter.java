/*
 * Binds MessageDBInfo rows to chat bubbles. First, convert decides whether to show the time label
 * from the gap to the previous row and picks the read or unread text. It then switches on the view
 * type to fill in text, images, the house card or the voice bubble, with avatars loaded through
 * BaseAndUtils. Outgoing rows also pass through setLoading, which turns the row's status into a
 * spinner or an error icon and can mark an overdue sending message as failed through
 * MessageDBUntils. Voice rows depend on positionVoice: setPositionVoice stores the playing row's
 * layout position and rebinds the list, so stopAndstartVoice animates only that row.
 */
package com.quatalio.baselibrary.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.baselibrary.R;
import com.quatalio.baselibrary.entity.IMAudioBean;
import com.quatalio.baselibrary.entity.IMHouseBean;
import com.quatalio.baselibrary.entity.MessageDBInfo;
import com.quatalio.baselibrary.utils.BaseAndUtils;
import com.quatalio.baselibrary.utils.GsonUtils;
import com.quatalio.baselibrary.utils.MessageDBUntils;
import com.quatalio.baselibrary.utils.WebSocketHelp;
import com.quatalio.baselibrary.view.bubble.BubbleLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Chat list adapter with eight view types. Types 1, 2, 3 and 7 use the left layouts (text, image,
 * house card, voice) and show the avatar from headURL. Types 4, 5, 6 and 8 are their right
 * counterparts and show the avatar stored under "com.quatalio.USERIMAGEURL".
 */
public class IMChatAdapter extends BaseMultiItemQuickAdapter<MessageDBInfo, BaseViewHolder> {
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private Handler mHandler = null;
    private static final int UPDATE_TEXTVIEW = 0;
    /**
     * Layout positions start at 0, so the initial -1 matches no row and every voice bubble shows
     * its static icon.
     */
    private int positionVoice = -1;
    private static int count;

    /**
     * Read at bind time for every left-side avatar, so a new value set through setHeadImage
     * reaches rows already on screen only after they are rebound.
     */
    private String headURL;

    public int getPositionVoice() {
        return positionVoice;
    }

    /**
     * Rebinding every row is what stops the animation on the previously playing bubble and starts
     * it on the new one; passing -1 stops all of them.
     */
    public void setPositionVoice(int positionVoice) {
        this.positionVoice = positionVoice;
        notifyDataSetChanged();
    }

    /**
     * Each view type reported by a MessageDBInfo is tied to its layout here; convert later
     * switches on the same WebSocketHelp constants.
     */
    public IMChatAdapter(List<MessageDBInfo> data) {
        super(data);
        addItemType(WebSocketHelp.Left_Text, R.layout.im_left_text);
        addItemType(WebSocketHelp.Left_Image, R.layout.im_left_img);
        addItemType(WebSocketHelp.Left_House, R.layout.im_left_house);
        addItemType(WebSocketHelp.Left_Voice, R.layout.im_left_voice);
        addItemType(WebSocketHelp.Right_Text, R.layout.im_right_text);
        addItemType(WebSocketHelp.Right_Image, R.layout.im_right_img);
        addItemType(WebSocketHelp.Right_House, R.layout.im_right_house);
        addItemType(WebSocketHelp.Right_Voice, R.layout.im_right_voice);
    }

    public void setHeadImage(String headURL) {
        this.headURL = headURL;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDBInfo item) {
        //时间
        if (helper.getAdapterPosition() >= 1) {
            String itemStr = getItem(helper.getAdapterPosition() - 1).getTime();
            long timeEx = BaseAndUtils.INSTANCE.getTimeExpend(itemStr, item.getTime());
            if (timeEx < 3 * 60 * 1000) {
                //小于3分钟 不显示
                helper.setVisible(R.id.im_text_time, false);
            } else {
                helper.setText(R.id.im_text_time, item.getTime());
                helper.setVisible(R.id.im_text_time, true);
            }
        } else {
            helper.setText(R.id.im_text_time, item.getTime());
            helper.setVisible(R.id.im_text_time, true);
        }

        // Every layout uses the id im_headimg for the avatar, so one lookup serves all eight
        // cases.
        QMUIRadiusImageView headImage = helper.getView(R.id.im_headimg);
        String headStr;
        int headColor;
        // Only isRead == 2 counts as read; any other value, including unset ones, gives the unread
        // text and blue. Only the right-side cases put this on screen.
        if (item.getIsRead() == 2) {
            headStr = "已读";
            headColor = Color.parseColor("#A5ADBC");
        } else {
            headStr = "未读";
            headColor = Color.parseColor("#6590F3");
        }



        // Each right-side case calls setLoading first, so its status overlay is updated before the
        // content is filled in.
        switch (helper.getItemViewType()) {

            case WebSocketHelp.Left_Text:
                helper.setText(R.id.left_text, item.getContent());
                BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.agent_image,headURL,headImage);
                break;
            case WebSocketHelp.Left_Image:

                // For image messages the content field itself is passed as the image source, with
                // community_img as the placeholder.
                BaseAndUtils.INSTANCE.LoadingImageBitmap(R.mipmap.community_img, item.getContent(), (ImageView) helper.getView(R.id.left_img));

                BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.agent_image,headURL,headImage);
                // Registering the child click lets the hosting screen's child-click listener
                // receive taps on the picture.
                helper.addOnClickListener(R.id.left_img);
                break;
            case WebSocketHelp.Left_House:

                initHouseView(helper, item);
                BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.agent_image,headURL,headImage);
                break;
            case WebSocketHelp.Right_Text:

                setLoading(helper, item);
                helper.setText(R.id.right_text, item.getContent());
                helper.setText(R.id.tv_read, headStr);
                helper.setTextColor(R.id.tv_read, headColor);
                // Avatars for the user's own messages come from the SPUtils value under this key
                // rather than from headURL.
                BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.agent_image, SPUtils.getInstance().getString("com.quatalio.USERIMAGEURL"),headImage);
                break;
            case WebSocketHelp.Right_Image:
                setLoading(helper, item);
                BaseAndUtils.INSTANCE.LoadingImageBitmap(R.mipmap.community_img, item.getContent(), (ImageView) helper.getView(R.id.right_img));
                helper.setText(R.id.tv_read, headStr);
                helper.setTextColor(R.id.tv_read, headColor);
                helper.addOnClickListener(R.id.right_img);
                BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.agent_image, SPUtils.getInstance().getString("com.quatalio.USERIMAGEURL"),headImage);

                break;
            case WebSocketHelp.Right_House:
                setLoading(helper, item);
                initHouseView(helper, item);
                helper.setText(R.id.tv_read, headStr);
                helper.setTextColor(R.id.tv_read, headColor);
                BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.agent_image, SPUtils.getInstance().getString("com.quatalio.USERIMAGEURL"),headImage);

                break;
            case WebSocketHelp.Left_Voice:
                // Left voice rows skip setLoading; the unread dot is handled inside initVoiceView
                // instead.
                initVoiceView(helper, item, true);
                stopAndstartVoice(helper, true);
                helper.addOnClickListener(R.id.left_bub_layout);
                BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.agent_image, headURL,headImage);

                break;
            case WebSocketHelp.Right_Voice:

                setLoading(helper, item);
                initVoiceView(helper, item, false);
                stopAndstartVoice(helper, false);


                helper.addOnClickListener(R.id.right_bub_layout);
                helper.setText(R.id.tv_read, headStr);
                helper.setTextColor(R.id.tv_read, headColor);
                BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.agent_image, SPUtils.getInstance().getString("com.quatalio.USERIMAGEURL"),headImage);

                break;
        }
    }

    /**
     * 房源卡片
     *
     * @param baseViewHolder
     * @param item
     */
    public void initHouseView(BaseViewHolder baseViewHolder, MessageDBInfo item) {
        ImageView houseImageView = baseViewHolder.getView(R.id.iv_pic);
        TextView houseNameTextView = baseViewHolder.getView(R.id.im_house_name);
        QMUIRoundButton iconHousePurpose = baseViewHolder.getView(R.id.qmuiHousePurpose);
        TextView houseTypeTextView = baseViewHolder.getView(R.id.im_house_type);
        TextView housePriceTextView = baseViewHolder.getView(R.id.im_house_price);
        TextView houseUnitPriceTextView = baseViewHolder.getView(R.id.im_unit_price);
        TextView houseLocationTextView = baseViewHolder.getView(R.id.textDes);

        // If the content does not parse, the card views keep whatever a previous binding left in
        // them, but the click listener below is still registered.
        IMHouseBean houseBean = GsonUtils.toBean(item.getContent(), IMHouseBean.class);
        if (houseBean != null) {

            BaseAndUtils.INSTANCE.LoadingImage(R.mipmap.community_img, houseBean.getImgurl(), houseImageView);
            houseNameTextView.setText(houseBean.getBuildingname());
            int housepurpose = houseBean.getHousepurpose();
            String purpose;
            // Codes without a case here, such as 6, 8 or 10 to 12, fall to the default and show
            // "未知".
            switch (housepurpose) {
                case 0:
                    purpose = "不限";
                    break;
                case 1:
                    //住宅
                    purpose = "住宅";
                    break;
                case 2:
                    purpose = "别墅";
                    break;
                case 3:
                    //商铺
                    purpose = "商铺";
                    break;
                case 4:
                    //写字楼
                    purpose = "写字楼";
                    break;
                case 5:
                    //商住
                    purpose = "商住";
                    break;
                case 7:
                    //厂房
                    purpose = "厂房";
                    break;
                case 9:
                    //车位
                    purpose = "车位";
                    break;
                case 13:
                    //其他
                    purpose = "其他";
                    break;
                case 14:
                    //公寓
                    purpose = "公寓";
                    break;
                default:
                    purpose = "未知";
                    break;
            }

            iconHousePurpose.setText(purpose);
            houseTypeTextView.setText(houseBean.getSquare());

            housePriceTextView.setText(houseBean.getPrice());
            //单价
            houseUnitPriceTextView.setText(houseBean.getAvgprice());
            houseLocationTextView.setVisibility(View.VISIBLE);
            houseLocationTextView.setText(houseBean.getAreaname() + "  " + houseBean.getShangquanname());

            // When housetype is 3, the unit price is shown only for purposes 3, 4 and 7 (the shop,
            // office and factory labels above); every other housetype always shows it.
            if (houseBean.getHousetype() == 3) {
                if (houseBean.getHousepurpose() == 7 || houseBean.getHousepurpose() == 4 || houseBean.getHousepurpose() == 3) {
                    houseUnitPriceTextView.setVisibility(View.VISIBLE);
                } else {
                    houseUnitPriceTextView.setVisibility(View.GONE);
                }
            } else {
                houseUnitPriceTextView.setVisibility(View.VISIBLE);
            }
        }

        // Added outside the null check, so the card is clickable even when its JSON could not be
        // read.
        baseViewHolder.addOnClickListener(R.id.view_house);
    }

    /**
     * 语音控制
     *
     * @param baseViewHolder
     * @param item
     * @param isLeft         是否是左边按布局
     */
    public void initVoiceView(BaseViewHolder baseViewHolder, MessageDBInfo item, boolean isLeft) {
        // Voice content is JSON holding the clip length; when parsing fails, neither the bubble
        // width nor the duration text changes.
        IMAudioBean audioBean = GsonUtils.toBean(item.getContent(), IMAudioBean.class);
        if (audioBean != null) {
            BubbleLayout bubble_layout;
            if (isLeft) {
                bubble_layout = baseViewHolder.getView(R.id.left_bub_layout);
                // On the left, the unread dot stays visible until isRead becomes 2.
                if (item.getIsRead() == 2) {
                    baseViewHolder.setVisible(R.id.layoutUnRead, false);
                } else {
                    baseViewHolder.setVisible(R.id.layoutUnRead, true);
                }
            } else {
                bubble_layout = baseViewHolder.getView(R.id.right_bub_layout);
                // BaseViewHolder.setGone treats false as GONE, so a right-side clip with status -1
                // hides its duration text.
                if (item.getStatus() == -1) {
                    baseViewHolder.setGone(R.id.tv_voice_time, false);
                } else {
                    baseViewHolder.setGone(R.id.tv_voice_time, true);
                }
            }

            /*录音时长*/
            baseViewHolder.setText(R.id.tv_voice_time, audioBean.getPhoneticLength() + "\"");
            ViewGroup.LayoutParams layoutParams = bubble_layout.getLayoutParams();
            // Only sent clips (status 1) scale with length. Example: 4 seconds gives x150 + 4·x15,
            // 10 seconds gives x150 + 10·x15, and 11 or more is fixed at x300. Unsent or failed
            // clips stay at x150.
            if (item.getStatus() != 1) {
                layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.x150);
            } else {
                if (audioBean.getPhoneticLength() <= 10) {
                    layoutParams.width = (int) (mContext.getResources().getDimension(R.dimen.x150) + (mContext.getResources().getDimension(R.dimen.x15) * audioBean.getPhoneticLength()));
                } else {
                    layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.x300);
                }
            }
            bubble_layout.setLayoutParams(layoutParams);
        }
    }

    //加载状态
    private void setLoading(BaseViewHolder baseViewHolder, MessageDBInfo item) {
        // Status 1 means sent: the overlay is hidden and the read text is shown. Status 0 is still
        // sending. Every other status falls to the final branch and shows a clickable error icon.
        if (item.getStatus() == 1) {
            baseViewHolder.setGone(R.id.layoutError, false);
            baseViewHolder.setGone(R.id.tv_read, true);
        } else if (item.getStatus() == 0) {
            //发送中的消息超过时限（秒）视为发送失败
            int timeMess = 15;
            // Image messages get 60 seconds before they count as failed; everything else gets 15.
            if (item.getCode() == WebSocketHelp.IMImage) {
                timeMess = 60;
            }
            LogUtils.d((TimeUtils.getTimeSpanByNow(item.getTime(), 1000)) + "====时间===" + item.getTime());
            // The check tests the difference from now in seconds in both directions. Example: a
            // text stamped 20 s away from now exceeds 15 and is marked failed in the database,
            // while an image 20 s away stays within 60 and keeps the spinner.
            if (TimeUtils.getTimeSpanByNow(item.getTime(), 1000) > timeMess || TimeUtils.getTimeSpanByNow(item.getTime(), 1000) < -timeMess) {
                MessageDBUntils.UpdateNotSendMessage(item.getMsgID());
                baseViewHolder.setGone(R.id.layoutError, true);
                baseViewHolder.setGone(R.id.tv_read, false);
                ImageView imageView = baseViewHolder.getView(R.id.imageError);
                imageView.setImageResource(R.mipmap.im_error);
                // The error layout becomes a child click so the hosting screen can react to taps
                // on the failed message.
                baseViewHolder.addOnClickListener(R.id.layoutError);
            } else {
                baseViewHolder.setGone(R.id.layoutError, true);

                baseViewHolder.setGone(R.id.tv_read, false);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // The animated loading GIF goes into the same imageError view that otherwise holds
                // the static error icon.
                Glide.with(mContext).asGif().load(R.mipmap.im_loading).apply(requestOptions).into((ImageView) baseViewHolder.getView(R.id.imageError));
            }
        } else {
            baseViewHolder.setGone(R.id.layoutError, true);
            baseViewHolder.setGone(R.id.tv_read, false);
            ImageView imageView = baseViewHolder.getView(R.id.imageError);
            imageView.setImageResource(R.mipmap.im_error);
            baseViewHolder.addOnClickListener(R.id.layoutError);
        }
    }

    /**
     * 语音控制
     *
     * @param baseViewHolder
     * @param isLeft         是否是左边按布局
     */
    private void stopAndstartVoice(BaseViewHolder baseViewHolder, boolean isLeft) {

        ImageView ImagaeVoiceView = baseViewHolder.getView(R.id.iv_voice);
        Drawable drawable = ImagaeVoiceView.getDrawable();


        // Compares the layout position, not the adapter position, with positionVoice, so the
        // stored value has to be a layout position.
        if (baseViewHolder.getLayoutPosition() == positionVoice) {
            if (isLeft) {
                ImagaeVoiceView.setImageResource(R.drawable.play_anim_left);
            } else {
                ImagaeVoiceView.setImageResource(R.drawable.play_anim);
            }
            AnimationDrawable animation = (AnimationDrawable) ImagaeVoiceView.getDrawable();
            // setVisible with restart true resets the drawable to its first frame before start, so
            // a rebind replays the animation from the beginning.
            animation.setVisible(true, true);
            animation.start();
        } else {
            // A recycled view may still hold a running AnimationDrawable from an earlier row, so
            // it is stopped before the static icon replaces it.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
                ImagaeVoiceView.setBackgroundDrawable(null);
            }
            if (isLeft) {
                ImagaeVoiceView.setImageResource(R.mipmap.adj_left);
            } else {
                ImagaeVoiceView.setImageResource(R.mipmap.adj);
            }
        }
    }


}
