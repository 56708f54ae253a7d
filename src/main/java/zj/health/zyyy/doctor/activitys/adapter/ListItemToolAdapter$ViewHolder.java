package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.tools.model.ToolItemModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

class ListItemToolAdapter$ViewHolder implements FactoryAdapter.ViewHolderFactory<ToolItemModel> {

    ImageView frontListItemInfo;
    TextView listText;

    public ListItemToolAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    public void bind(ToolItemModel toolItemModel, int i, FactoryAdapter factoryAdapter) {
        // 8 is View.GONE, so the icon is hidden on every bind, whatever a recycled row showed
        // before.
        this.frontListItemInfo.setVisibility(8);
        this.listText.setText(toolItemModel.name);
    }
}
