/*
 * Turns a byte count into text. split picks the unit and formats the number, and format joins the
 * two with a space.
 */
package format;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import tuples.PatternPair;

/**
 * Byte sizes as text, with the units and steps SizeView uses: B below 1000, then KB, MB and GB,
 * two decimals cut off (not rounded). split gives the number and the unit apart.
 */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static PatternPair split(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Zero or negative sizes give 0 KB, not 0 B.
        if (size <= 0) {
            return new PatternPair("0", "KB");
        }
        // Example: 512 gives 512.00 B.
        if (size < 1000) {
            return new PatternPair(decimalFormat.format((double) size), "B");
        }
        // Each step is 1000 of the unit below: 999,999 bytes is 976.56 KB, while 1,500,000 is 1.43
        // MB.
        if (size < 1000L * 1024) {
            return new PatternPair(decimalFormat.format(size / 1024.0), "KB");
        }
        if (size < 1000L * 1024 * 1024) {
            return new PatternPair(decimalFormat.format(size / (1024.0 * 1024)), "MB");
        }
        return new PatternPair(decimalFormat.format(size / (1024.0 * 1024 * 1024)), "GB");
    }

    public static String format(long size) {
        PatternPair pair = split(size);
        return pair.first + " " + pair.second;
    }
}
