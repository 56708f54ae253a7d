package zj.health.zyyy.doctor;

/**
 * One home pager slot. A non-empty imageUrl wins over imageResource when the page is built.
 */
public class HomePagerAdapter$HomePagerItem {
    public String     title;
	public String     articleUrl;
	public String     imageUrl;
    public int        imageResource;
}
