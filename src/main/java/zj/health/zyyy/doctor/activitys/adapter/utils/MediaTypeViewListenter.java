/*
 * Gives MediaFactoryAdapter rows their voice address in addition to a view type.
 */
package zj.health.zyyy.doctor.activitys.adapter.utils;

import zj.health.zyyy.doctor.adapter.MultiTypeViewTypeListener;

/**
 * An item of a MediaFactoryAdapter: its view type, and its content, which for a voice row is the
 * address of the voice file.
 */
public interface MediaTypeViewListenter extends MultiTypeViewTypeListener {

    /**
     * May be null; a row whose content is null ignores taps.
     */
    String getContent();
}
