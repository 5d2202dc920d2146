/*
 * Rounds a positive float to the nearest multiple of a step, then trims float noise by passing the
 * result through three-decimal formatting.
 */
package gb.cydatra.pro.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public abstract class FloatRounding {
    public static float roundToStep(float value, float step) {
        if (step == 0) {
            return value;
        }

        // This stays 0 for zero or negative values, so those always return 0.
        float roundedValue = 0;
        if (value > 0) {
            // Values up to one step are raised to the step itself
            if (value <= step) {
                roundedValue = step;
            } else {
                roundedValue = value % step;
                if (roundedValue < step / 2f) {
                    roundedValue = value - roundedValue;
                } else {
                    // A remainder at or above half a step rounds up: value 7 with step 2 leaves
                    // remainder 1, giving 2 - 1 + 7 = 8, while 6.5 leaves 0.5 and rounds down to
                    // 6.
                    roundedValue = step - roundedValue + value;
                }
            }
        }

        final DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        // Formatting to at most three decimals with '.' and parsing back turns a sum that drifts
        // in its last float bits into a short value such as 1.5.
        String formatted = new DecimalFormat("###.###", dfs).format(roundedValue);
        return Float.parseFloat(formatted);
    }
}
