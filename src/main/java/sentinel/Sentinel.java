/*
 * A marker interface whose only implementation is a private-constructor class exposed as instance.
 */
package sentinel;

public interface Sentinel {
    final class SentinelImpl implements Sentinel {
        public static final SentinelImpl instance = new SentinelImpl();
        private SentinelImpl() {}
    }
}
