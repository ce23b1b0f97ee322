package d4;

/** The request a ScanService.Api call sends. */
public final class ScanRequest {
}
