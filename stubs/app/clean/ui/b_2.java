package app.clean.ui;

/** Library internal (datatransport DefaultScheduler's scheduled task) used by ScanResultUpdater case 0. */
public class b_2 implements n7.l_2.Task {
    public final c_2 scheduler;
    public final g7.i_2 transportContext;
    public final g7.h_2 event;
    public final int kind;

    public b_2(c_2 scheduler, g7.i_2 transportContext, g7.h_2 event, int kind) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
        this.kind = kind;
    }

    /**
     * Does nothing here, while datatransport's scheduler task stores the event and schedules its
     * upload.
     */
    @Override
    public Object run() {
        return null;
    }
}
