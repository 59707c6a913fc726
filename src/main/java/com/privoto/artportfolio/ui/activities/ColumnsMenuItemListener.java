/*
 * Applies the column layout picked from the activity's image-rows popup menu. The chosen position
 * sets the menu's selection and an indicator icon, maps to a column count that is stored in
 * PreferenceStore under the activity's layout key, switches the image RecyclerView to the grid or
 * staggered layout manager, and builds a fresh PortfolioImagesAdapter with that count. The new
 * adapter is handed to the activity with setAdapter and read back with getAdapter to attach it to
 * the list, after which the menu is dismissed. All state lives on DownloadPortfolioActivity and is
 * reached through its static peek and set helpers.
 */
package com.privoto.artportfolio.ui.activities;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;
import app.ui.adapter.PortfolioImagesAdapter;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class ColumnsMenuItemListener<T>
    implements OnMenuItemClickListener<PowerMenuItem> {
    final DownloadPortfolioActivity activity;

    ColumnsMenuItemListener(final DownloadPortfolioActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, PowerMenuItem item) {
      // The tapped row is recorded as the menu's selected position first, so it is kept even when
      // an early return below skips the rebuild.
      DownloadPortfolioActivity.peekImageRowsMenu(activity).setSelectedPosition(position);

      ImageView numberOfColumnsImg =
          (ImageView) activity.getCachedView(ResourceIds.numberOfColumnsImg);

      int drawable;
      // Icon choice: position 0 shows ic_looks_one, positions 1 and 2 both show ic_looks_two, and
      // any other position shows ic_looks_three.
      switch (position) {
        case 0:
          {
            drawable = R.drawable.ic_looks_one;
            break;
          }
        case 1:
        case 2:
          {
            drawable = R.drawable.ic_looks_two;
            break;
          }
        default:
          drawable = R.drawable.ic_looks_three;
      }
      numberOfColumnsImg.setImageResource(drawable);
      // Column mapping: 0 gives 1 column, 1 gives 4 columns in the staggered layout, 2 gives 2
      // columns, and anything else gives 3; for example, tapping position 2 stores 2, sets the
      // grid span to 2 and builds an adapter for 2 columns.
      switch (position) {
        case 0:
          {
            DownloadPortfolioActivity.setImageColumns(activity, 1);
            // The count is saved before the layout manager is checked, so the preference changes
            // even when the list is not rebuilt.
            PreferenceStore.putInt(
                activity.getLayoutKey(), DownloadPortfolioActivity.peekImageColumns(activity));
            // Without a grid layout manager the menu is just dismissed and the method returns,
            // leaving the recycler with its current manager and adapter.
            if (DownloadPortfolioActivity.peekGridLayoutManager(activity) == null) {
              DownloadPortfolioActivity.peekImageRowsMenu(activity).dismiss();
              return;
            }

            GridLayoutManager gridLayoutManager = DownloadPortfolioActivity.peekGridLayoutManager(activity);
            if (gridLayoutManager == null) {
              Intrinsics.throwNpe();
              throw null;
            }

            // The span count is updated on the shared grid manager before it is set on the
            // recycler, so the recycler lays out with the new count.
            gridLayoutManager.setSpanCount(DownloadPortfolioActivity.peekImageColumns(activity));
            RecyclerView recyclerViewImages =
                (RecyclerView) activity.getCachedView(ResourceIds.recyclerViewImages);
            Intrinsics.checkNotNullExpressionValue(recyclerViewImages, "recyclerViewImages");
            recyclerViewImages.setLayoutManager(DownloadPortfolioActivity.peekGridLayoutManager(activity));
            // The adapter goes to the activity here and is attached to the recycler only once,
            // after the switch, through getAdapter.
            activity.setAdapter(
                new PortfolioImagesAdapter(
                    activity,
                    DownloadPortfolioActivity.peekPortfolio(activity),
                    DownloadPortfolioActivity.peekImageColumns(activity)));
            break;
          }
        case 1:
          {
            // The staggered case passes 4 as the adapter's column count but does not change the
            // staggered manager's own span count.
            DownloadPortfolioActivity.setImageColumns(activity, 4);
            PreferenceStore.putInt(
                activity.getLayoutKey(), DownloadPortfolioActivity.peekImageColumns(activity));
            if (DownloadPortfolioActivity.peekStaggeredLayoutManager(activity) == null) {
              DownloadPortfolioActivity.peekImageRowsMenu(activity).dismiss();
              return;
            }

            RecyclerView recyclerViewImages =
                (RecyclerView) activity.getCachedView(ResourceIds.recyclerViewImages);
            Intrinsics.checkNotNullExpressionValue(recyclerViewImages, "recyclerViewImages");
            recyclerViewImages.setLayoutManager(DownloadPortfolioActivity.peekStaggeredLayoutManager(activity));
            activity.setAdapter(
                new PortfolioImagesAdapter(
                    activity,
                    DownloadPortfolioActivity.peekPortfolio(activity),
                    DownloadPortfolioActivity.peekImageColumns(activity)));
            break;
          }
        case 2:
          {
            DownloadPortfolioActivity.setImageColumns(activity, 2);
            PreferenceStore.putInt(
                activity.getLayoutKey(), DownloadPortfolioActivity.peekImageColumns(activity));
            if (DownloadPortfolioActivity.peekGridLayoutManager(activity) == null) {
              DownloadPortfolioActivity.peekImageRowsMenu(activity).dismiss();
              return;
            }

            GridLayoutManager gridLayoutManager = DownloadPortfolioActivity.peekGridLayoutManager(activity);
            if (gridLayoutManager == null) {
              Intrinsics.throwNpe();
              throw null;
            }

            gridLayoutManager.setSpanCount(DownloadPortfolioActivity.peekImageColumns(activity));
            RecyclerView recyclerViewImages =
                (RecyclerView) activity.getCachedView(ResourceIds.recyclerViewImages);
            Intrinsics.checkNotNullExpressionValue(recyclerViewImages, "recyclerViewImages");
            recyclerViewImages.setLayoutManager(DownloadPortfolioActivity.peekGridLayoutManager(activity));
            activity.setAdapter(
                new PortfolioImagesAdapter(
                    activity,
                    DownloadPortfolioActivity.peekPortfolio(activity),
                    DownloadPortfolioActivity.peekImageColumns(activity)));
            break;
          }
        default:
          {
            DownloadPortfolioActivity.setImageColumns(activity, 3);
            PreferenceStore.putInt(
                activity.getLayoutKey(), DownloadPortfolioActivity.peekImageColumns(activity));
            if (DownloadPortfolioActivity.peekGridLayoutManager(activity) == null) {
              DownloadPortfolioActivity.peekImageRowsMenu(activity).dismiss();
              return;
            }

            GridLayoutManager gridLayoutManager = DownloadPortfolioActivity.peekGridLayoutManager(activity);
            if (gridLayoutManager == null) {
              Intrinsics.throwNpe();
              throw null;
            }

            gridLayoutManager.setSpanCount(DownloadPortfolioActivity.peekImageColumns(activity));
            RecyclerView recyclerViewImages =
                (RecyclerView) activity.getCachedView(ResourceIds.recyclerViewImages);
            Intrinsics.checkNotNullExpressionValue(recyclerViewImages, "recyclerViewImages");
            recyclerViewImages.setLayoutManager(DownloadPortfolioActivity.peekGridLayoutManager(activity));
            activity.setAdapter(
                new PortfolioImagesAdapter(
                    activity,
                    DownloadPortfolioActivity.peekPortfolio(activity),
                    DownloadPortfolioActivity.peekImageColumns(activity)));
          }
      }

      // Reached by every case that found its layout manager; it binds whatever adapter the
      // activity now holds and then closes the menu.
      RecyclerView recyclerViewImages = (RecyclerView) activity.getCachedView(ResourceIds.recyclerViewImages);
      Intrinsics.checkNotNullExpressionValue(recyclerViewImages, "recyclerViewImages");
      recyclerViewImages.setAdapter(activity.getAdapter());
      DownloadPortfolioActivity.peekImageRowsMenu(activity).dismiss();
    }
  }
