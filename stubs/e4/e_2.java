package e4;

import android.content.Context;

/** profileinstaller's deferred install task; this build has no profile to install. */
public class e_2 implements Runnable {
    public final Context context;
    public final int kind;

    public e_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
