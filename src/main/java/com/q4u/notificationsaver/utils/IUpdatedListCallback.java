/*
 * Receives the per-package grouped lists that AppList.fetch delivers on the main thread.
 */
package com.q4u.notificationsaver.utils;

import com.q4u.notificationsaver.data.room.entity.ItemEntity;

import java.util.List;

public interface IUpdatedListCallback {

    void onListLoaded(List<List<ItemEntity>> list);
}
