/*
 * Feeds a drug's detail rows to MultiTypeFactoryAdapter. The base adapter picks one of two row
 * layouts for each view type and binds each row through a ViewHolder that wraps the row's single
 * TextView.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.drug.model.DetailModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;

/**
 * The rows of a drug's details: view type 0 a section title (plain text), 1 its content (HTML).
 */
public class ListItemDrugDetailAdapter extends MultiTypeFactoryAdapter {

    public ListItemDrugDetailAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // Any view type other than 0 gets the content layout, so only 0 and 1 are expected, which
        // matches the count of 2 above.
        return viewType == 0 ? R.layout.list_item_drug_detail_title : R.layout.list_item_drug_detail_content;
    }

    @Override
    protected MultiTypeViewHolderFactory createViewHolder(View convertView, int viewType) {
        // The cast requires each row layout's root to be a TextView. The holder keeps the view
        // type so that bind knows which text to set.
        return new ViewHolder((TextView) convertView, viewType);
    }

    /**
     * The row is its own text view.
     */
    static class ViewHolder implements MultiTypeViewHolderFactory<DetailModel> {

        final TextView text;
        final int viewType;

        ViewHolder(TextView text, int viewType) {
            this.text = text;
            this.viewType = viewType;
        }

        @Override
        public void bind(DetailModel model, int position, MultiTypeFactoryAdapter adapter) {
            text.setText(viewType == 0 ? model.getHtml() : model.getSpanned());
        }
    }
}
