package com.quatalio.baselibrary.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.quatalio.baselibrary.base.BaseLibraryApplication;
import com.quatalio.baselibrary.entity.FriendDBInfo;
import com.quatalio.baselibrary.entity.FriendDBInfoDao;
import com.quatalio.baselibrary.entity.MessageDBInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lazy singleton. The DAO is fetched when the instance is created, so the application's DaoSession
 * must exist before the first getInstance call.
 */
public class FriendDBUntils {
    FriendDBInfoDao friendDBInfoDao = BaseLibraryApplication.Companion.getBaseLibraryApplication().getDaoSession().getFriendDBInfoDao();


    static FriendDBUntils friendDBUntils;

    private FriendDBUntils() {
    }

    //查询会话列表的该条会话信息，得到头像地址
    public String selecteFriendImg(String uid) {
        // Returns "" when no row matches uid; the first match wins.
        String img = "";

        List<FriendDBInfo> list = friendDBInfoDao.loadAll();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUID().equals(uid)) {
                img = list.get(i).getHeadImg();
                break;
            }
        }

        return img;
    }


    //保存好友信息,是否申请好友
    public void svaeFriend(FriendDBInfo friendDBInfo, boolean isAdd) {
        //先询有没有，有的话修改，没有添加
        FriendDBInfo info =
                friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                        (friendDBInfo.getUID())).unique();
        // unique() fails if more than one row has this UID. For an existing row, id, mobile,
        // agentID, consume dates and draft always come from the stored row, replacing the incoming
        // values.
        if (info != null) {
            friendDBInfo.setId(info.getId())
                    .setMobile(info.getMobile())
                    .setAgentID(info.getAgentID())
                    .setConsumeTimeList(info.getConsumeTimeList())
                    .setMessageDraft(info.getMessageDraft())
            ;
            // A blank incoming head image keeps the stored one.
            if (StringUtils.isEmpty(friendDBInfo.getHeadImg())) {
                friendDBInfo.setHeadImg(info.getHeadImg());
            }
            if (friendDBInfo.getAgentID() == 0) {
                friendDBInfo.setAgentID(info.getAgentID());
            }

            friendDBInfoDao.update(friendDBInfo);
        } else {
            // Both branches save the row; only isAdd also triggers RequestLinkMan.
            if (isAdd) {
                //需要加入会话列表（并没有创建对话）
                friendDBInfoDao.save(friendDBInfo);
                //添加到常联人列表
                WebSocketUntils.RequestLinkMan();
            } else {
                friendDBInfoDao.save(friendDBInfo);
            }
        }
    }

    //加载会话列表
    public List<FriendDBInfo> loadUnReadFriend() {
        // The loop runs backwards so removing an item does not shift the indexes still to be
        // visited.
        List<FriendDBInfo> list = loadCloudFriend();

        //去除没有并未有未读消息的会话
        //如果未读信息是0,去除
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getNewMsg() <= 0) {
                list.remove(i);
            }
        }



        List<String> topfriend = FriendsUtils.getTopFriends();
        if (topfriend.size() > 0) {
            //遍历集合 如果集合里面包含uid,则将set为1，置顶
            for (int i = 0; i < list.size(); i++) {
                // setTop(0) runs for each pinned UID that does not match, but a later match sets 1
                // and breaks. The result is 1 only when the UID is in the pinned list.
                for (int y = 0; y < topfriend.size(); y++) {
                    if (topfriend.get(y).equals(list.get(i).getUID())) {
                        list.get(i).setTop(1);
                        break;
                    }
                    list.get(i).setTop(0);
                }
            }

        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTop(0);
            }

        }
        //变为按照置顶和时间的列表
        SortFriendDBInfo(list);
        return list;
    }

    //加载会话列表
    public List<FriendDBInfo> loadCloudFriend() {
        return friendDBInfoDao.loadAll();
    }

    // 按最后发送时间和置顶排序
    public void SortFriendDBInfo(List<FriendDBInfo> friendList) {
        // Collections.sort is stable. Sorting by time (newest first) and then by top keeps time
        // order inside the pinned and unpinned groups.
        Collections.sort(friendList, new Comparator<FriendDBInfo>() {
            @Override
            public int compare(FriendDBInfo lhs, FriendDBInfo rhs) {
                //小于0 不交换位置   大于0 交换位置
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date1 = null;
                try {
                    // If either time fails to parse, the pair compares equal.
                    date1 = sdf.parse(lhs.getLastSendTime());
                    Date date2 = sdf.parse(rhs.getLastSendTime());

                    if (date1.getTime() > date2.getTime()) {
                        return -1;
                    } else if (date1.getTime() < date2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        //置顶的排在前面
        Collections.sort(friendList, new Comparator<FriendDBInfo>() {
            @Override
            public int compare(FriendDBInfo friendDBInfo1, FriendDBInfo friendDBInfo2) {
                // A higher top value sorts first, so top 1 comes before top 0.
                return friendDBInfo1.getTop() - friendDBInfo2.getTop() < 0 ? 1 : friendDBInfo1.getTop() - friendDBInfo2.getTop() == 0 ? 0 : -1;
            }
        });
    }

    //是否已经同步了消息
    public boolean isSysnMessage(String uid) {

        String endmsgUid = "";
        String endmsgTime = "";

        List<MessageDBInfo> messageDBInfoList = MessageDBUntils.getInstance().loadMessage(uid);

        // With no local messages the conversation always counts as not synced.
        if (messageDBInfoList == null || messageDBInfoList.size() == 0) {
            return false;
        }

        try {
            // If there is no friend row, the exception is caught and endmsgUid stays "", which
            // falls through to the time comparison.
            endmsgUid = friendDBInfoDao
                    .queryBuilder()
                    .where(FriendDBInfoDao.Properties.UID.eq(uid))
                    .build().unique().getLastSendMsgID();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(endmsgUid)) {
            if (endmsgUid.equals(messageDBInfoList.get(messageDBInfoList.size() - 1).getMsgID())) {
                return true;
            }
        } else {
            try {
                endmsgTime = friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq(uid)).build().unique().getLastSendTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // getTimeToTime returns "" on a parse failure, so two unparseable times compare equal
            // and count as synced.
            if (getTimeToTime(endmsgTime).equals(getTimeToTime(messageDBInfoList.get(messageDBInfoList.size() - 1).getTime()))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Expects slash dates with the 12-hour hh field. Returns epoch milliseconds as a string, or ""
     * if parsing throws (including on null).
     */
    public static String getTimeToTime(String time) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        String ed = "";
        try {
            Date last = simpleDateFormat.parse(time);
            ed = String.valueOf(last.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ed;
    }

    public int unReadNum(String uid) {
        FriendDBInfo info
                = friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                (uid)).unique();
        if (null != info) {
            return info.getNewMsg();
        }
        return 0;
    }

    //设置未读消息，从数据库查询未读消息列表
    public void setUnReadNum(String uid) {
        FriendDBInfo info
                = friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                (uid)).unique();
        if (null != info) {
            info.setNewMsg(MessageDBUntils.getInstance().getUnReadMessageNum(uid));
        }
    }

    //获取未发送消息
    public String getUnSendMessage(String uid) {
        FriendDBInfo info
                = friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                (uid)).unique();
        if (info != null) {
            return info.getMessageDraft();
        }
        return "";
    }

    //设置未发送消息草稿
    public void setUnSendMessage(String uid, String message) {
        FriendDBInfo info
                = friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                (uid)).unique();
        if (info != null) {
            info.setMessageDraft(message);
        }
    }

    //清除未读消息
    public void clearUnReadNum(String uid) {
        FriendDBInfo info
                = friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                (uid)).unique();

        if (null != info) {
            // The unread count becomes the unread voice count, so unplayed voice messages keep the
            // badge. The row is saved and UpdateOneFriend is broadcast.
            info.setNewMsg(0);
            //查询是否有未读消息
            info.setNewMsg(MessageDBUntils.getInstance().getUnReadVoiceNum(uid));
            friendDBInfoDao.save(info);
            BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(WebSocketUntils.UpdateOneFriend));
        }
    }

    public void setFriendIsAgent(String uid, int isAgent) {
        FriendDBInfo info = friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq(uid)).unique();
        if (null != info) {
            info.setIsAgent(isAgent);
            friendDBInfoDao.save(info);
        }
    }

    //获取第一个有未读消息的好友头像
    public String getIMfFriendHead() {
        // Uses the pinned-then-newest order from loadFriend; returns "-1" when no friend has
        // unread messages.
        List<FriendDBInfo> list = getInstance().loadFriend();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNewMsg() > 0) {
                return FriendDBUntils.getInstance().getFriendHead(list.get(i).getUID());
            }
        }
        return "-1";
    }

    //加载会话列表list
    public List<FriendDBInfo> loadFriend() {

        //加载全部信息
        List<FriendDBInfo> list = loadCloudFriend();

        //获取的本地置顶用户集合
        List<String> topfriend = FriendsUtils.getTopFriends();
        if (topfriend.size() > 0) {
            //遍历集合 如果集合里面包含uid,则将set为1，置顶
            for (int i = 0; i < list.size(); i++) {
                for (int y = 0; y < topfriend.size(); y++) {
                    if (topfriend.get(y).equals(list.get(i).getUID())) {
                        list.get(i).setTop(1);
                        break;
                    } else {
                        list.get(i).setTop(0);
                    }
                }
            }

        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTop(0);
            }

        }
        //变为按照置顶和时间的列表
        SortFriendDBInfo(list);
        return list;
    }

    //实现单例
    public static synchronized FriendDBUntils getInstance() {
        if (friendDBUntils == null) {
            friendDBUntils = new FriendDBUntils();
        }
        return friendDBUntils;
    }

    //获取FriendDBInfo的头像
    public String getFriendHead(String UID) {
        FriendDBInfo info =
                friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                        (UID)).unique();
        if (null != info) {
            return info.getHeadImg();
        }
        return "";
    }

    //删除数据
    public void DelFriend() {
        friendDBInfoDao.deleteAll();
    }

    //删除数据
    public void DelFriend(FriendDBInfo fi) {
        friendDBInfoDao.delete(fi);
    }

    //获取FriendDBInfo
    public FriendDBInfo getFriendInfo(String UID) {
        FriendDBInfo info =
                friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                        (UID)).unique();
        if (null != info) {
            return info;
        }
        return null;
    }

    //获取所有未读消息
    public int getAllUnReadMessage() {
        // Sums NewMsg over all rows; 0 when the table is empty.
        int allUnReadMessage = 0;
        //获取所有未读消息数量
        List<FriendDBInfo> list = friendDBInfoDao.loadAll();
        for (int i = 0; i < list.size(); i++) {
            allUnReadMessage += list.get(i).getNewMsg();
        }
        return allUnReadMessage;
    }

    /*
      设置消费日期
     */
    public void setConsumeDate(String agnet, String date) {
        if (date.isEmpty()) {
            return;
        }
        //先查询好友
        FriendDBInfo info =
                friendDBInfoDao.queryBuilder().where(FriendDBInfoDao.Properties.UID.eq
                        (agnet)).unique();
        if (null != info) {
            //添加日期
            StringBuilder consumeTimeList = new StringBuilder();
            if (info.getConsumeTimeList() == null || info.getConsumeTimeList().isEmpty()) {
                consumeTimeList = new StringBuilder();
            } else {
                consumeTimeList = new StringBuilder(info.getConsumeTimeList());
            }
            // Items are appended each followed by a comma, with empty items skipped. Example:
            // stored "a," plus date "b,a" gives "a,b,". The duplicate check is a substring test,
            // so an item contained in a stored one is also skipped.
            if (date.contains(",")) {
                String[] split = date.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].isEmpty()) {
                        continue;
                    }
                    if (!consumeTimeList.toString().contains(split[i])) {
                        consumeTimeList.append(split[i]);
                        consumeTimeList.append(",");

                    }
                }
            } else {
                if (!consumeTimeList.toString().contains(date)) {
                    consumeTimeList.append(date);
                    consumeTimeList.append(",");
                }
            }

            info.setConsumeTimeList(consumeTimeList.toString());
            friendDBInfoDao.save(info);
        }
    }
}
