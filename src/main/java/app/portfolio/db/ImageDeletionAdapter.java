/*
 * Deletes the image row whose id matches the given Image. Only getId is bound, so the Image's
 * other fields play no part in which row goes.
 */
package app.portfolio.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Image;

class ImageDeletionAdapter extends EntityDeletionOrUpdateAdapter<Image> {
    ImageDeletionAdapter(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Image image) {
        statement.bindLong(1, image.getId());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `image` WHERE `id` = ?";
    }
}
