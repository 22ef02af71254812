/*
 * Maps Category objects to rows of the CATEGORY table and back for greenDAO. createTable and
 * dropTable set up or remove the table. The two bindValues methods copy an entity's seven fields
 * into statement parameters 1 to 7, and the readEntity methods copy cursor columns back into
 * fields. Column order is shared by Properties, the CREATE TABLE text, the bind indexes and the
 * cursor offsets, so a column that is added or moved must change all four together. The nullable
 * id is the key, which the table fills on insert and updateKeyAfterInsert writes back into the
 * entity.
 */
package com.com.sky.downloader.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvirio.job91company.common.bean.Category;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY", written by hand in greenDAO 3's generated form.
 */
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the field's ordinal, Java type, field name, whether it is the
         * primary key and its column name. The ordinal must equal the column's position in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryName = new Property(1, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property CategoryId = new Property(2, Long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ParentCategoryName = new Property(3, String.class, "parentCategoryName", false, "PARENT_CATEGORY_NAME");
        public final static Property ParentCategoryId = new Property(4, Long.class, "parentCategoryId", false, "PARENT_CATEGORY_ID");
        public final static Property GrandparentCategoryName = new Property(5, String.class, "grandparentCategoryName", false, "GRANDPARENT_CATEGORY_NAME");
        public final static Property GrandparentCategoryId = new Property(6, Long.class, "grandparentCategoryId", false, "GRANDPARENT_CATEGORY_ID");
    }


    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS "CATEGORY", which does
        // nothing if the table exists; with false an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid. AUTOINCREMENT makes each new id larger
        // than any used before, so if 41 was the largest ever given, the next insert gets 42 even
        // after row 41 is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_NAME\" TEXT," + // 1: categoryName
                "\"CATEGORY_ID\" INTEGER," + // 2: categoryId
                "\"PARENT_CATEGORY_NAME\" TEXT," + // 3: parentCategoryName
                "\"PARENT_CATEGORY_ID\" INTEGER," + // 4: parentCategoryId
                "\"GRANDPARENT_CATEGORY_NAME\" TEXT," + // 5: grandparentCategoryName
                "\"GRANDPARENT_CATEGORY_ID\" INTEGER);"); // 6: grandparentCategoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // The statement is reused and null fields are skipped below, so without this clear a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter n holds the column with ordinal n-1; a null id leaves parameter 1 NULL, so
            // on insert SQLite picks the id.
            stmt.bindLong(1, id);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }

        String parentCategoryName = entity.getParentCategoryName();
        if (parentCategoryName != null) {
            stmt.bindString(4, parentCategoryName);
        }

        Long parentCategoryId = entity.getParentCategoryId();
        if (parentCategoryId != null) {
            stmt.bindLong(5, parentCategoryId);
        }

        String grandparentCategoryName = entity.getGrandparentCategoryName();
        if (grandparentCategoryName != null) {
            stmt.bindString(6, grandparentCategoryName);
        }

        Long grandparentCategoryId = entity.getGrandparentCategoryId();
        if (grandparentCategoryId != null) {
            stmt.bindLong(7, grandparentCategoryId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        // Same binding as the DatabaseStatement version above, for a raw SQLiteStatement; the two
        // must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }

        String parentCategoryName = entity.getParentCategoryName();
        if (parentCategoryName != null) {
            stmt.bindString(4, parentCategoryName);
        }

        Long parentCategoryId = entity.getParentCategoryId();
        if (parentCategoryId != null) {
            stmt.bindLong(5, parentCategoryId);
        }

        String grandparentCategoryName = entity.getGrandparentCategoryName();
        if (grandparentCategoryName != null) {
            stmt.bindString(6, grandparentCategoryName);
        }

        Long grandparentCategoryId = entity.getGrandparentCategoryId();
        if (grandparentCategoryId != null) {
            stmt.bindLong(7, grandparentCategoryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns start, so with offset 0 the key
        // is column 0; a NULL _id comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+6 in Property order, and each NULL becomes a null
        // field; with offset 3, for example, categoryName comes from column 4.
        Category entity = new Category( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryName
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // categoryId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentCategoryName
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // parentCategoryId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // grandparentCategoryName
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // grandparentCategoryId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Fills an existing entity in place, with the same column mapping and null handling as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setParentCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParentCategoryId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setGrandparentCategoryName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGrandparentCategoryId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Since _id is the rowid, the rowId returned for the insert is the new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
