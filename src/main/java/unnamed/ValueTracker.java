/*
 * Keeps a float level on top of TrackerNode's state and sets it back to zero whenever the node
 * resets.
 */
package unnamed;

public class ValueTracker
extends TrackerNode {
    public float level = 0.0f;

    @Override
    public void reset() {
        super.reset();
        this.level = 0.0f;
    }

    public void activate() {
        this.state = 2;
    }

    public void setLevel(int newLevel) {
        // State 0 forces the update even for an equal level; markDirty runs only in state 1.
        if (this.state == 0 || this.level != newLevel) {
            this.level = newLevel;
            if (this.state == 1) {
                markDirty();
            }
            this.notifyChanged();
        }
    }
}
