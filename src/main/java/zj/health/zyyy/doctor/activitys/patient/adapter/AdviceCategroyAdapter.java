/*
 * Supplies a view pager with five pages, each a PatientAdviceListFragment for the same patient
 * made through newInstance with a different pair of string codes, and names each page from the
 * titles array. The pager asks getCount for the page total, then calls getItem and getPageTitle
 * for each position.
 */
package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import zj.health.zyyy.doctor.activitys.patient.PatientAdviceListFragment;

public class AdviceCategroyAdapter extends FragmentPagerAdapter
{
    private final String patientId;
    private final String[] titles;

    /**
     * Rejects a null or empty titles array; since getPageTitle indexes it by position and
     * positions run from 0 to 4, it needs five entries to title every page.
     */
    public AdviceCategroyAdapter(FragmentManager fm, String[] _titles, String _patientId) {
        super(fm);
        if(_titles == null || _titles.length == 0)
            throw new RuntimeException("titles can not null and lenght can not 0");
        this.titles = _titles;
        this.patientId = _patientId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Pages 0 to 2 pass first code "1" with second codes "0", "1" and "2"; pages 3 and 4 pass
        // "2" with "0" and "1". Any other position leaves the result null.
        switch (position){
            case 0:
                fragment = new PatientAdviceListFragment();
                fragment = PatientAdviceListFragment.newInstance(patientId,"1","0");
                break;
            case 1:
                fragment = new PatientAdviceListFragment();
                fragment = PatientAdviceListFragment.newInstance(patientId,"1","1");
                break;
            case 2:
                fragment = new PatientAdviceListFragment();
                fragment = PatientAdviceListFragment.newInstance(patientId,"1","2");
                break;
            case 3:
                fragment = new PatientAdviceListFragment();
                fragment = PatientAdviceListFragment.newInstance(patientId,"2","0");
                break;
            case 4:
                fragment = new PatientAdviceListFragment();
                fragment = PatientAdviceListFragment.newInstance(patientId,"2","1");
                break;
        }
        return  fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
