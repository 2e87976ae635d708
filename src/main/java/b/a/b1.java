/*
 * Chooses between one q.b_2 and one q.d_2 instance, both stored under their class names at
 * construction. Each method returns the b_2 handler when any checked entry's a_5.e() is true and
 * the d_2 handler otherwise; a() checks the entries from b_2's own c().
 */
package b.a;

import java.util.HashMap;
import java.util.List;

public class b1 {
    public final HashMap<String, q.c_2> a = new HashMap<>();

    public q.c_2 a() {
        q.c_2 handler = a.get(q.b_2.class.getName());
        for (b.a.v5.c.a entry : handler.c()) {
            if (entry.a_5.e()) {
                return handler;
            }
        }
        return a.get(q.d_2.class.getName());
    }

    /**
     * An empty list finds no match and yields the d_2 handler.
     */
    public q.c_2 b(List<b.a.v5.c.a> list) {
        boolean anyTriggered = false;
        for (b.a.v5.c.a entry : list) {
            if (entry.a_5.e()) {
                anyTriggered = true;
                break;
            }
        }
        return anyTriggered ? a.get(q.b_2.class.getName()) : a.get(q.d_2.class.getName());
    }

    public b1() {
        a.put(q.d_2.class.getName(), new q.d_2());
        a.put(q.b_2.class.getName(), new q.b_2());
    }
}
