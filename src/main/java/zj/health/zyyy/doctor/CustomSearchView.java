/*
 * Binds an activity's title-bar search box to a list Filter and an optional listener. The
 * constructor hooks itself up as the box's text watcher and editor-action listener. After that,
 * each text change goes through afterTextChanged: the listener may take the text, and otherwise it
 * reaches the Filter. The keyboard's search key goes through onEditorAction to onSearch. Setters
 * may be called in any order after construction, because filter, filterMode and listener are only
 * read when an event arrives.
 */
package zj.health.zyyy.doctor;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

/**
 * Wraps the title-bar search box (R.id.title_search) of one activity, like HeaderView wraps the
 * header. Typing filters the list through the set Filter; the keyboard's search key hands the
 * query to the listener. Every setter returns this, so calls can be chained.
 */
public class CustomSearchView implements TextWatcher, TextView.OnEditorActionListener {

    private final EditText searchInput;
    private Filter filter;
    private boolean filterMode;
    private OnSearchListener onSearchListener;

    /**
     * The activity's content view must already be set and hold the search box.
     */
    public CustomSearchView(Activity activity) {
        // The cast and the calls below throw if the layout has no title_search view.
        searchInput = (EditText) activity.findViewById(R.id.title_search);
        searchInput.setSingleLine(true);
        // Single-line input together with IME_ACTION_SEARCH makes the keyboard show a search key,
        // whose press arrives in onEditorAction.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(this);
    }

    /**
     * Whether the box takes input; a box that is not searchable stays shown but disabled.
     */
    public CustomSearchView setSearchable(boolean searchable) {
        searchInput.setEnabled(searchable);
        return this;
    }

    public CustomSearchView setHint(int resId) {
        searchInput.setHint(resId);
        return this;
    }

    public CustomSearchView setHint(String hint) {
        searchInput.setHint(hint);
        return this;
    }

    /**
     * The filter that the typed text is passed to, usually the list adapter's getFilter().
     */
    public CustomSearchView setFilter(Filter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * In filter mode the box only filters the list; the search key does not call onSearch.
     */
    public CustomSearchView setFilterMode(boolean filterMode) {
        this.filterMode = filterMode;
        return this;
    }

    /**
     * Iconified hides the box; not iconified shows it and gives it the focus.
     */
    public CustomSearchView setIconified(boolean iconified) {
        searchInput.setVisibility(iconified ? View.GONE : View.VISIBLE);
        if (!iconified) {
            searchInput.requestFocus();
        }
        return this;
    }

    public CustomSearchView setOnSearchListener(OnSearchListener listener) {
        this.onSearchListener = listener;
        return this;
    }

    /**
     * Both of these TextWatcher callbacks are empty; all the work is done in afterTextChanged,
     * once the text is final.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // With no listener the text is always filtered. With a listener, its answer decides: if
        // onSearchTextChange("ab") returns false, the Filter never sees "ab".
        boolean doFilter = onSearchListener == null || onSearchListener.onSearchTextChange(text);
        // A null filter means typing only reaches the listener.
        if (doFilter && filter != null) {
            filter.filter(text);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the key to the system's default handling, so in filter mode or
        // without a listener the search key does nothing here.
        if (filterMode || onSearchListener == null) {
            return false;
        }
        // v is the search box itself, so this is the full current query, not just the last change.
        onSearchListener.onSearch(v.getText().toString());
        return true;
    }

    /**
     * Told what the user types and searches for.
     */
    public interface OnSearchListener {

        /** The query submitted with the keyboard's search key. */
        void onSearch(String query);

        /**
         * Called on every change of the text. Returns true to let the view filter the list with
         * the set Filter, false when the listener has dealt with the text itself.
         */
        boolean onSearchTextChange(String text);
    }
}
