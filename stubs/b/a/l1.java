// Stand-in for the OneSignal SDK's in-app message lifecycle handler (not served by any registry here).
package b.a;

public class l1 {
}
