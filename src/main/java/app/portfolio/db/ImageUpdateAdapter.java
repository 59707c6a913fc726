/*
 * Binds an Image into an UPDATE OR REPLACE keyed on the image's own id.
 * PortfolioImageDaoImpl.updateImage uses it and returns the number of rows changed.
 */
package app.portfolio.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Image;

class ImageUpdateAdapter extends EntityDeletionOrUpdateAdapter<Image> {
    ImageUpdateAdapter(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Image image) {
        // Slots 1 to 6 fill the SET list in column order. Null URL, title and description are
        // bound as SQL NULL, since bindString rejects null.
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
        // Slot 7 fills the WHERE clause. Slot 1 gets the same id, so the row keeps its key. For
        // example, id 5 rewrites only row 5's other five columns.
        statement.bindLong(7, image.getId());
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `image` SET `id` = ?,`URL` = ?,`portfolioId` = ?,`title` = ?,`description` = ?,`position` = ? WHERE `id` = ?";
    }
}
