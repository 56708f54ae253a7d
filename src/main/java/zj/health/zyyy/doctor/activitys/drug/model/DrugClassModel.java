/*
 * Holds one drug list row, read from a JSON object by its constructor.
 */
package zj.health.zyyy.doctor.activitys.drug.model;

import org.json.JSONObject;

/**
 * One row of the drug lists: a drug class, a sub-class or a drug, by id and name.
 */
public class DrugClassModel {

    public long id;
    public String name;

    /**
     * Reads "id" and "name"; an absent name gives an empty text.
     */
    public DrugClassModel(JSONObject json) {
        // An absent or non-numeric id gives 0.
        id = json.optLong("id");
        name = json.optString("name");
    }
}
