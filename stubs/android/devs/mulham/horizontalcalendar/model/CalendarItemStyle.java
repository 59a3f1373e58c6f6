package devs.mulham.horizontalcalendar.model;

import android.graphics.drawable.Drawable;

/**
 * The colours and background of one kind of date cell (default, selected or disabled). A colour of
 * 0 or a null background means "as the default cell".
 */
public class CalendarItemStyle {
    private int colorMiddleText;
    private int colorBottomText;
    private Drawable background;

    public CalendarItemStyle() {
    }

    public int getColorMiddleText() {
        return colorMiddleText;
    }

    public void setColorMiddleText(int colorMiddleText) {
        this.colorMiddleText = colorMiddleText;
    }

    public int getColorBottomText() {
        return colorBottomText;
    }

    public void setColorBottomText(int colorBottomText) {
        this.colorBottomText = colorBottomText;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
