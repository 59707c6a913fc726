/*
 * Fixed SQL that deletes one image by id; callers bind the id to parameter 1 before running it, as
 * deleteImageById does.
 */
package app.portfolio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteImageByIdStatement extends SharedSQLiteStatement {
    DeleteImageByIdStatement(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM image WHERE id = ?";
    }
}
