/*
 * Supplies SearchPresenter instances to Dagger by resolving a DataManager provider and a Context
 * provider on every get. create wraps a provider pair into this factory, and newSearchPresenter
 * builds a presenter straight from objects the caller already has.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;

import com.sb.bzzmart.utils.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public SearchPresenter_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(dataManagerProvider, contextProvider);
  }

  public static SearchPresenter provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    // Each call asks both providers anew, so a new presenter results every time.
    return new SearchPresenter(dataManagerProvider.get(), contextProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new SearchPresenter_Factory(dataManagerProvider, contextProvider);
  }

  public static SearchPresenter newSearchPresenter(DataManager dataManager, Context context) {
    return new SearchPresenter(dataManager, context);
  }
}
