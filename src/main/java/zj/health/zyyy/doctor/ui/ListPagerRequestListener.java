/*
 * Declares the three calls that start, extend and bound a paged load.
 */
package zj.health.zyyy.doctor.ui;

/**
 * A task as the screens and list fragments drive it: start (or reload from the first page), load
 * the next page, and whether there is one.
 */
public interface ListPagerRequestListener<T, R> {

    void request();

    void requestNext();

    boolean hasMore();
}
