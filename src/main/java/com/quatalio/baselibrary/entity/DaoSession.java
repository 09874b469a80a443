/*
 * Per-session holder that clones each DAO config from the master's map, gives each clone its own
 * identity scope, and builds the three DAOs on those clones. Cloning keeps cached entities
 * separate between sessions that share one DaoMaster. Registering each entity class lets the base
 * session's generic insert, load and delete calls route to the matching DAO, and clear empties the
 * three caches without touching the database.
 */
package com.quatalio.baselibrary.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig friendDBInfoDaoConfig;
    private final DaoConfig messageDBInfoDaoConfig;
    private final DaoConfig videoUrlInfoDaoConfig;

    private final FriendDBInfoDao friendDBInfoDao;
    private final MessageDBInfoDao messageDBInfoDao;
    private final VideoUrlInfoDao videoUrlInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and clone then throws;
        // the scope must be set up before the DAO is built on the config.
        friendDBInfoDaoConfig = daoConfigMap.get(FriendDBInfoDao.class).clone();
        friendDBInfoDaoConfig.initIdentityScope(type);

        messageDBInfoDaoConfig = daoConfigMap.get(MessageDBInfoDao.class).clone();
        messageDBInfoDaoConfig.initIdentityScope(type);

        videoUrlInfoDaoConfig = daoConfigMap.get(VideoUrlInfoDao.class).clone();
        videoUrlInfoDaoConfig.initIdentityScope(type);

        // Each DAO receives its own cloned config, so its cache is the one cleared by clear.
        friendDBInfoDao = new FriendDBInfoDao(friendDBInfoDaoConfig, this);
        messageDBInfoDao = new MessageDBInfoDao(messageDBInfoDaoConfig, this);
        videoUrlInfoDao = new VideoUrlInfoDao(videoUrlInfoDaoConfig, this);

        registerDao(FriendDBInfo.class, friendDBInfoDao);
        registerDao(MessageDBInfo.class, messageDBInfoDao);
        registerDao(VideoUrlInfo.class, videoUrlInfoDao);
    }
    
    /**
     * Only in-memory identity caches are emptied; rows in the database are untouched, and later
     * loads read fresh objects.
     */
    public void clear() {
        friendDBInfoDaoConfig.clearIdentityScope();
        messageDBInfoDaoConfig.clearIdentityScope();
        videoUrlInfoDaoConfig.clearIdentityScope();
    }

    public FriendDBInfoDao getFriendDBInfoDao() {
        return friendDBInfoDao;
    }

    public MessageDBInfoDao getMessageDBInfoDao() {
        return messageDBInfoDao;
    }

    public VideoUrlInfoDao getVideoUrlInfoDao() {
        return videoUrlInfoDao;
    }

}
