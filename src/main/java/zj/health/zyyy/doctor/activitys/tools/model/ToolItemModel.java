/*
 * Holds the name, group letter and target screen of one calculator row, with letterType worked out
 * from the letter.
 */
package zj.health.zyyy.doctor.activitys.tools.model;

import android.app.Activity;

/**
 * One row of the tool list: the tool's name, the letter it is grouped under and the screen it
 * opens. The header shows "#" when letterType is 0, else the letter.
 */
public class ToolItemModel {

    public String name;
    public String letter;
    public int letterType;
    public Class<? extends Activity> target;

    public ToolItemModel(String name, String letter, Class<? extends Activity> target) {
        this.name = name;
        this.letter = letter;
        // "X" gives 1, while null or "" gives 0.
        this.letterType = letter == null || letter.length() == 0 ? 0 : 1;
        this.target = target;
    }
}
