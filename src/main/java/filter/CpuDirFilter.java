/*
 * Filters directory entries down to those named cpu followed by digits.
 */
package filter;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core folders cpu0, cpu1 ... of /sys/devices/system/cpu. The kind is the tag the
 * caller passes (3 for this filter); accept does not read it.
 */
public final class CpuDirFilter implements FileFilter {
    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");
    public final int kind;

    public CpuDirFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        // matches needs the whole name to fit: cpu0 and cpu12 pass, but cpufreq and cpuidle do
        // not.
        return CPU_DIR.matcher(file.getName()).matches();
    }
}
