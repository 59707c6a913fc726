package com.privoto.artportfolio.app;

import b.n.b.a_2;
import b.n.i;
import b.o.a.b_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops, opens and checks the schema of the portfolio and image tables.
 */
class DatabaseCallback extends i.a_2 {
  final AppDataBase_Impl database;

  DatabaseCallback(AppDataBase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void a(b_2 db) {
    // IF NOT EXISTS lets this run again on an existing file without failing.
    db.a("CREATE TABLE IF NOT EXISTS `portfolio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `year` INTEGER NOT NULL, `positionMainPhoto` INTEGER NOT NULL)");
    // Each image row points at a portfolio id; with no action on update or delete, removing a
    // portfolio leaves its images.
    db.a("CREATE TABLE IF NOT EXISTS `image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `URL` TEXT, `portfolioId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `position` INTEGER NOT NULL, FOREIGN KEY(`portfolioId`) REFERENCES `portfolio`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row 42 holds the identity hash, which must match the one passed in AppDataBase_Impl; OR
    // REPLACE overwrites any earlier row.
    db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b74a2a1e85511bb4fe626add60710062\")");
  }

  @Override
  public void b(b_2 db) {
    db.a("DROP TABLE IF EXISTS `portfolio`");
    db.a("DROP TABLE IF EXISTS `image`");
  }

  @Override
  protected void c(b_2 db) {
    // Skipped when g is null; otherwise each entry runs in list order.
    if (database.g != null) {
      int _size = database.g.size();
      for (int _i = 0; _i < _size; _i++) {
        database.g.get(_i).a(db);
      }
    }
  }

  @Override
  public void d(b_2 db) {
    database.a = db;
    db.a("PRAGMA foreign_keys = ON");
    database.a(db);
    if (database.g != null) {
      int _size = database.g.size();
      for (int _i = 0; _i < _size; _i++) {
        database.g.get(_i).b(db);
      }
    }
  }

  @Override
  protected void e(b_2 db) {
    // The expected columns must mirror the CREATE statements: the boolean is true for NOT NULL,
    // and the last number is 1 only for the primary key.
    final HashMap<String, a_2.a_3> _columnsPortfolio = new HashMap<String, a_2.a_3>(5);
    _columnsPortfolio.put("id", new a_2.a_3("id", "INTEGER", true, 1));
    _columnsPortfolio.put("name", new a_2.a_3("name", "TEXT", false, 0));
    _columnsPortfolio.put("description", new a_2.a_3("description", "TEXT", false, 0));
    _columnsPortfolio.put("year", new a_2.a_3("year", "INTEGER", true, 0));
    _columnsPortfolio.put("positionMainPhoto", new a_2.a_3("positionMainPhoto", "INTEGER", true, 0));
    final HashSet<a_2.b_2> _foreignKeysPortfolio = new HashSet<a_2.b_2>(0);
    final HashSet<a_2.d_2> _indicesPortfolio = new HashSet<a_2.d_2>(0);
    final a_2 _infoPortfolio = new a_2("portfolio", _columnsPortfolio, _foreignKeysPortfolio, _indicesPortfolio);
    final a_2 _existingPortfolio = a_2.a(db, "portfolio");
    // A mismatch stops startup with both the expected and found table layouts in the message.
    if (! _infoPortfolio.equals(_existingPortfolio)) {
      throw new IllegalStateException("Migration didn't properly handle portfolio(com.privoto.artportfolio.models.db.Portfolio).\n"
              + " Expected:\n" + _infoPortfolio + "\n"
              + " Found:\n" + _existingPortfolio);
    }
    final HashMap<String, a_2.a_3> _columnsImage = new HashMap<String, a_2.a_3>(6);
    _columnsImage.put("id", new a_2.a_3("id", "INTEGER", true, 1));
    _columnsImage.put("URL", new a_2.a_3("URL", "TEXT", false, 0));
    _columnsImage.put("portfolioId", new a_2.a_3("portfolioId", "INTEGER", true, 0));
    _columnsImage.put("title", new a_2.a_3("title", "TEXT", false, 0));
    _columnsImage.put("description", new a_2.a_3("description", "TEXT", false, 0));
    _columnsImage.put("position", new a_2.a_3("position", "INTEGER", true, 0));
    final HashSet<a_2.b_2> _foreignKeysImage = new HashSet<a_2.b_2>(1);
    _foreignKeysImage.add(new a_2.b_2("portfolio", "NO ACTION", "NO ACTION", Arrays.asList("portfolioId"), Arrays.asList("id")));
    final HashSet<a_2.d_2> _indicesImage = new HashSet<a_2.d_2>(0);
    final a_2 _infoImage = new a_2("image", _columnsImage, _foreignKeysImage, _indicesImage);
    final a_2 _existingImage = a_2.a(db, "image");
    if (! _infoImage.equals(_existingImage)) {
      throw new IllegalStateException("Migration didn't properly handle image(com.privoto.artportfolio.models.db.Image).\n"
              + " Expected:\n" + _infoImage + "\n"
              + " Found:\n" + _existingImage);
    }
  }
}
