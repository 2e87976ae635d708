// Stand-in for the OneSignal SDK's in-app message trigger handlers (not served by any registry here).
package b.a;

import java.util.ArrayList;
import java.util.List;

public class q {
    public abstract static class c_2 {
        public final List<b.a.v5.c.a> entries = new ArrayList<>();

        public List<b.a.v5.c.a> c() {
            return entries;
        }
    }

    public static class b_2 extends c_2 {
        public b_2() {
        }
    }

    public static class d_2 extends c_2 {
        public d_2() {
        }
    }
}
