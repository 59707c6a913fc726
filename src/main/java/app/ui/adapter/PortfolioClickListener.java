/*
 * Opens PortfolioActivity for one portfolio page and puts the PortfolioSummary under the extra
 * "portfolio_to_pass". Because the summary is a Parcelable, its main photo and full image list
 * travel with it.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.model.summary.PortfolioSummary;

import com.privoto.artportfolio.ui.activities.PortfolioActivity;

class PortfolioClickListener implements View.OnClickListener {

	final PortfolioPagerAdapter adapter;
	final PortfolioSummary portfolio;

	PortfolioClickListener(PortfolioPagerAdapter adapter, PortfolioSummary portfolio) {
		this.adapter = adapter;
		this.portfolio = portfolio;
	}

	@Override
	public void onClick(View v) {
		Intent portfolioActivity = new Intent(adapter.context, PortfolioActivity.class);
		portfolioActivity.putExtra("portfolio_to_pass", portfolio);
		adapter.context.startActivity(portfolioActivity);
	}

}
