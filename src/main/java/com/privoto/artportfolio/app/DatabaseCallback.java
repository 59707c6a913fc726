/*
 * Room open-helper delegate for the portfolio schema, tied to the AppDataBase_Impl it serves.
 * createAllTables builds the portfolio and image tables plus Room's master row, and dropAllTables
 * removes the two data tables. onOpen hands the opened database to AppDataBase_Impl, turns on
 * foreign keys and starts invalidation tracking before any registered callbacks run.
 * validateMigration rebuilds the expected table descriptions and throws IllegalStateException when
 * the tables on disk differ.
 */
package com.privoto.artportfolio.app;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class DatabaseCallback extends RoomOpenHelper.Delegate {
  final AppDataBase_Impl database;

  DatabaseCallback(AppDataBase_Impl database, int version) {
    // AppDataBase_Impl passes version 2 here.
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // Besides id, only year and positionMainPhoto are NOT NULL; name and description may be null.
    db.execSQL("CREATE TABLE IF NOT EXISTS `portfolio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `year` INTEGER NOT NULL, `positionMainPhoto` INTEGER NOT NULL)");
    // Each image row points at a portfolio id; with foreign keys on (onOpen) and no action, a
    // portfolio cannot be deleted while images still point at it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `URL` TEXT, `portfolioId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `position` INTEGER NOT NULL, FOREIGN KEY(`portfolioId`) REFERENCES `portfolio`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    // A single row with a fixed id; INSERT OR REPLACE overwrites it instead of adding a second row
    // if this runs again.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b74a2a1e85511bb4fe626add60710062\")");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    // room_master_table is left in place; only the two data tables are dropped.
    db.execSQL("DROP TABLE IF EXISTS `portfolio`");
    db.execSQL("DROP TABLE IF EXISTS `image`");
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    // Skipped when the callback list is null; otherwise each entry runs in list order.
    if (database.callbacks() != null) {
      int _size = database.callbacks().size();
      for (int _i = 0; _i < _size; _i++) {
        database.callbacks().get(_i).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // setDatabase runs first so AppDataBase_Impl holds this connection before tracking starts or
    // callbacks see it.
    database.setDatabase(db);
    // SQLite keeps foreign keys off on each new connection, so this runs on every open to enforce
    // the image-to-portfolio reference.
    db.execSQL("PRAGMA foreign_keys = ON");
    database.initInvalidationTracker(db);
    if (database.callbacks() != null) {
      int _size = database.callbacks().size();
      for (int _i = 0; _i < _size; _i++) {
        database.callbacks().get(_i).onOpen(db);
      }
    }
  }

  @Override
  protected void validateMigration(SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsPortfolio = new HashMap<String, TableInfo.Column>(5);
    // Column arguments are name, type, NOT NULL flag and primary-key position: id is NOT NULL and
    // key column 1, while name is nullable with 0, outside the key.
    _columnsPortfolio.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    _columnsPortfolio.put("name", new TableInfo.Column("name", "TEXT", false, 0));
    _columnsPortfolio.put("description", new TableInfo.Column("description", "TEXT", false, 0));
    _columnsPortfolio.put("year", new TableInfo.Column("year", "INTEGER", true, 0));
    _columnsPortfolio.put("positionMainPhoto", new TableInfo.Column("positionMainPhoto", "INTEGER", true, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPortfolio = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPortfolio = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPortfolio = new TableInfo("portfolio", _columnsPortfolio, _foreignKeysPortfolio, _indicesPortfolio);
    // TableInfo.read describes the table as it exists on disk; equals compares columns, foreign
    // keys and indices, so an extra, missing or retyped column throws.
    final TableInfo _existingPortfolio = TableInfo.read(db, "portfolio");
    if (! _infoPortfolio.equals(_existingPortfolio)) {
      throw new IllegalStateException("Migration didn't properly handle portfolio(com.privoto.artportfolio.models.db.Portfolio).\n"
              + " Expected:\n" + _infoPortfolio + "\n"
              + " Found:\n" + _existingPortfolio);
    }
    final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(6);
    _columnsImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    _columnsImage.put("URL", new TableInfo.Column("URL", "TEXT", false, 0));
    _columnsImage.put("portfolioId", new TableInfo.Column("portfolioId", "INTEGER", true, 0));
    _columnsImage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
    _columnsImage.put("description", new TableInfo.Column("description", "TEXT", false, 0));
    _columnsImage.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(1);
    // The expected key has portfolioId pointing at portfolio.id with NO ACTION on update and
    // delete, matching createAllTables.
    _foreignKeysImage.add(new TableInfo.ForeignKey("portfolio", "NO ACTION", "NO ACTION", Arrays.asList("portfolioId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
    final TableInfo _existingImage = TableInfo.read(db, "image");
    if (! _infoImage.equals(_existingImage)) {
      throw new IllegalStateException("Migration didn't properly handle image(com.privoto.artportfolio.models.db.Image).\n"
              + " Expected:\n" + _infoImage + "\n"
              + " Found:\n" + _existingImage);
    }
  }
}
