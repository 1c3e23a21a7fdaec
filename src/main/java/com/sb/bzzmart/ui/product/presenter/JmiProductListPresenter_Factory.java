/*
 * Builds JmiProductListPresenter instances for Dagger by taking a DataManager and a Context from
 * the two stored providers each time get is called. create wraps a pair of providers in this
 * factory. provideInstance resolves them and calls the constructor. newJmiProductListPresenter
 * skips the providers when the caller already holds both objects.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;

import com.sb.bzzmart.utils.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JmiProductListPresenter_Factory implements Factory<JmiProductListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public JmiProductListPresenter_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JmiProductListPresenter get() {
    return provideInstance(dataManagerProvider, contextProvider);
  }

  /**
   * Each call asks both providers again, so whether two presenters share a DataManager depends on
   * how that provider is scoped.
   */
  public static JmiProductListPresenter provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new JmiProductListPresenter(dataManagerProvider.get(), contextProvider.get());
  }

  public static JmiProductListPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new JmiProductListPresenter_Factory(dataManagerProvider, contextProvider);
  }

  public static JmiProductListPresenter newJmiProductListPresenter(
      DataManager dataManager, Context context) {
    return new JmiProductListPresenter(dataManager, context);
  }
}
