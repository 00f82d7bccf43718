// Stand-in for the MagicIndicator library, which no registry serves: a title told whether its
// page is the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks the library's onEnter and onLeave, so titles learn nothing while a page is half scrolled.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
