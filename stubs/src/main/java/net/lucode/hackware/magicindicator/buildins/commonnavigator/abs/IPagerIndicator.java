// Stand-in for the MagicIndicator library, which no registry serves: the mark under the titles
// that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /**
     * Takes the title views themselves; the library's indicator is given their positions instead.
     */
    void setTitleViews(List<View> titleViews);

    /** The pager shows page position, moved positionOffset (0 to 1) towards the next one. */
    void onPageScrolled(int position, float positionOffset);
}
