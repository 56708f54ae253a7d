package zj.health.zyyy.doctor.activitys.patient;

/**
 * Handles clicks on the submit button. Every tap goes to submit(), which drops taps within one
 * second.
 */
class PatientFullCheckJcDetailActivity$$ViewInjector$1 implements android.view.View.OnClickListener {
    private final zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity activity;


    PatientFullCheckJcDetailActivity$$ViewInjector$1(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.submit();
    }
}
