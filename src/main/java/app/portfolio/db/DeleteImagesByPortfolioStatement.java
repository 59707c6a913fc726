/*
 * Fixed SQL that deletes all images whose portfolioId equals parameter 1;
 * deleteImagesByPortfolioId binds and runs it inside a transaction.
 */
package app.portfolio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteImagesByPortfolioStatement extends SharedSQLiteStatement {
    DeleteImagesByPortfolioStatement(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM image WHERE portfolioId = ?";
    }
}
