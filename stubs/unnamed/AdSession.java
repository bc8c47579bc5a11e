// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

public class AdSession {
}
