/*
 * Shows a portfolio's images, sorted by position, in one of three row layouts chosen by the style
 * number. Every cell opens the slider when tapped, through OpenSliderClickListener, which reads
 * the package-private context and portfolio fields.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privoto.artportfolio.pro.R;

import java.util.Collections;
import java.util.List;

import app.model.Image;
import app.model.summary.PortfolioSummary;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Adapter to show a grid of images for a portfolio
 *
 */
public class PortfolioImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Context context;
	private List<Image> images;
	PortfolioSummary portfolio;
	private int style;

	public PortfolioImagesAdapter(Context context, PortfolioSummary portfolio, int style) {
		this.context = context;
		this.portfolio = portfolio;
		// Uses the portfolio's own list, so the sort below also reorders it inside the
		// PortfolioSummary.
		images = portfolio.getImages();
		this.style = style;

		Collections.sort(images);
	}

	/**
	 * There is no add button here: the count is just the number of images, or 0 for a null or
	 * empty list.
	 */
	@Override
	public int getItemCount() {
		if (images != null && !images.isEmpty()) {
			return images.size();
		} else
			return 0;
	}

	/**
	 * Every cell has the same type, so onCreateViewHolder always takes its type 1 branch.
	 */
	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			View itemView;
			// Style 1 picks the normal row, 4 the staggered row, and any other value, such as 2,
			// the square row.
			if (style == 1) //Normal style
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_normal_image, parent, false);
			else if (style == 4) //Staggered style
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_staggered_image, parent, false);
			else //Square style
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_square_image, parent, false);
			return new PortfolioImageHolder(itemView);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof PortfolioImageHolder) {
			PortfolioImageHolder imageHolder = (PortfolioImageHolder) holder;
			// The normal and staggered styles load the image without centerCrop and show the title
			// when it is not empty. The square style center-crops and never touches the title
			// view.
			if (style == 1) {
				Glide.with(context)
						.load(images.get(position).getUrl())
						.into(imageHolder.photo);
				if (images.get(position).getTitle() != null && !images.get(position).getTitle().isEmpty()) {
					imageHolder.name.setVisibility(View.VISIBLE);
					imageHolder.name.setText(images.get(position).getTitle());
					// Returning here skips the GONE below, so a recycled holder that last showed a
					// title is hidden again only when the new image has none.
					return;
				}
			} else if (style == 4) {
				Glide.with(context)
						.load(images.get(position).getUrl())
						.into(imageHolder.photo);
				if (images.get(position).getTitle() != null && !images.get(position).getTitle().isEmpty()) {
					imageHolder.name.setVisibility(View.VISIBLE);
					imageHolder.name.setText(images.get(position).getTitle());
					return;
				}
			} else {
				RequestBuilder<Drawable> requestBuilder = Glide.with(context)
						.load(images.get(position).getUrl());
				requestBuilder.centerCrop();
				requestBuilder.into(imageHolder.photo);
				return;
			}
			// No title to show
			imageHolder.name.setVisibility(View.GONE);
		}
	}

	public class PortfolioImageHolder extends RecyclerView.ViewHolder {
		public ImageView photo;
		public TextView name;

		public PortfolioImageHolder(View itemView) {
			super(itemView);
			photo = itemView.findViewById(R.id.imageView);
			name = itemView.findViewById(R.id.textViewName);
			itemView.setOnClickListener(new OpenSliderClickListener(this, PortfolioImagesAdapter.this));
		}
	}
}
