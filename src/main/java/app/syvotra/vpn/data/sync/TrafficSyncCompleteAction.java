package app.syvotra.vpn.data.sync;

/**
 * Logs success of a traffic sync only.
 */
public final class TrafficSyncCompleteAction implements f.c.r.a {
    public static final TrafficSyncCompleteAction INSTANCE = new TrafficSyncCompleteAction();

    @Override
    public final void run() {
        k.a.a.d("syncAnonymous:TRAFFIC success");
    }
}
