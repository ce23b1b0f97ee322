package app.compressconfig;

/**
 * Stand-in for the video compressor library's storage configuration: the output file name, the
 * folder it goes in, and whether that folder is used.
 */
public class CompressInput {
    public String fileName;
    public String directory;
    public boolean enabled;
}
