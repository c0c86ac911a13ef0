/*
 * Defines the view and presenter pair for the per-app notification list. The presenter loads one
 * package's notifications and hands them to the view, passing isAllNotificationsDeleted back
 * unchanged.
 */
package com.q4u.notificationsaver.ui.notification_detail.contracts;

import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;

import java.util.List;

public interface NotificationDetailsContracts {
    interface View extends BaseView{
         void onNotificationsLoaded(List<ItemEntity> data,boolean isAllNotificationsDeleted);
    }
    interface Presenter extends BasePresenter{
         void loadAllNotificationsFor(String packageName,boolean isAllNotificationsDeleted);
    }
}
