package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import zj.health.zyyy.doctor.BK;
import zj.health.zyyy.doctor.activitys.tools.model.ToolItemModel;

class ListItemToolAdapter$HeaderViewHolder {

    TextView text;

    public ListItemToolAdapter$HeaderViewHolder(View itemView) {
        BK.inject(this, itemView);
    }

    public void bind(ToolItemModel item) {
        // Decided by letterType, unlike getHeaderId, which tests whether letter is empty.
        this.text.setText(item.letterType == 0 ? "#" : item.letter);
    }
}
