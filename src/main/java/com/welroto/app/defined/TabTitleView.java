/*
 * A centred TextView that the pager indicator restyles through onSelected and onDeselected, using
 * the colours and scale set earlier through the setters.
 */
package com.welroto.app.defined;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 选中时用选中色、原大小，未选中时用普通色、按 minScale 缩小
 */
public class TabTitleView extends TextView implements IPagerTitleView {
    /**
     * Both colours stay 0 until set, and 0 is a fully transparent colour, so a title whose setter
     * was skipped cannot be seen.
     */
    private int normalColor;
    private int selectedColor;
    /**
     * The default of 1 keeps deselected titles at full size; 0.8, for example, shrinks them to 80
     * percent.
     */
    private float minScale = 1f;

    public TabTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setScaleX(minScale);
        setScaleY(minScale);
    }
}
