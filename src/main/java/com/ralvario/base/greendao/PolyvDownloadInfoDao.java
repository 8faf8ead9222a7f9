/*
 * Maps PolyvDownloadInfo to the POLYV_DOWNLOAD_INFO table with three columns in this order: _id,
 * VID and BITRATE. The order in Properties, createTable, bindValues and readEntity must match,
 * because values are bound at positions 1 to 3 and read at offset, offset+1 and offset+2. Rows are
 * always read into a new entity; the overload that fills an existing entity throws.
 */
package com.ralvario.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvario.info.PolyvDownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO's DAO of PolyvDownloadInfo, written out in the form its generator gives. */
public class PolyvDownloadInfoDao extends AbstractDao<PolyvDownloadInfo, Long> {
    public static final String TABLENAME = "POLYV_DOWNLOAD_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vid = new Property(1, String.class, "vid", false, "VID");
        public final static Property Bitrate = new Property(2, int.class, "bitrate", false, "BITRATE");
    }

    public PolyvDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"POLYV_DOWNLOAD_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"VID\" TEXT,\"BITRATE\" INTEGER NOT NULL );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, PolyvDownloadInfo entity) {
        // Clearing first leaves a null id unbound, which SQLite takes as NULL, so AUTOINCREMENT
        // assigns the key.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindString(2, entity.getVid());
        stmt.bindLong(3, entity.getBitrate());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PolyvDownloadInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key, which hasKey treats as not yet stored.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected PolyvDownloadInfo readEntity(Cursor cursor, int offset) {
        return new PolyvDownloadInfo(readKey(cursor, offset), cursor.getString(offset + 1), cursor.getInt(offset + 2));
    }

    @Override
    protected void readEntity(Cursor cursor, PolyvDownloadInfo entity, int offset) {
        throw new UnsupportedOperationException("PolyvDownloadInfo is read whole");
    }

    @Override
    protected Long updateKeyAfterInsert(PolyvDownloadInfo entity, long rowId) {
        // Writes the new row id back into the entity, so it counts as stored from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(PolyvDownloadInfo entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(PolyvDownloadInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key, not only insert and delete
        // them.
        return true;
    }
}
