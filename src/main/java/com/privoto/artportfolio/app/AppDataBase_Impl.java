package com.privoto.artportfolio.app;

import b.n.a_2;
import b.n.e_2;
import b.n.i;
import b.o.a.c_2;

import app.portfolio.db.PortfolioImageDao;
import app.portfolio.db.PortfolioImageDaoImpl;

public final class AppDataBase_Impl extends AppDataBase {
  private volatile PortfolioImageDao portfolioDao;

  @Override
  protected c_2 a(a_2 config) {
    // The first hash equals the identity hash DatabaseCallback writes into room_master_table; 2 is
    // the schema version.
    final i _openCallback = new i(config, new DatabaseCallback(this, 2), "b74a2a1e85511bb4fe626add60710062", "f3aae83493e6f2ff7365ecfbeda1e1ba");
    final c_2.b_2.a_2 _sqliteConfigBuilder = c_2.b_2.a(config.b);
    _sqliteConfigBuilder.a(config.c);
    _sqliteConfigBuilder.a(_openCallback);
    final c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected e_2 c() {
    // Names the two tables the generated schema defines.
    return new e_2(this, "portfolio","image");
  }

  @Override
  public PortfolioImageDao portfolioDao() {
    // The volatile field and second check inside the lock mean the DAO is created at most once.
    if (portfolioDao != null) {
      return portfolioDao;
    } else {
      synchronized(this) {
        if(portfolioDao == null) {
          portfolioDao = new PortfolioImageDaoImpl(this);
        }
        return portfolioDao;
      }
    }
  }
}
