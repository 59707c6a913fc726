/*
 * Builds one ViewPager page per PortfolioSummary, showing its main photo, name, description and a
 * line with the image count, and opens the portfolio on tap through PortfolioClickListener. Pages
 * are created in instantiateItem, added to the container and returned as their own key. As a
 * result isViewFromObject tests identity and destroyItem removes the view.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoto.artportfolio.pro.R;

import java.util.List;

import app.model.summary.PortfolioSummary;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class PortfolioPagerAdapter extends PagerAdapter {

	Context context;
	private LayoutInflater inflater;
	private List<PortfolioSummary> portfolios;

	public PortfolioPagerAdapter(Context context, List<PortfolioSummary> portfolios) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.portfolios = portfolios;
	}


	@Override
	public int getCount() {
		return portfolios.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View pageView = inflater.inflate(R.layout.page_viewpager_portfolio, container, false);

		ImageView imageV = (ImageView) pageView.findViewById(R.id.imageView);
		TextView nameV = (TextView) pageView.findViewById(R.id.textViewName);
		TextView photosV = (TextView) pageView.findViewById(R.id.textViewValues);
		TextView descriptionV = (TextView) pageView.findViewById(R.id.textViewDescription);

		// The summary must have a main photo, because its URL is read below with no null check.
		PortfolioSummary portfolio = this.portfolios.get(position);

		//Init Glide image view
		RequestBuilder<Drawable> requestBuilder = Glide.with(context)
				.load(portfolio.getMainPhoto().getUrl());
		// Glide shows the welcome background drawable until the main photo has loaded.
		requestBuilder.placeholder(R.drawable.background_welcome);
		requestBuilder.centerCrop();
		requestBuilder.into(imageV);

		nameV.setText(portfolio.getName());

		descriptionV.setText(portfolio.getDescription());

		// A year of 0 counts as no year. A portfolio with 5 images and year 0 gets the count-only
		// string, while a nonzero year puts both the count and the year into the other string.
		if (portfolio.getYear() == 0)
			photosV.setText(context.getString(R.string.label_n_photos_value_viewpager, portfolio.getImages().size()));
		else
			photosV.setText(context.getString(R.string.label_values_viewpager, portfolio.getImages().size(), portfolio.getYear()));

		pageView.setOnClickListener(new PortfolioClickListener(this, portfolio));

		container.addView(pageView);

		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
