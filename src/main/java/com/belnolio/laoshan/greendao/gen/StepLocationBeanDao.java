/*
 * Maps StepLocationBean to the STEP_LOCATION_BEAN table. createTable and dropTable build the
 * schema SQL. The two bindValues methods copy an entity into the 1-based parameters of an insert
 * or update, and readKey/readEntity read the same five columns back from a cursor, starting at
 * offset. The key column TIME is an INTEGER PRIMARY KEY, so it is also SQLite's rowid.
 */
package com.belnolio.laoshan.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STEP_LOCATION_BEAN".
 */
public class StepLocationBeanDao extends AbstractDao<StepLocationBean, Long> {

    public static final String TABLENAME = "STEP_LOCATION_BEAN";

    public static class Properties {
        /**
         * Ordinals 0 to 4 are column positions: readEntity reads offset+ordinal and bindValues
         * binds ordinal+1. This order, createTable and those methods must all match.
         */
        public final static Property Time = new Property(0, Long.class, "time", true, "TIME");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Steps = new Property(2, String.class, "steps", false, "STEPS");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(4, double.class, "latitude", false, "LATITUDE");
    }

    public StepLocationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the create is skipped if the table already exists; with false, a second
        // create fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME as INTEGER PRIMARY KEY aliases the rowid, so inserting a null time takes the next
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_LOCATION_BEAN\" (" +
                "\"TIME\" INTEGER PRIMARY KEY ," +
                "\"DATE\" TEXT," +
                "\"STEPS\" TEXT," +
                "\"LONGITUDE\" REAL NOT NULL ," +
                "\"LATITUDE\" REAL NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_LOCATION_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepLocationBean entity) {
        // Prepared statements get reused, and a null field skips its bind. Without this clear, the
        // previous entity's value would stay in that slot; cleared slots bind as SQL NULL.
        stmt.clearBindings();
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(1, time);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(3, steps);
        }
        // Coordinates are primitives, so they are always bound.
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getLatitude());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepLocationBean entity) {
        // Same bindings for the raw SQLiteStatement path; change both overrides together.
        stmt.clearBindings();
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(1, time);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(3, steps);
        }
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getLatitude());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the TIME column's index in the cursor row; a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public StepLocationBean readEntity(Cursor cursor, int offset) {
        return new StepLocationBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getDouble(offset + 3),
                cursor.getDouble(offset + 4));
    }

    /**
     * Fills an existing entity instead of making a new one, with the same column order as above.
     */
    @Override
    public void readEntity(Cursor cursor, StepLocationBean entity, int offset) {
        entity.setTime(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSteps(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setLatitude(cursor.getDouble(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(StepLocationBean entity, long rowId) {
        entity.setTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepLocationBean entity) {
        return entity != null ? entity.getTime() : null;
    }

    @Override
    public boolean hasKey(StepLocationBean entity) {
        // Unlike getKey, this throws on a null entity.
        return entity.getTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
