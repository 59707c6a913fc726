/*
 * Builds the PowerMenu with the three alignment choices. Each item is a string resource paired
 * with an icon, and false means none is preselected. The menu is tied to the given lifecycle
 * owner, opens with a top-left show-up animation, and uses a corner radius of 10 and a shadow of
 * 10.
 */
package app.ui.menu;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.privoto.artportfolio.pro.R;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

/**
 * The alignment menu of the export screen: start, centre and end, in the positions its listeners read
 * (0 start, 1 centre, anything else end), each with its own icon.
 */
public class AlignMenu extends PowerMenu.Factory {

    @Override
    public PowerMenu create(Context context, LifecycleOwner lifecycle) {
        // Item order is the contract: inserting an item shifts the positions the listeners compare
        // against.
        return new PowerMenu.Builder(context)
                .addItem(new PowerMenuItem(context.getString(R.string.export_align_start), false, R.drawable.ic_align_start))
                .addItem(new PowerMenuItem(context.getString(R.string.export_align_center), false, R.drawable.ic_align_center))
                .addItem(new PowerMenuItem(context.getString(R.string.export_align_end), false, R.drawable.ic_align_end))
                .setLifecycleOwner(lifecycle)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .build();
    }
}
