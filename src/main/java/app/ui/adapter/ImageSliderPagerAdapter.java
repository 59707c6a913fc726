/*
 * Builds one full page per Image for a ViewPager, with a slowly panning KenBurnsView photo, the
 * image's title and its description. Pages are inflated fresh in instantiateItem, added to the
 * container and returned as their own key. As a result isViewFromObject compares by identity and
 * destroyItem simply removes the view.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.privoto.artportfolio.pro.R;

import java.util.List;

import app.model.Image;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageSliderPagerAdapter extends PagerAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<Image> images;

	public ImageSliderPagerAdapter(Context context, List<Image> images) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.images = images;
	}


	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View pageView = inflater.inflate(R.layout.page_vertical, container, false);
		KenBurnsView imageV = (KenBurnsView) pageView.findViewById(R.id.imageView);
		TextView nameV = (TextView) pageView.findViewById(R.id.textViewName);
		TextView descriptionV = (TextView) pageView.findViewById(R.id.textViewDescription);

		Image image = this.images.get(position);

		//Init Glide image view
		RequestBuilder<Drawable> requestBuilder = Glide.with(context)
				.load(image.getUrl());
		// Disk and memory caching are both off, so every page load fetches the image again from
		// its URL.
		requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
		requestBuilder.skipMemoryCache(true);
		requestBuilder.centerCrop();
		requestBuilder.into(imageV);

		// Each Ken Burns pan lasts 5000 ms and moves at a constant rate.
		imageV.setTransitionGenerator(new RandomTransitionGenerator(5000L, new LinearInterpolator()));

		nameV.setText(image.getTitle());
		descriptionV.setText(image.getDescription());

		// Only the first page makes the arrow view visible; every other page keeps the layout's
		// setting.
		if (position == 0) {
			ImageView arrowImageView = (ImageView) pageView.findViewById(R.id.arrow);
			arrowImageView.setVisibility(View.VISIBLE);
		}

		// PagerAdapter requires the page to be added to the container here before it is returned.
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
