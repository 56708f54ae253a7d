package zj.health.zyyy.doctor.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.adapter.MultiTypeViewTypeListener;

/**联系人搜索列表item实体*/
public class ListItemSearchUserModel implements MultiTypeViewTypeListener {
    
    public long id;
    public String name;         //名字
    public String state;
    public String userLinkId;
    public String relationId;   //关联关系的id
    public String idText;
    
    /**列表项的view类型*/
    public int viewType;
    
    /**
     * Fields stay null or 0, and viewType starts at 0 with either constructor, so callers set it
     * themselves.
     */
    public ListItemSearchUserModel() {
    }
    
    public ListItemSearchUserModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        state = json.optString("state");
        userLinkId = json.optString("userLinkId");
        relationId = json.optString("relationId");
        // The doctor's id as text: what a row in state "0" posts to be added.
        idText = json.optString("id");
    }

    @Override
    public int getViewType() {
        return viewType;
    }
    
}
