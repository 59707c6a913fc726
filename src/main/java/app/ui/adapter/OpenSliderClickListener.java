/*
 * Opens SliderImageActivity for the tapped image, passing the adapter's portfolio and the holder's
 * current adapter position. That position indexes the portfolio's own image list, because
 * PortfolioImagesAdapter sorted that same list in place.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.privoto.artportfolio.ui.activities.SliderImageActivity;

class OpenSliderClickListener implements View.OnClickListener {

	final PortfolioImagesAdapter.PortfolioImageHolder holder;
	final PortfolioImagesAdapter adapter;

	OpenSliderClickListener(PortfolioImagesAdapter.PortfolioImageHolder holder, PortfolioImagesAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent sliderActivity = new Intent(adapter.context, SliderImageActivity.class);
		sliderActivity.putExtra("portfolio_to_show", adapter.portfolio);
		sliderActivity.putExtra("id_image_to_show", this.holder.getAdapterPosition());
		adapter.context.startActivity(sliderActivity);
	}
}
