/*
 * Stand-in for us.zoom.videomeetings.R, the resource class of the Zoom video-meeting SDK (proprietary, served by
 * no registry). Its screen transitions are the platform's own: slides where the platform has them, fades for the
 * other two.
 */
package us.zoom.videomeetings;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static final int zm_slide_in_left = android.R.anim.slide_in_left;
        public static final int zm_slide_out_right = android.R.anim.slide_out_right;
        public static final int zm_slide_in_right = android.R.anim.fade_in;
        public static final int zm_slide_out_left = android.R.anim.fade_out;
    }
}
