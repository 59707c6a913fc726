package app.ui.adapter;

import android.content.Context;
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
import b.r.a.a_2;
import c.a.a.d.b.b_2;
import c.a.a.f_2;
import c.a.a.l;

public class ImageSliderPagerAdapter extends a_2 {

	private Context context;
	private LayoutInflater inflater;
	private List<Image> images;

	public ImageSliderPagerAdapter(Context context, List<Image> images) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.images = images;
	}


	@Override
	public int a() {
		// The list must be non-null; an empty one gives no pages.
		return images.size();
	}

	@Override
	public Object a(ViewGroup container, int position) {
		// Inflated without attaching, then added by hand below, since the page must be in the
		// container before it is returned.
		View pageView = inflater.inflate(R.layout.page_vertical, container, false);
		KenBurnsView imageV = (KenBurnsView) pageView.findViewById(R.id.imageView);
		TextView nameV = (TextView) pageView.findViewById(R.id.textViewName);
		TextView descriptionV = (TextView) pageView.findViewById(R.id.textViewDescription);

		Image image = this.images.get(position);

		//Init Glide image view
		f_2 requestBuilder = l.b(context)
				.a(image.getUrl());
		requestBuilder.a_7(b_2.NONE);
		requestBuilder.a_11(true);
		requestBuilder.c();
		requestBuilder.a(imageV);

		// Each pan and zoom lasts 5000 ms at constant speed.
		imageV.setTransitionGenerator(new RandomTransitionGenerator(5000L, new LinearInterpolator()));

		nameV.setText(image.getTitle());
		descriptionV.setText(image.getDescription());

		// The arrow is made visible only on the first page.
		if (position == 0) {
			ImageView arrowImageView = (ImageView) pageView.findViewById(R.id.arrow);
			arrowImageView.setVisibility(View.VISIBLE);
		}

		container.addView(pageView);

		// The view itself is the page key, which the identity check below relies on.
		return pageView;
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		// Pages are detached as they are dropped, so only live pages stay in the container.
		container.removeView((View) object);
	}

	@Override
	public boolean a(View view, Object object) {
		return view == object;
	}
}
