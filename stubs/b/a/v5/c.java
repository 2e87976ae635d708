// Stand-in for the OneSignal SDK's in-app message trigger entries (not served by any registry here).
package b.a.v5;

public class c {
    public static class a {
        public final Trigger a_5;

        public a(boolean fired) {
            this.a_5 = new Trigger(fired);
        }
    }

    public static class Trigger {
        public boolean fired;

        public Trigger(boolean fired) {
            this.fired = fired;
        }

        public boolean e() {
            return fired;
        }
    }
}
