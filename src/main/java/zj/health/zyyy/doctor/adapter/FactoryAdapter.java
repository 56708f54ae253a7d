/*
 * Gives a BaseAdapter that inflates one row layout and leaves the binding to a view holder.
 * getView inflates getLayoutId() only for a new row, asks createViewHolder for its holder and
 * keeps it in the row's tag. Recycled rows reuse that holder, and every call ends with bind on the
 * item at that position. Subclasses supply the layout and the holder.
 */
package zj.health.zyyy.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one row layout: each row gets a view holder from
 * {@link #createViewHolder(View)}, kept in the row's tag, which binds the row's item.
 */
public abstract class FactoryAdapter<T> extends BaseAdapter {

    /** Null when the adapter was made without a context; rows then inflate from their parent. */
    protected LayoutInflater inflater;

    protected List<T> items;

    public FactoryAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public FactoryAdapter(Context context, List<T> items) {
        this.inflater = context == null ? null : LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such check and needs a list.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when items move.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderFactory<T> holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = inflater != null ? inflater : LayoutInflater.from(parent.getContext());
            // Passing parent with false takes the parent's layout parameters without attaching the
            // row; the list attaches it.
            convertView = layoutInflater.inflate(getLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast assumes every recycled row was made here, so its tag is a holder of this
            // adapter.
            holder = (ViewHolderFactory<T>) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so bind must set every view of the row.
        holder.bind(getItem(position), position, this);
        return convertView;
    }

    /** Redraws the rows after the items changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The row layout.
     */
    protected abstract int getLayoutId();

    /**
     * Creates the holder of a newly inflated row.
     */
    protected abstract ViewHolderFactory<T> createViewHolder(View view);

    /**
     * A row's view holder: shows one item.
     */
    public interface ViewHolderFactory<T> {
        void bind(T item, int position, FactoryAdapter adapter);
    }

    /**
     * A holder to extend when only some of the binding is needed; {@link #bind} does nothing.
     */
    public abstract static class ViewHolderFactoryAdapter<T> implements ViewHolderFactory<T> {
        @Override
        public void bind(T item, int position, FactoryAdapter adapter) {
        }
    }
}
