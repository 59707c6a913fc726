/*
 * Click listener that calls submit on the given CreatePortfolioActivity for every click, without
 * looking at the clicked view.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class CreatePortfolioClickListener implements View.OnClickListener {

    final CreatePortfolioActivity activity;

    CreatePortfolioClickListener(CreatePortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
