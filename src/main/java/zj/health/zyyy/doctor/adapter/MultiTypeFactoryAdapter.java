/*
 * Backs a list whose rows can have different layouts. Each item reports its own view type, a
 * subclass maps that type to a layout and a view holder, and getView reuses recycled rows through
 * the holder kept in the view's tag. Every element of items must implement
 * MultiTypeViewTypeListener, or getItemAt and getItemViewType throw ClassCastException.
 */
package zj.health.zyyy.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeFactoryAdapter extends BaseAdapter {

    /**
     * Callers may replace or edit this list directly. After a change, notifyDataSetChanged must be
     * called for the list to redraw.
     */
    public List items;

    protected final LayoutInflater inflater;

    public MultiTypeFactoryAdapter(Context context) {
        this(context, new ArrayList());
    }

    public MultiTypeFactoryAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public MultiTypeViewTypeListener getItemAt(int position) {
        return (MultiTypeViewTypeListener) items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // For ContactDB items this is 0 when selected is 0 and 1 otherwise.
        MultiTypeViewTypeListener typeItem = (MultiTypeViewTypeListener) items.get(position);
        return typeItem.getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiTypeViewHolderFactory viewHolder;

        int viewType = getItemViewType(position);

        // A new row is inflated without attaching it to parent and gets its holder as tag. A
        // recycled row reuses that tag, so every row returned here carries a holder set in this
        // branch.
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutRes(viewType), parent, false);
            viewHolder = createViewHolder(convertView, viewType);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MultiTypeViewHolderFactory) convertView.getTag();
        }
        // bind runs for new and recycled rows alike, so it must overwrite everything the previous
        // item set.
        viewHolder.bind(getItemAt(position), position,this);
        return convertView;
    }

    /**
     * 获取不同类型的布局
     * 
     * @param viewType
     *            布局类型
     * @return 加载布局需要用到的R.xxx
     */
    protected abstract int getLayoutRes(int viewType);

    /**
     * 创建ViewHolder
     * 
     * @param convertView
     *            FindViewById的布局
     * @param viewType
     *            该布局类型
     * @return 返回创建好的ViewHolder
     */
    protected abstract MultiTypeViewHolderFactory createViewHolder(View convertView, int viewType);

    /**
     * A row's view holder: shows one item.
     */
    public interface MultiTypeViewHolderFactory<T> {
        void bind(T item, int position, MultiTypeFactoryAdapter adapter);
    }


}
