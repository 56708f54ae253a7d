package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.tools.model.ToolItemModel;

class ListItemToolAdapter$HeaderViewHolder {

    TextView text;

    public ListItemToolAdapter$HeaderViewHolder(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    public void bind(ToolItemModel item) {
        // Decided by letterType, unlike getHeaderId, which tests whether letter is empty.
        this.text.setText(item.letterType == 0 ? "#" : item.letter);
    }
}
