/*
 * Holds one node of the lock grid as a fixed column, row and grid side. It gives the node's
 * row-by-row number, compares and hashes by all three values, and travels in a Parcel as three
 * ints.
 */
package zj.health.zyyy.doctor.activitys.patient.lockView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One node of the lock grid: its column x and row y on a grid of gridLength by gridLength. Nodes
 * are numbered row by row from 0 (0 to 8 on a 3x3 grid). Two points are equal when they name the
 * same node.
 */
public class Point implements Parcelable {

    public final int x;

    public final int y;

    public final int gridLength;

    public Point(int x, int y, int gridLength) {
        this.x = x;
        this.y = y;
        this.gridLength = gridLength;
    }

    /** The node's number in the grid, the digit the stored pattern is made of. */
    public int getIndex() {
        // Example on a 3x3 grid: x 2 and y 1 give 1 * 3 + 2 = 5.
        return y * gridLength + x;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Point)) {
            return false;
        }
        Point other = (Point) o;
        return x == other.x && y == other.y && gridLength == other.gridLength;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal points hash alike. For x 2, y 1 and side
        // 3 it gives (3 * 31 + 1) * 31 + 2 = 2916.
        return (gridLength * 31 + y) * 31 + x;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(x);
        out.writeInt(y);
        out.writeInt(gridLength);
    }

    public static final Parcelable.Creator<Point> CREATOR = new Parcelable.Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the three reads match the write order
            // x, y, gridLength. Changing either order would swap the fields.
            return new Point(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
