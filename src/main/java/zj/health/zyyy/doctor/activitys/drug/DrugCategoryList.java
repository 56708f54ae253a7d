/*
 * Hosts the drug lists in one container. onCreate adds the first list, and every tap or search
 * goes through showFragment, which replaces the shown list and records the old one on the back
 * stack. The fragments reach this activity by casting getActivity(), so they work only inside it.
 */
package zj.health.zyyy.doctor.activitys.drug;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.base.BaseFragmentActivity;

/**
 * The drug handbook. It starts with the top drug classes; a tapped class opens its sub-classes or
 * drugs, a drug its details, and the search key of the search box lists the drugs found. Back
 * returns to the list shown before.
 */
public class DrugCategoryList extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_category_list);
        new HeaderView(this).setTitleResource(R.string.drug_title);
        new CustomSearchView(this).setHint(R.string.drug_search_hint).setOnSearchListener(this);

        // After recreation the fragment manager brings the shown fragments back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, new DrugFirstClassListFragment())
                    .commit();
        }
    }

    /**
     * Shows the fragment in place of the current one; Back returns to the current one.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSearch(String query) {
        // Each search pushes a new result list, so Back steps through earlier searches before it
        // reaches the classes.
        showFragment(DrugSearchListFragment.newInstance(query));
    }

    @Override
    public boolean onSearchTextChange(String text) {
        // Typing alone triggers nothing; only the search key opens a result list.
        return false;
    }
}
