/*
 * Lists ToolItemModel rows under sticky headers, grouped by the first character of each item's
 * letter, with '#' for an empty letter. buildIndex records where each group starts so that
 * getPositionForSection can jump to it. The constructor builds this index once, and
 * notifyDataSetChanged rebuilds it after each refresh while flat is false.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.zyyy.doctor.activitys.tools.model.ToolItemModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemToolAdapter extends FactoryAdapter  implements StickyListHeadersAdapter {

    /**
     * When true, every row gets header id 0 and so shares one header, and notifyDataSetChanged
     * leaves sectionIndex as it was.
     */
    private boolean flat;

    private HashMap sectionIndex = new HashMap();

    public ListItemToolAdapter(Context context, List<ToolItemModel> list) {
        super(context, list);
        buildIndex();
    }


    public int getPositionForSection(CharSequence section) {
        Integer i = (Integer)sectionIndex.get(section.toString());
        // A section with no entry gives position 0, the first row.
        return i == null ? 0 : i;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // sectionIndex is built in the constructor and rebuilt here, after the base refresh.
        if(!flat) {
            buildIndex();
        }
    }

    // Maps each section letter to the position of its first item.
    private void buildIndex() {
        // Starting from 0 makes the first row open a section. A new entry is made only when the
        // character differs from the previous row's, so rows must be sorted by letter. For letters
        // "A", "A", "B" and "" the index is A→0, B→2 and #→3. For "A", "B", "A", put overwrites
        // the first entry and maps A to 2.
        char lastCh = 0;

        sectionIndex.clear();

        final int len = getCount();
        for (int i = 0; i < len; i++) {
            final ToolItemModel item = (ToolItemModel) getItem(i);

            char ch = TextUtils.isEmpty(item.letter) ? '#' : item.letter.charAt(0);
            if(ch != lastCh) {
                sectionIndex.put(String.valueOf(ch), i);
                lastCh = ch;
            }
        }
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder holder;
        if(view == null) {
            // Inflating with viewGroup and false takes layout params from the parent without
            // attaching the view. A recycled view reuses the holder stored in its tag.
            view = inflater.inflate(2130903182, viewGroup, false);
            holder = new HeaderViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        holder.bind((ToolItemModel) getItem(i));

        return view;
    }

    @Override
    public long getHeaderId(int i) {
        if(!flat) {
            ToolItemModel model = (ToolItemModel) getItem(i);
            // The char widens to long, so a letter starting with "A" gives 65 and an empty letter
            // gives 35, the code of '#'.
            return TextUtils.isEmpty(model.letter) ? '#' : model.letter.charAt(0);
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2130903181;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ToolItemModel> {

        ImageView frontListItemInfo;
        TextView listText;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bind(ToolItemModel toolItemModel, int i, FactoryAdapter factoryAdapter) {
            // The icon is hidden on every bind, so it stays hidden whatever a recycled row showed
            // before.
            this.frontListItemInfo.setVisibility(View.GONE);
            this.listText.setText(toolItemModel.name);
        }
    }

    static class HeaderViewHolder {

        TextView text;

        public HeaderViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }

        public void bind(ToolItemModel item) {
            // The header text follows letterType, not letter: letterType 0 shows "#", and any
            // other value shows the item's whole letter string.
            this.text.setText(item.letterType == 0 ? "#" : item.letter);
        }
    }
}
