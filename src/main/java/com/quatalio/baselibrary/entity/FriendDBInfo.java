/*
 * Entity for one row of the friend table, written and read by FriendDBInfoDao. The full
 * constructor's argument order matches the DAO's column ordinals 0 to 18. Most string getters turn
 * null into an empty string, and getLastSendTime also replaces every "T" with a space. Because the
 * DAO binds values through these getters, such nulls are written as empty text and last send times
 * are written with that replacement applied. Most setters return this for chaining; setIsOnLine
 * and setTop return nothing and are the ones the DAO uses to fill an existing entity.
 */
package com.quatalio.baselibrary.entity;

public class FriendDBInfo {
    /**
     * Null until insert; the DAO then writes the new row ID here through updateKeyAfterInsert.
     */
    private Long id;
    private String UID;
    private String NickName;
    private String Mobile;
    private String CreatDate;
    /**
     * Primitive, so the column is NOT NULL and a missing value reads back as 0.
     */
    private int AgentID;
    private String HeadImg;
    private String BrandName;
    private boolean IsOnLine;
    private String LastSendMsg;
    private String LastSendTime;
    private String LastSendMsgID;
    //这是消息草稿不是最新一条
    private String MessageDraft;//消息草稿
    private int LastSendMsgCode;// 最新消息内容的id  2  视频   1图片  0文字
    private int NewMsg;
    private int Top;
    private int IsAgent;
    private boolean MaliciousUser;//恶意用户

    //咨询时间段
    private String ConsumeTimeList;

    /**
     * Used by FriendDBInfoDao.readEntity, which passes cursor columns in this exact order;
     * reordering parameters silently swaps values of the same type.
     */
    public FriendDBInfo(Long id, String UID, String NickName, String Mobile,
            String CreatDate, int AgentID, String HeadImg, String BrandName,
            boolean IsOnLine, String LastSendMsg, String LastSendTime,
            String LastSendMsgID, String MessageDraft, int LastSendMsgCode,
            int NewMsg, int Top, int IsAgent, boolean MaliciousUser,
            String ConsumeTimeList) {
        this.id = id;
        this.UID = UID;
        this.NickName = NickName;
        this.Mobile = Mobile;
        this.CreatDate = CreatDate;
        this.AgentID = AgentID;
        this.HeadImg = HeadImg;
        this.BrandName = BrandName;
        this.IsOnLine = IsOnLine;
        this.LastSendMsg = LastSendMsg;
        this.LastSendTime = LastSendTime;
        this.LastSendMsgID = LastSendMsgID;
        this.MessageDraft = MessageDraft;
        this.LastSendMsgCode = LastSendMsgCode;
        this.NewMsg = NewMsg;
        this.Top = Top;
        this.IsAgent = IsAgent;
        this.MaliciousUser = MaliciousUser;
        this.ConsumeTimeList = ConsumeTimeList;
    }



    /**
     * No-argument form for building an entity field by field through the chained setters.
     */
    public FriendDBInfo() {
    }



    public Long getId() {
        return this.id;
    }
    public FriendDBInfo setId(Long id) {
        this.id = id;
        return this;
    }
    public String getUID() {
        // Never returns null, so the DAO's null check for this column always passes and a null UID
        // is stored as empty text.
        return UID == null ? "" : UID;
    }
    public FriendDBInfo setUID(String UID) {
        this.UID = UID;
        return this;
    }
    public String getNickName() {
        return NickName == null ? "" : NickName;
    }
    public FriendDBInfo setNickName(String nickName) {
        NickName = nickName;
        return this;
    }
    public String getMobile() {
        return Mobile == null ? "":Mobile;
    }
    public FriendDBInfo setMobile(String mobile) {
        Mobile = mobile;
        return this;
    }
    public String getCreatDate() {
        return CreatDate == null ? "":CreatDate;
    }
    public FriendDBInfo setCreatDate(String creatDate) {
        CreatDate = creatDate;
        return this;
    }
    public int getAgentID() {
        return AgentID;
    }
    public FriendDBInfo setAgentID(int agentID) {
        AgentID = agentID;
        return this;
    }
    public String getHeadImg() {
        return (HeadImg == null ? "" : HeadImg );
    }
    public FriendDBInfo setHeadImg(String headImg) {
        HeadImg = headImg;
        return this;
    }
    public String getBrandName() {
        return BrandName == null ? "" : BrandName;
    }
    public FriendDBInfo setBrandName(String brandName) {
        BrandName = brandName;
        return this;
    }
    public boolean isOnLine() {
        return IsOnLine;
    }
    public FriendDBInfo setOnLine(boolean onLine) {
        IsOnLine = onLine;
        return this;
    }
    public String getLastSendMsg() {

        return LastSendMsg == null ? "" : LastSendMsg;
    }
    public FriendDBInfo setLastSendMsg(String lastSendMsg) {
        LastSendMsg = lastSendMsg;
        return this;
    }
    public String getLastSendTime() {
        // Every "T" is replaced, not only a separator; for example "aTbT" comes back as "a b ".
        // The DAO writes this replaced form.
        return (LastSendTime == null ) ? "" : LastSendTime.replace("T"," ");
    }
    public FriendDBInfo setLastSendTime(String lastSendTime) {
        LastSendTime = lastSendTime;
        return this;
    }
    public String getLastSendMsgID() {
        return LastSendMsgID == null ? "":LastSendMsgID;
    }
    public FriendDBInfo setLastSendMsgID(String lastSendMsgID) {
        LastSendMsgID = lastSendMsgID;
        return this;
    }
    public int getNewMsg() {
        return NewMsg;
    }
    public FriendDBInfo setNewMsg(int newMsg) {
        NewMsg = newMsg;
        return this;
    }
    /**
     * Reads the same field as isOnLine; this getter is the one the DAO's bindValues calls.
     */
    public boolean getIsOnLine() {
        return this.IsOnLine;
    }
    /**
     * Returns nothing, unlike setOnLine; the DAO's readEntity fills the online flag through this
     * setter.
     */
    public void setIsOnLine(boolean IsOnLine) {
        this.IsOnLine = IsOnLine;
    }
    public int getTop() {
        return this.Top;
    }
    public void setTop(int Top) {
        this.Top = Top;
    }

    public int getIsAgent() {
        return IsAgent;
    }

    public FriendDBInfo setIsAgent(int isAgent) {
        IsAgent = isAgent;
        return this;
    }

    public int getLastSendMsgCode() {
        return LastSendMsgCode;
    }

    public FriendDBInfo setLastSendMsgCode(int lastSendMsgCode) {
        LastSendMsgCode = lastSendMsgCode;
        return this;
    }

    public String getMessageDraft() {
        // Returns the raw field, so a null draft stays null here and in the database.
        return MessageDraft;
    }

    public FriendDBInfo setMessageDraft(String messageDraft) {
        MessageDraft = messageDraft;
        return this;
    }

    public boolean isMaliciousUser() {
        return MaliciousUser;
    }

    public FriendDBInfo setMaliciousUser(boolean maliciousUser) {
        MaliciousUser = maliciousUser;
        return this;
    }

    /**
     * Same field as isMaliciousUser; the DAO binds the column through this getter.
     */
    public boolean getMaliciousUser() {
        return this.MaliciousUser;
    }

    public String getConsumeTimeList() {
        // May return null, unlike most string getters in this class.
        return ConsumeTimeList;
    }

    public FriendDBInfo setConsumeTimeList(String consumeTimeList) {
        ConsumeTimeList = consumeTimeList;
        return this;
    }
}
