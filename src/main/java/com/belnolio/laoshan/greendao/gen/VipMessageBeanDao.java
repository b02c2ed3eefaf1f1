/*
 * Maps VipMessageBean to the VIP_MESSAGE_BEAN table. createTable and dropTable build the schema.
 * The two bindValues methods copy the entity's six fields into statement parameters 1 to 6, and
 * readKey/readEntity read them back from a cursor, starting at offset. The key is _id; a null id
 * on insert gets a new one, which updateKeyAfterInsert stores on the entity. The read flag is
 * stored as the integer 0 or 1.
 */
package com.belnolio.laoshan.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnolio.laoshan.bean.VipMessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIP_MESSAGE_BEAN".
 */
public class VipMessageBeanDao extends AbstractDao<VipMessageBean, Long> {

    public static final String TABLENAME = "VIP_MESSAGE_BEAN";

    public static class Properties {
        /**
         * Each ordinal is the column's offset from the row start and its bind index minus one, so
         * keep it in step with createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VipId = new Property(1, Integer.class, "vipId", false, "VIP_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        /**
         * Primitive boolean, kept in the NOT NULL READ column as 1 or 0.
         */
        public final static Property Read = new Property(5, boolean.class, "read", false, "READ");
    }

    public VipMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row, unlike the plain INTEGER
        // PRIMARY KEY of the step table.
        db.execSQL("CREATE TABLE " + constraint + "\"VIP_MESSAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"VIP_ID\" INTEGER," +
                "\"TITLE\" TEXT," +
                "\"MESSAGE\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"READ\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIP_MESSAGE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VipMessageBean entity) {
        // Clears what the previous entity left, so null fields bind as SQL NULL and not as an old
        // value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer vipId = entity.getVipId();
        if (vipId != null) {
            stmt.bindLong(2, vipId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getRead() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VipMessageBean entity) {
        // Same bindings for the raw SQLiteStatement path; both overrides must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer vipId = entity.getVipId();
        if (vipId != null) {
            stmt.bindLong(2, vipId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        stmt.bindLong(6, entity.getRead() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public VipMessageBean readEntity(Cursor cursor, int offset) {
        // Column order follows Properties, from _id at offset to READ at offset+5. A NULL VIP_ID
        // gives a null Integer, not 0.
        return new VipMessageBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getShort(offset + 5) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, VipMessageBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setVipId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero short counts as read, so a stored 1 gives true.
        entity.setRead(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(VipMessageBean entity, long rowId) {
        // Stores SQLite's new row id on the entity. For example, an insert with a null id that
        // returns rowId 12 leaves getId() at 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VipMessageBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(VipMessageBean entity) {
        // An entity without an id counts as unsaved. A null entity throws here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
