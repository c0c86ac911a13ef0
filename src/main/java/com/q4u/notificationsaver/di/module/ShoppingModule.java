/*
 * Dagger module for the shopping screen. It exposes the ShoppingContracts.View given at
 * construction and builds a ShoppingPresenter from that view, an IRepository and a Gson.
 */
package com.q4u.notificationsaver.di.module;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.ShoppingContracts;
import com.q4u.notificationsaver.ui.dashboard.presenter.ShoppingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ShoppingModule {
    /**
     * Returned as is by provideShoppingContractsView; a null here makes the matching view factory
     * throw a NullPointerException.
     */
    private final ShoppingContracts.View mView;

    public ShoppingModule(ShoppingContracts.View mView) {
        this.mView = mView;
    }

    @Provides
    ShoppingContracts.View provideShoppingContractsView() {
        return mView;
    }

    @Provides
    ShoppingContracts.Presenter provideShoppingPresenter(ShoppingContracts.View mView, IRepository iRepository, Gson gson) {
        return new ShoppingPresenter(mView, iRepository, gson);
    }
}
