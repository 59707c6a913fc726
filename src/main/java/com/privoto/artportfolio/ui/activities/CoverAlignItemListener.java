package com.privoto.artportfolio.ui.activities;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import app.ResourceIds;

/*
 Listener for cover title alignment menu
*/
final class CoverAlignItemListener<T> implements OnMenuItemClickListener<PowerMenuItem> {
    private final DownloadPortfolioActivity activity;

    CoverAlignItemListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies the chosen alignment to the cover title and its button icon.
     */
    @Override
    public final void onItemClick(int position, PowerMenuItem item) {
        DownloadPortfolioActivity.peekAlignTitleMenu(activity).setSelectedPosition(position);
        // Align title to the selected position
        TextView cover_title = (TextView) activity.getCachedView(ResourceIds.textViewNameCover);
        // Position 0 aligns to the start, 1 to the centre, and any other position to the end.
        cover_title.setGravity(position != 0 ? position != 1 ? Gravity.END : Gravity.CENTER : Gravity.START);
        // Set image icon to powerMenu selection
        ImageView alignIcon = (ImageView) activity.getCachedView(ResourceIds.alignCoverTitleImg);
        // The icon comes from the selected item, so the button shows the current choice.
        alignIcon.setImageResource(item.iconRes);

        DownloadPortfolioActivity.peekAlignTitleMenu(activity).dismiss();
    }
}
