/*
 * Binds an Image's six fields into an INSERT OR REPLACE statement, in the order of its column
 * list. PortfolioImageDaoImpl.insertImage runs the statement and returns the row id.
 */
package app.portfolio.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Image;

class ImageInsertionAdapter extends EntityInsertionAdapter<Image> {
    ImageInsertionAdapter(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Image image) {
        statement.bindLong(1, image.getId());
        if (image.getUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, image.getUrl());
        }

        statement.bindLong(3, image.getPortfolioId());
        if (image.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, image.getTitle());
        }

        if (image.getDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, image.getDescription());
        }

        statement.bindLong(6, image.getPosition());
    }

    /**
     * If a row with a nonzero id already exists, OR REPLACE deletes that row and writes this one
     * in its place under the same id.
     */
    @Override
    public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `image`(`id`,`URL`,`portfolioId`,`title`,`description`,`position`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
