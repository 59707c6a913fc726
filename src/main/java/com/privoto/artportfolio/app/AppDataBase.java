package com.privoto.artportfolio.app;

import android.content.Context;

import app.portfolio.db.PortfolioImageDao;
import b.n.f_2;
import b.n.g_2;

public abstract class AppDataBase extends g_2 {
    public abstract PortfolioImageDao portfolioDao();
    private static AppDataBase instance;

    /**
     * Builds the database named portfolios-database on the first call, then returns that same
     * instance.
     */
    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            g_2.a_2 builder =
                    f_2.a(context, AppDataBase.class, "portfolios-database");
            builder.a();
            builder.c();
            instance = (AppDataBase) builder.b();
        }
        return instance;
    }

    /**
     * The next getInstance call builds a fresh instance.
     */
    public static void clearInstance() {
        instance = null;
    }
}
