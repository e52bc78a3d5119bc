/*
 * Stand-in for the colour-picker library's listener.
 */
package yuku.ambilwarna;

public interface h {
	/** The colour the user picked. */
	void a(int colour);
}
