/*
 * Maps UserInfoBean to the USER_INFO_BEAN table for greenDAO, keyed by the Long id. Properties
 * fixes each field's ordinal and column name, and createTable and dropTable manage the table. The
 * two bindValues methods write an entity's fields into an insert or update statement, while
 * readKey and the two readEntity methods turn a cursor row back into a key or an entity. Three
 * numbering schemes must stay in step: ordinals 0 to 16 in Properties, SQL parameter indexes 1 to
 * 17 in bindValues, and cursor columns offset+0 to offset+16 in the read methods.
 */
package com.galdara.commonbase.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdara.commonbase.bean.userBean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_BEAN" (in the shape greenDAO's generator gives).
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * Quoted the same way in createTable and dropTable; greenDAO's config reads this name when it
     * builds statements for the DAO.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the column _id rather than an upper-case name.
         * Each ordinal equals the field's position in the constructor and the cursor offset used
         * when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * An Integer field in an INTEGER column. A Property is what QueryBuilder conditions take;
         * for example, Properties.UserId.eq(5) matches rows where USER_ID is 5.
         */
        public final static Property UserId = new Property(1, Integer.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property UserIcon = new Property(4, String.class, "userIcon", false, "USER_ICON");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property IsIdentify = new Property(7, String.class, "isIdentify", false, "IS_IDENTIFY");
        public final static Property IsPrivacyPassword = new Property(8, String.class, "isPrivacyPassword", false, "IS_PRIVACY_PASSWORD");
        public final static Property IsPassword = new Property(9, String.class, "isPassword", false, "IS_PASSWORD");
        public final static Property QqID = new Property(10, String.class, "qqID", false, "QQ_ID");
        public final static Property WxID = new Property(11, String.class, "wxID", false, "WX_ID");
        public final static Property WbID = new Property(12, String.class, "wbID", false, "WB_ID");
        public final static Property RealName = new Property(13, String.class, "realName", false, "REAL_NAME");
        public final static Property RealID = new Property(14, String.class, "realID", false, "REAL_ID");
        public final static Property RealType = new Property(15, String.class, "realType", false, "REAL_TYPE");
        /**
         * Ordinal 16 is the last one. A new field needs the next ordinal here, plus matching
         * changes in createTable, both bindValues methods, both readEntity methods and
         * UserInfoBean's constructor.
         */
        public final static Property PreviousPhoto = new Property(16, String.class, "previousPhoto", false, "PREVIOUS_PHOTO");
    }


    /**
     * The config-only form, with no session attached; DaoSession uses the two-argument form below.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        // DaoSession passes itself here, so entities loaded through this DAO belong to that
        // session's identity scope.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked; DaoMaster.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable with no default, so a null field stays NULL. INTEGER
        // PRIMARY KEY makes _id the SQLite rowid, and AUTOINCREMENT keeps rowids from being reused
        // after a delete: with only row 1 ever inserted, deleting it and inserting again yields 2.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"USER_ICON\" TEXT," + // 4: userIcon
                "\"TOKEN\" TEXT," + // 5: token
                "\"PHONE\" TEXT," + // 6: phone
                "\"IS_IDENTIFY\" TEXT," + // 7: isIdentify
                "\"IS_PRIVACY_PASSWORD\" TEXT," + // 8: isPrivacyPassword
                "\"IS_PASSWORD\" TEXT," + // 9: isPassword
                "\"QQ_ID\" TEXT," + // 10: qqID
                "\"WX_ID\" TEXT," + // 11: wxID
                "\"WB_ID\" TEXT," + // 12: wbID
                "\"REAL_NAME\" TEXT," + // 13: realName
                "\"REAL_ID\" TEXT," + // 14: realID
                "\"REAL_TYPE\" TEXT," + // 15: realType
                "\"PREVIOUS_PHOTO\" TEXT);"); // 16: previousPhoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes, dropping a table that does not exist is not
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Statements are reused across entities, so the previous entity's bindings must be
        // cleared; without this, a field that is now null would keep the old value. After
        // clearing, any parameter left unbound is NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQL parameter indexes start at 1, so ordinal 0 binds at index 1. A null id is left
            // unbound, so on insert SQLite assigns the next rowid.
            stmt.bindLong(1, id);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            // The Integer unboxes and widens to long for binding into the INTEGER column.
            stmt.bindLong(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }

        String userIcon = entity.getUserIcon();
        if (userIcon != null) {
            stmt.bindString(5, userIcon);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String isIdentify = entity.getIsIdentify();
        if (isIdentify != null) {
            stmt.bindString(8, isIdentify);
        }

        String isPrivacyPassword = entity.getIsPrivacyPassword();
        if (isPrivacyPassword != null) {
            stmt.bindString(9, isPrivacyPassword);
        }

        String isPassword = entity.getIsPassword();
        if (isPassword != null) {
            stmt.bindString(10, isPassword);
        }

        String qqID = entity.getQqID();
        if (qqID != null) {
            stmt.bindString(11, qqID);
        }

        String wxID = entity.getWxID();
        if (wxID != null) {
            stmt.bindString(12, wxID);
        }

        String wbID = entity.getWbID();
        if (wbID != null) {
            stmt.bindString(13, wbID);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(14, realName);
        }

        String realID = entity.getRealID();
        if (realID != null) {
            stmt.bindString(15, realID);
        }

        String realType = entity.getRealType();
        if (realType != null) {
            stmt.bindString(16, realType);
        }

        String previousPhoto = entity.getPreviousPhoto();
        if (previousPhoto != null) {
            // Index 17 is the last parameter and must match the last column listed in createTable.
            stmt.bindString(17, previousPhoto);
        }
    }

    /**
     * Binds the same values for a raw SQLiteStatement. The two overloads must use identical
     * indexes, so any change to one has to be copied to the other, or rows written through one
     * path would have shifted columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }

        String userIcon = entity.getUserIcon();
        if (userIcon != null) {
            stmt.bindString(5, userIcon);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String isIdentify = entity.getIsIdentify();
        if (isIdentify != null) {
            stmt.bindString(8, isIdentify);
        }

        String isPrivacyPassword = entity.getIsPrivacyPassword();
        if (isPrivacyPassword != null) {
            stmt.bindString(9, isPrivacyPassword);
        }

        String isPassword = entity.getIsPassword();
        if (isPassword != null) {
            stmt.bindString(10, isPassword);
        }

        String qqID = entity.getQqID();
        if (qqID != null) {
            stmt.bindString(11, qqID);
        }

        String wxID = entity.getWxID();
        if (wxID != null) {
            stmt.bindString(12, wxID);
        }

        String wbID = entity.getWbID();
        if (wbID != null) {
            stmt.bindString(13, wbID);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(14, realName);
        }

        String realID = entity.getRealID();
        if (realID != null) {
            stmt.bindString(15, realID);
        }

        String realType = entity.getRealType();
        if (realType != null) {
            stmt.bindString(16, realType);
        }

        String previousPhoto = entity.getPreviousPhoto();
        if (previousPhoto != null) {
            stmt.bindString(17, previousPhoto);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, 0 for a plain query on
        // this table. The isNull test makes a NULL key read as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getInt, getLong and friends cannot
        // return null. The arguments follow constructor order, so column offset+3 becomes nickName
        // and offset+16 becomes previousPhoto.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // token
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isIdentify
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isPrivacyPassword
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isPassword
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qqID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wxID
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wbID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // realName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // realID
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // realType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // previousPhoto
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Overwrites every field of an existing entity in place, the id included, instead of
        // creating a new one; the column order is the same as in the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // USER_ID is read with getInt to fit the Integer field.
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsIdentify(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsPrivacyPassword(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsPassword(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQqID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWxID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWbID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRealName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRealID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRealType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPreviousPhoto(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Runs after an insert with the new rowid. Storing it on the entity lets later updates and
        // deletes find the row; for example, the first insert into an empty table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // True once the entity has an id, whether set by hand or written back after insert; the
        // entity passed here must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as writable by greenDAO after creation, which it relies on
        // to store keys back into them.
        return true;
    }

}
