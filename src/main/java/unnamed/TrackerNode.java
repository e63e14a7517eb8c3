package unnamed;

/**
 * state 0 is idle, 1 tracks changes as dirty, 2 is active. changeCount counts notifyChanged calls.
 */
public class TrackerNode {
    public int state = 0;
    public boolean dirty = false;
    public int changeCount = 0;

    public void reset() {
        state = 0;
        dirty = false;
    }

    public void markDirty() {
        dirty = true;
    }

    public void notifyChanged() {
        changeCount++;
    }
}
