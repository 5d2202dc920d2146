/*
 * Paint subclass. Two of its constructors install a PorterDuffXfermode for the given mode.
 * setAlpha routes the value through j_2.c(alpha, 0, 0xFF) and, below API 30, stores it in the
 * color instead of calling Paint.setAlpha. setTextLocales ignores its argument.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import d4.j_2;

public class AlphaPaint extends Paint {
    public AlphaPaint() {
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override  // android.graphics.Paint
    public void setAlpha(int alpha) {
        if(Build.VERSION.SDK_INT >= 30) {
            super.setAlpha(j_2.c(alpha, 0, 0xFF));
            return;
        }

        // Older platforms: write the clamped alpha straight into the color's top byte
        int color = this.getColor();
        // color & 0xFFFFFF keeps red, green and blue, and the shift by 24 puts the value in bits
        // 24 to 31. For example, color 0xFF336699 with value 0x80 becomes 0x80336699.
        this.setColor(color & 0xFFFFFF | j_2.c(alpha, 0, 0xFF) << 24);
    }

    @Override  // android.graphics.Paint
    public void setTextLocales(LocaleList locales) {
    }
}
