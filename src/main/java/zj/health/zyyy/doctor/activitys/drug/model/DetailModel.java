/*
 * Holds one row of the drug detail list: its HTML text, the view type an adapter reads through
 * getViewType, and a cached Spanned form of that HTML.
 */
package zj.health.zyyy.doctor.activitys.drug.model;

import android.text.Html;
import android.text.Spanned;

import zj.health.zyyy.doctor.adapter.MultiTypeViewTypeListener;

public class DetailModel implements MultiTypeViewTypeListener {
    public String html;
    public int viewType;
    public int level;

    public Spanned spanned;

    public Spanned getSpanned() {
        // The HTML is parsed only on the first call and the result is cached. Setting html
        // afterwards does not rebuild spanned.
        if (spanned == null) {
            spanned = Html.fromHtml(html);
        }
        return spanned;
    }

    public String getHtml() {
        return html;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
