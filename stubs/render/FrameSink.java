package render;

/** The frame target handed to f_2.n by the copied video transcode code. */
public interface FrameSink {
}
