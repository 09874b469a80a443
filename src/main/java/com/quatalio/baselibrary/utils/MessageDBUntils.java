/*
 * Stores and queries chat messages in the local greenDAO table reached through the application's
 * DaoSession, via a lazily created singleton. Each row is looked up by its MsgID string:
 * saveMessage upserts on it, status tracks sending (0) and failed (-1), and isRead uses 2 to mean
 * read. Conversation queries treat WebSocketHelp.IMId as the local user and match rows in both
 * directions between it and another user id, ordered by the Time string. getNoReadMsgId marks a
 * sender's unread non-voice messages as read locally, then reports their ids through
 * WebSocketUntils in groups of ten, spaced half a second apart.
 */
package com.quatalio.baselibrary.utils;

import android.content.Intent;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quatalio.baselibrary.base.BaseLibraryApplication;
import com.quatalio.baselibrary.entity.IMHouseBean;
import com.quatalio.baselibrary.entity.MessageDBInfo;
import com.quatalio.baselibrary.entity.MessageDBInfoDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageDBUntils {
    /**
     * Fetched once in the constructor; every query and write in this class goes through it.
     */
    MessageDBInfoDao messageDBInfoDao;
    /**
     * Lazily created instance returned by getInstance.
     */
    static MessageDBUntils messageDBUntils;

    private MessageDBUntils() {
        // Needs the application instance and its DaoSession to exist by the first getInstance
        // call.
        messageDBInfoDao = BaseLibraryApplication.Companion.getBaseLibraryApplication().getDaoSession().getMessageDBInfoDao();
    }

    /**
     * 将发送中的消息标记为发送失败
     */
    public static void UpdateNotSendMessage(String MessageDBID) {
        // getMessageDBInfo never returns null here; an unknown id gives a new empty MessageDBInfo,
        // which is saved only if its status reads 0.
        MessageDBInfo messageDBInfo = getInstance().getMessageDBInfo(MessageDBID);
        // Only a message still in the sending state (0) becomes failed (-1); rows in any other
        // state are left untouched.
        if (messageDBInfo.getStatus() == 0) {
            messageDBInfo.setStatus(-1);
            getInstance().saveMessage(messageDBInfo);
        }
    }

    public MessageDBInfo getMessageDBInfo(String MessageDBID) {
        // If several rows share the MsgID, the first one the query returns is used.
        List<MessageDBInfo> lists = messageDBInfoDao.queryBuilder().where(MessageDBInfoDao.Properties.MsgID.eq(MessageDBID)).list();
        if (lists.size() > 0) {
            return lists.get(0);
        }
        // Callers get a fresh, unsaved object instead of null when nothing matches.
        return new MessageDBInfo();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MessageDBUntils getInstance() {
        if (messageDBUntils == null) {
            messageDBUntils = new MessageDBUntils();
        }
        return messageDBUntils;
    }


    public void saveMessage(MessageDBInfo messageDBInfo) {
        // Upsert keyed on MsgID. The incoming object may be a new instance with no primary key, so
        // the existing row's id is copied onto it before update. With no match, greenDAO save
        // inserts it.
        List<MessageDBInfo> list = messageDBInfoDao.queryBuilder().where(MessageDBInfoDao.Properties.MsgID.eq(messageDBInfo.getMsgID())).list();
        if (list.size() > 0) {
            messageDBInfo.setId(list.get(0).getId());
            messageDBInfoDao.update(messageDBInfo);
        } else {
            messageDBInfoDao.save(messageDBInfo);
        }
    }

    /**
     * 将发送失败的消息重新标记为发送中
     */
    public static void UpdateErrorSendMessage(String MessageDBID) {
        MessageDBInfo messageDBInfo = getInstance().getMessageDBInfo(MessageDBID);
        // Only failed (-1) messages go back to sending (0). The time is reset to now, so the
        // retried message sorts to the end of the time-ordered conversation.
        if (messageDBInfo.getStatus() == -1) {
            messageDBInfo.setStatus(0).setTime(TimeUtils.getNowString());
            getInstance().saveMessage(messageDBInfo);
            // Broadcast after the save, so receivers that read the table see the new status.
            BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(WebSocketUntils.UpdateMessage));
        }
    }

    /**
     * Returns the whole conversation with fromUserId, oldest first: messages the local user sent
     * to them and messages they sent to the local user.
     */
    public List<MessageDBInfo> loadMessage(String fromUserId) {
        // Loading a conversation also clears that contact's unread counter in FriendDBUntils
        // before the query runs.
        FriendDBUntils.getInstance().clearUnReadNum(fromUserId);

        QueryBuilder<MessageDBInfo> queryBuilder = messageDBInfoDao.queryBuilder();
        // Time holds the text from TimeUtils.getNowString, so orderAsc compares strings; the
        // date-first pattern keeps that order chronological.
        return queryBuilder.whereOr(
                queryBuilder.and(MessageDBInfoDao.Properties.SendUserID.eq(WebSocketHelp.IMId), MessageDBInfoDao.Properties.ReceiveUserID.eq(fromUserId)),
                queryBuilder.and(MessageDBInfoDao.Properties.ReceiveUserID.eq(WebSocketHelp.IMId), MessageDBInfoDao.Properties.SendUserID.eq(fromUserId))
        )
                .orderAsc(MessageDBInfoDao.Properties.Time)
                .list();
    }

    /**
     * Same two-direction match as loadMessage, limited to IMImage messages and leaving the unread
     * counter alone.
     */
    public List<MessageDBInfo> loadImageMessage(String fromUserId) {
        QueryBuilder<MessageDBInfo> queryBuilder = messageDBInfoDao.queryBuilder();
        return queryBuilder.whereOr(
                queryBuilder.and(MessageDBInfoDao.Properties.SendUserID.eq(WebSocketHelp.IMId), MessageDBInfoDao.Properties.ReceiveUserID.eq(fromUserId), MessageDBInfoDao.Properties.Code.eq(WebSocketHelp.IMImage)),
                queryBuilder.and(MessageDBInfoDao.Properties.ReceiveUserID.eq(WebSocketHelp.IMId), MessageDBInfoDao.Properties.SendUserID.eq(fromUserId), MessageDBInfoDao.Properties.Code.eq(WebSocketHelp.IMImage))
        )
                .orderAsc(MessageDBInfoDao.Properties.Time)
                .list();
    }

    /**
     * 更新已读消息
     */

    public void UpdateUserReadMessage(String fromUserId, boolean isSendUser) {
        // A null or empty id returns at once without touching the table.
        if (StringUtils.isEmpty(fromUserId)) {
            return;
        }

        QueryBuilder<MessageDBInfo> builder = messageDBInfoDao.queryBuilder();
        // true selects messages fromUserId sent to the local user; false selects messages the
        // local user sent to fromUserId. The two conditions given to where are joined with AND.
        List<MessageDBInfo> lists = isSendUser ? builder.where(MessageDBInfoDao.Properties.SendUserID.eq(fromUserId), MessageDBInfoDao.Properties.ReceiveUserID.eq(WebSocketHelp.IMId)).list() :
                builder.where(MessageDBInfoDao.Properties.ReceiveUserID.eq(fromUserId), MessageDBInfoDao.Properties.SendUserID.eq(WebSocketHelp.IMId)).list();

        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                MessageDBInfo messageDBInfo = lists.get(i);
                // Voice messages are skipped, so their isRead stays unchanged and
                // getUnReadVoiceNum still counts them.
                if (messageDBInfo.getCode() != WebSocketHelp.IMVoice) {
                    // 2 is the read value; every unread query in this class tests IsRead != 2.
                    messageDBInfo.setIsRead(2);
                    messageDBInfoDao.update(messageDBInfo);
                }

            }
        }

    }



    /**
     * 设置消息已读
     */
    public String getNoReadMsgId(final String fromUserId) {

        // A null or empty sender returns an empty string and schedules nothing.
        if (StringUtils.isEmpty(fromUserId)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        // Selects unread (IsRead not 2), non-voice messages from fromUserId to the local user.
        List<MessageDBInfo> list = messageDBInfoDao.queryBuilder().where(
                MessageDBInfoDao.Properties.Code.notEq(WebSocketHelp.IMVoice),
                MessageDBInfoDao.Properties.IsRead.notEq(2),
                MessageDBInfoDao.Properties.ReceiveUserID.eq(WebSocketHelp.IMId),
                MessageDBInfoDao.Properties.SendUserID.eq(fromUserId)).list();
        if (list != null && list.size() > 0) {
            // 每 10 条消息 ID 合为一组
            final List<String> msgIdGroups= new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each message is marked read in the table by MsgID while it is grouped, so local
                // state changes even if the delayed server updates never run.
                UpdateUserReadMessage(list.get(i).getMsgID());
                // Grouping example with 25 messages: indexes 9 and 19 each close a group of ten
                // ids, indexes 20-23 are added with commas, and index 24 closes a third group of
                // five. That gives three comma-separated strings, none with a trailing comma.
                if (i == list.size()-1){
                    stringBuilder.append(list.get(i).getMsgID());
                    msgIdGroups.add(stringBuilder.toString());
                }else{
                    if ((i+1)%10==0){
                        stringBuilder.append(list.get(i).getMsgID());
                        msgIdGroups.add(stringBuilder.toString());
                        stringBuilder = new StringBuilder();
                    }else{
                        // Empty ids are dropped only in this comma branch; an id that closes a
                        // group is added even when empty.
                        if (!StringUtils.isEmpty(list.get(i).getMsgID())){
                            stringBuilder.append(list.get(i).getMsgID()).append(",");
                        }
                    }
                }
            }

            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, such as the main thread.
            final android.os.Handler handler = new android.os.Handler();
            // Each run sends one group and reposts itself after 500 ms. With three groups, groups
            // 0, 1 and 2 go out at about 500, 1000 and 1500 ms, and the last one is sent from the
            // else branch without reposting. A single group is sent once from that branch.
            handler.postDelayed(new Runnable() {
                // Index of the next group to send; kept in the Runnable so it survives across
                // reposts.
                private int position1 = 0;

                @Override
                public void run() {
                    if (position1 < msgIdGroups.size()-1){
                        WebSocketUntils.updateMessageState(msgIdGroups.get(position1),fromUserId, 2, 200);
                        position1++;
                        handler.postDelayed(this, 500);
                    }else if (position1 == msgIdGroups.size()-1){
                        WebSocketUntils.updateMessageState(msgIdGroups.get(position1),fromUserId, 2, 200);
                    }
                }
            }, 500);
            // The builder is not reset after the final group, so the return value holds only the
            // last group of up to ten ids. All groups still go out through the handler.
            return stringBuilder.toString();

        }
        return "";
    }


    /**
     * Marks one message read by MsgID; an id with no row is logged and ignored.
     */
    public void UpdateUserReadMessage(String msgId) {

        // unique() expects at most one row with this MsgID.
        MessageDBInfo messageDBInfo = messageDBInfoDao.queryBuilder()
                .where(MessageDBInfoDao.Properties.MsgID.eq(msgId))
                .unique();
        if (messageDBInfo == null) {
            LogUtils.d("未找到这条消息==" + msgId);
            return;
        }
        messageDBInfo.setIsRead(2);
        messageDBInfoDao.update(messageDBInfo);
    }

    /**
     * Counts unread voice messages from recid to the local user by loading the matching rows and
     * taking the list size.
     */
    public int getUnReadVoiceNum(String recid) {
        QueryBuilder<MessageDBInfo> queryBuilder = messageDBInfoDao.queryBuilder();
        return queryBuilder.where(queryBuilder.and(
                MessageDBInfoDao.Properties.ReceiveUserID.eq(WebSocketHelp.IMId),
                MessageDBInfoDao.Properties.SendUserID.eq(recid),
                MessageDBInfoDao.Properties.Code.eq(WebSocketHelp.IMVoice),
                MessageDBInfoDao.Properties.IsRead.notEq(2))).list().size();
    }

    /**
     * Counts every unread message from recId to the local user; voice messages are included
     * because no Code filter applies.
     */
    public int getUnReadMessageNum(String recId) {

        QueryBuilder<MessageDBInfo> queryBuilder = messageDBInfoDao.queryBuilder();
        List<MessageDBInfo> list = queryBuilder.where(queryBuilder.and(
                MessageDBInfoDao.Properties.ReceiveUserID.eq(WebSocketHelp.IMId),
                MessageDBInfoDao.Properties.SendUserID.eq(recId),
                MessageDBInfoDao.Properties.IsRead.notEq(2))).list();
        LogUtils.d("未读消息数量==" + list.size());
        return list.size();
    }


    /**
     * Returns the building name from the earliest IMHouse message that recid sent to the local
     * user whose content parses as IMHouseBean. Returns an empty string when no such message
     * exists.
     */
    public String getBuildName(String recid, String datetime) {
        QueryBuilder<MessageDBInfo> queryBuilder = messageDBInfoDao.queryBuilder();
        List<MessageDBInfo> list = queryBuilder.where(queryBuilder.and(
                MessageDBInfoDao.Properties.ReceiveUserID.eq(WebSocketHelp.IMId),
                MessageDBInfoDao.Properties.SendUserID.eq(recid),
                MessageDBInfoDao.Properties.Code.eq(WebSocketHelp.IMHouse),
                MessageDBInfoDao.Properties.Time.like(datetime)
        )).orderAsc(MessageDBInfoDao.Properties.Time).list();

        for (int i = 0; i < list.size(); i++) {
            IMHouseBean imHouseBean = GsonUtils.toBean(list.get(i).getContent(), IMHouseBean.class);
            if (imHouseBean != null) {
                return imHouseBean.getBuildingname();
            }
        }

        return "";
    }

    /**
     * Picks at most one message per calendar day from the conversation with userid, starting at
     * date. A day yields an entry only if its first counted message was sent by userid.
     */
    public List<MessageDBInfo> getDateNotConsumeOpp(String userid, String date, String conditionDate) {
        String[] myspilt = null;
        QueryBuilder<MessageDBInfo> queryBuilder = messageDBInfoDao.queryBuilder();
        // Both directions are kept when Time >= date, a string comparison against the stored time
        // text.
        queryBuilder.whereOr(
                queryBuilder.and(MessageDBInfoDao.Properties.ReceiveUserID.eq(userid), MessageDBInfoDao.Properties.SendUserID.eq(WebSocketHelp.IMId), MessageDBInfoDao.Properties.Time.ge(date)),
                queryBuilder.and(MessageDBInfoDao.Properties.ReceiveUserID.eq(WebSocketHelp.IMId), MessageDBInfoDao.Properties.SendUserID.eq(userid), MessageDBInfoDao.Properties.Time.ge(date))
        );
        List<MessageDBInfo> myists = queryBuilder.orderAsc(MessageDBInfoDao.Properties.Time).list();
        List<MessageDBInfo> mylists = new ArrayList<>();
        StringBuilder mydatetime = new StringBuilder();
        // myMessidhash keeps the first parsable house message of each day. mydatetime records the
        // days already decided as comma-separated day strings, checked by substring.
        Map<String, MessageDBInfo> myMessidhash = new HashMap<>();
        // A non-empty conditionDate skips every day whose text appears inside it; otherwise the
        // else loop runs the same steps on every day.
        if (conditionDate != null && !conditionDate.isEmpty()) {
            for (int i = 0; i < myists.size(); i++) {
                // An exception on one row, such as a null Time or sender, is caught and skips only
                // that row.
                try {
                    // The day is the Time text before the first space.
                    myspilt = myists.get(i).getTime().split(" ");
                    String time = myspilt[0];
                    if (!conditionDate.contains(time)) {
                        if (myists.get(i).getCode() == WebSocketHelp.IMHouse) {
                            IMHouseBean imHouseBean = GsonUtils.toBean(myists.get(i).getContent(), IMHouseBean.class);
                            if (imHouseBean != null) {
                                if (!myMessidhash.containsKey(time)) {
                                    myMessidhash.put(time, myists.get(i));
                                }
                                // A house message not flagged manual is only remembered for its
                                // day. It cannot decide that day by itself, but it can be the
                                // entry added once another message decides it.
                                if (!imHouseBean.isManual()) {
                                    continue;
                                }
                            }
                        }
                        // The first other message of a day decides it: the day is marked whoever
                        // sent it, and an entry is added only when userid is the sender. Example:
                        // a day has an automatic house message from userid, then a text from
                        // userid. The house message is stored and skipped, the text marks the day,
                        // and the stored house message is what gets added.
                        if (!mydatetime.toString().contains(time)) {
                            mydatetime.append(time).append(",");
                            if (myists.get(i).getSendUserID().equals(userid)) {
                                if (myMessidhash.containsKey(time)) {
                                    mylists.add(myMessidhash.get(time));
                                } else {
                                    mylists.add(myists.get(i));
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        } else {
            // Same steps as the loop above, without the conditionDate filter.
            for (int i = 0; i < myists.size(); i++) {
                try {
                    myspilt = myists.get(i).getTime().split(" ");
                    String time = myspilt[0];
                    if (myists.get(i).getCode() == WebSocketHelp.IMHouse) {
                        IMHouseBean imHouseBean = GsonUtils.toBean(myists.get(i).getContent(), IMHouseBean.class);
                        if (imHouseBean != null) {
                            if (!myMessidhash.containsKey(time)) {
                                myMessidhash.put(time, myists.get(i));
                            }
                            if (!imHouseBean.isManual()) {
                                continue;
                            }
                        }
                    }
                    if (!mydatetime.toString().contains(time)) {
                        mydatetime.append(time).append(",");
                        if (myists.get(i).getSendUserID().equals(userid)) {
                            if (myMessidhash.containsKey(time)) {
                                mylists.add(myMessidhash.get(time));
                            } else {
                                mylists.add(myists.get(i));
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        }
        return mylists;
    }

}
