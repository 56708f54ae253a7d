/*
 * Holds the settings for making a pattern: the grid side, default 3, and the fewest and most
 * nodes, default 4 and 5. Each value has a setter only.
 */
package zj.health.zyyy.doctor.activitys.patient.lockView;

/**
 * The bounds a pattern is made within: the side of the grid and the fewest and most nodes.
 */
public class PatternGenerator {

    private int gridLength = 3;

    private int minNodes = 4;

    private int maxNodes = 5;

    public void setGridLength(int gridLength) {
        this.gridLength = gridLength;
    }

    public void setMinNodes(int minNodes) {
        this.minNodes = minNodes;
    }

    public void setMaxNodes(int maxNodes) {
        this.maxNodes = maxNodes;
    }
}
