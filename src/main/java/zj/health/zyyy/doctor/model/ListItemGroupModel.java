/*
 * Holds one group row read from JSON. A missing id or count gives 0, and a missing name gives an
 * empty string.
 */
package zj.health.zyyy.doctor.model;

import org.json.JSONObject;

/**讨论组/通知组列表item*/
public class ListItemGroupModel {

    public long id;
    public String name;         //组名
    public int count;           //成员人数

    public ListItemGroupModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        count = json.optInt("count");
    }

}
