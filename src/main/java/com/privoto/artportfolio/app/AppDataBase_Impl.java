/*
 * Room's concrete database for the portfolio and image tables. createOpenHelper wraps
 * DatabaseCallback, at schema version 2, in a RoomOpenHelper; that callback reaches back through
 * the package-private helpers here to store the open database and start invalidation tracking.
 * portfolioDao builds one PortfolioImageDaoImpl bound to this database, and clearAllTables empties
 * both tables.
 */
package com.privoto.artportfolio.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.portfolio.db.PortfolioImageDao;
import app.portfolio.db.PortfolioImageDaoImpl;

import java.util.List;

public final class AppDataBase_Impl extends AppDataBase {
  private volatile PortfolioImageDao portfolioDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first string equals the identity hash DatabaseCallback writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseCallback(this, 2), "b74a2a1e85511bb4fe626add60710062", "f3aae83493e6f2ff7365ecfbeda1e1ba");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Room observers are told of changes to these two tables.
    return new InvalidationTracker(this, "portfolio","image");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `portfolio`");
      _db.execSQL("DELETE FROM `image`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // After the commit a full WAL checkpoint and VACUUM reclaim space; VACUUM is skipped inside
      // an outer transaction, where SQLite rejects it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // DatabaseCallback is a class of its own, outside RoomDatabase's package and subclasses, so it
  // reaches these protected members of RoomDatabase through this class.
  List<? extends RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }

  @Override
  public PortfolioImageDao portfolioDao() {
    // Double-checked creation: once the volatile field is set, reads skip the lock; early callers
    // lock on this and only the first builds the DAO.
    if (portfolioDao != null) {
      return portfolioDao;
    } else {
      synchronized(this) {
        if(portfolioDao == null) {
          portfolioDao = new PortfolioImageDaoImpl(this);
        }
        return portfolioDao;
      }
    }
  }
}
