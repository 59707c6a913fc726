/*
 * Room database for portfolios with one lazily built, shared instance; clearInstance drops it so
 * the next getInstance builds a new one.
 */
package com.privoto.artportfolio.app;

import android.content.Context;

import app.portfolio.db.PortfolioImageDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    public abstract PortfolioImageDao portfolioDao();
    private static AppDataBase instance;

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<AppDataBase> builder =
                    Room.databaseBuilder(context, AppDataBase.class, "portfolios-database");
            // Main-thread queries are allowed, and a schema change without a migration drops and
            // recreates the tables, losing stored rows.
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }
}
