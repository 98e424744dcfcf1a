/*
 * Getter and setter pairs for an int usage tick and refresh tick.
 */
package wellevo.brute_force_culling_revived.util;

public interface UsageStamp {
	int bfr$usageStamp();

	void bfr$usageStamp(int tick);

	int bfr$refreshStamp();

	void bfr$refreshStamp(int tick);
}
