/*
 * Runs the portfolio and image queries and writes against one RoomDatabase. Writes go through
 * adapter or shared-statement objects, built once in the constructor and all bound to that
 * database. Each write opens a transaction, marks it successful only after the statement has run,
 * and ends it in a finally block, so a thrown error rolls the write back. Reads acquire a pooled
 * RoomSQLiteQuery and map cursor rows into Portfolio or Image objects by column name. In a finally
 * block they close the cursor and release the query. Portfolio and image deletes are separate
 * calls.
 */
package app.portfolio.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Image;
import app.model.Portfolio;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PortfolioImageDaoImpl implements PortfolioImageDao {
    /**
     * The database that every adapter and statement below is bound to. It also opens the
     * transactions and runs the reads.
     */
    private final RoomDatabase __db;
    /**
     * These adapters bind an entity's fields into a compiled statement that they reuse. They are
     * declared as raw types, which is why the class suppresses unchecked warnings.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPortfolio;
    private final EntityInsertionAdapter __insertionAdapterOfImage;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPortfolio;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImage;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPortfolio;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfImage;
    /**
     * Shared statements with fixed SQL. Each acquire must be paired with a release, so the
     * compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPortfolios;
    private final SharedSQLiteStatement __preparedStmtOfDeletePortfolioById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteImageById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllImages;
    private final SharedSQLiteStatement __preparedStmtOfDeleteImagesByPortfolio;

    /**
     * Builds every adapter and statement up front against the same database, so every method of
     * this object works on one connection source.
     */
    public PortfolioImageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPortfolio = new PortfolioInsertionAdapter(this, __db);
        this.__insertionAdapterOfImage = new ImageInsertionAdapter(this, __db);
        this.__deletionAdapterOfPortfolio = new PortfolioDeletionAdapter(this, __db);
        this.__deletionAdapterOfImage = new ImageDeletionAdapter(this, __db);
        this.__updateAdapterOfPortfolio = new PortfolioUpdateAdapter(this, __db);
        this.__updateAdapterOfImage = new ImageUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteAllPortfolios = new DeleteAllPortfoliosStatement(this, __db);
        this.__preparedStmtOfDeletePortfolioById = new DeletePortfolioByIdStatement(this, __db);
        this.__preparedStmtOfDeleteImageById = new DeleteImageByIdStatement(this, __db);
        this.__preparedStmtOfDeleteAllImages = new DeleteAllImagesStatement(this, __db);
        this.__preparedStmtOfDeleteImagesByPortfolio = new DeleteImagesByPortfolioStatement(this, __db);
    }


    /**
     * Updates the row whose id equals image.getId() and returns the count of changed rows. For
     * example, it returns 1 when row 5 exists for an Image with id 5, and 0 when no row has that
     * id.
     */
    @Override
    public int updateImage(Image image) {
        int _total = 0;
        // If handle throws before setTransactionSuccessful, endTransaction in the finally block
        // rolls the update back and the table is left untouched.
        this.__db.beginTransaction();
        try {
            _total +=  this.__updateAdapterOfImage.handle(image);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    /**
     * Uses the same transaction pattern as updateImage. Returns 1 or 0 depending on whether a
     * portfolio row with portfolio.getId() exists.
     */
    @Override
    public int updatePortfolio(Portfolio portfolio) {
        int _total = 0;
        this.__db.beginTransaction();
        try {
            _total += this.__updateAdapterOfPortfolio.handle(portfolio);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    /**
     * Reads every portfolio row into a new list, which is empty when the table has no rows. The
     * query has no parameters, so it is acquired with zero bind slots.
     */
    @Override
    public List<Portfolio> getAllPortfolios() {
        String _sql = "SELECT * FROM portfolio";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow
            // throws if the result lacks any of these columns.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
            int _cursorIndexOfPositionMainPhoto = _cursor.getColumnIndexOrThrow("positionMainPhoto");
            // The list is sized from the cursor's row count, and rows are added in the order the
            // cursor yields them. Without an ORDER BY, that order is whatever SQLite returns.
            List<Portfolio> _result = new ArrayList<Portfolio>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Portfolio _item;
                _item = new Portfolio();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                final int _tmpPositionMainPhoto;
                _tmpPositionMainPhoto = _cursor.getInt(_cursorIndexOfPositionMainPhoto);
                _item.setPositionMainPhoto(_tmpPositionMainPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every image row whose id equals the argument, wrapped in a list. The list is empty
     * when no row matches.
     */
    @Override
    public List<Image> getImagesById(int id) {
        final String _sql = "SELECT * FROM image WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("URL");
            final int _cursorIndexOfPortfolioId = _cursor.getColumnIndexOrThrow("portfolioId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Image _item;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final int _tmpPortfolioId;
                _tmpPortfolioId = _cursor.getInt(_cursorIndexOfPortfolioId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                // The Image constructor takes URL, portfolio id, title, description and position
                // but not the id. The id is therefore set afterwards with setId.
                _item = new Image(_tmpUrl,_tmpPortfolioId,_tmpTitle,_tmpDescription,_tmpPosition);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Takes a long id, unlike the other lookups, so a Long returned by insertPortfolio can be
     * passed in after unboxing. Rows are mapped to Portfolio exactly as in getAllPortfolios.
     */
    @Override
    public List<Portfolio> getPortfoliosById(long id) {
        final String _sql = "SELECT * FROM portfolio WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
            final int _cursorIndexOfPositionMainPhoto = _cursor.getColumnIndexOrThrow("positionMainPhoto");
            final List<Portfolio> _result = new ArrayList<Portfolio>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Portfolio _item;
                _item = new Portfolio();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                _item.setYear(_tmpYear);
                final int _tmpPositionMainPhoto;
                _tmpPositionMainPhoto = _cursor.getInt(_cursorIndexOfPositionMainPhoto);
                _item.setPositionMainPhoto(_tmpPositionMainPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts or replaces the image and returns its row id. For example, an Image with id 0 comes
     * back with the newly assigned id, while one with id 5 returns 5 and overwrites any existing
     * row 5.
     */
    @Override
    public Long insertImage(Image image) {
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfImage.insertAndReturnId(image);
            __db.setTransactionSuccessful();
            // The long is boxed into the Long return type. The finally block then ends the
            // transaction, committing it because it was marked successful.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Works like insertImage but on the portfolio table. An id of 0 gets a fresh row id, any other
     * id replaces the row with that id, and the row id is returned.
     */
    @Override
    public Long insertPortfolio(Portfolio portfolio) {
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfPortfolio.insertAndReturnId(portfolio);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Lists the images whose portfolioId matches, in the order SQLite returns them, since there is
     * no ORDER BY. The list is empty when none match.
     */
    @Override
    public List<Image> getImagesByPortfolioId(int portfolioID) {
        // IS compares like = here because the bound integer is never NULL.
        final String _sql = "SELECT * FROM image WHERE portfolioId IS ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, portfolioID);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("URL");
            final int _cursorIndexOfPortfolioId = _cursor.getColumnIndexOrThrow("portfolioId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Image _item;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final int _tmpPortfolioId;
                _tmpPortfolioId = _cursor.getInt(_cursorIndexOfPortfolioId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item = new Image(_tmpUrl,_tmpPortfolioId,_tmpTitle,_tmpDescription,_tmpPosition);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the portfolio row with this id and discards the count of deleted rows, so a missing
     * id passes silently.
     */
    @Override
    public void deletePortfolioById(int id) {
        // The statement is acquired before the transaction begins and released after it ends, so
        // it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePortfolioById.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeletePortfolioById.release(_stmt);
        }
    }

    /**
     * Deletes every image whose portfolioId equals the argument. Zero matches is not an error, and
     * the count is discarded.
     */
    @Override
    public void deleteImagesByPortfolioId(int portfolioId) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteImagesByPortfolio.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, portfolioId);
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteImagesByPortfolio.release(_stmt);
        }
    }

    /**
     * Unlike the other deletes, returns the row count from executeUpdateDelete. For example, 1
     * when an image with this id was removed, and 0 when none existed.
     */
    @Override
    public int deleteImageById(int id) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteImageById.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Ending the transaction before releasing the statement keeps the commit or rollback
            // ahead of the statement's reuse by another call.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteImageById.release(_stmt);
        }
    }
}
