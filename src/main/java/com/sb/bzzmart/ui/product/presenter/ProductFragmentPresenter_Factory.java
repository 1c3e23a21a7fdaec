/*
 * Produces ProductFragmentPresenter instances for Dagger from a stored DataManager provider and
 * Context provider. get delegates to provideInstance, which resolves both providers on each call.
 * create builds the factory itself, and newProductFragmentPresenter calls the constructor straight
 * from supplied objects.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;

import com.sb.bzzmart.utils.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductFragmentPresenter_Factory
    implements Factory<ProductFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public ProductFragmentPresenter_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductFragmentPresenter get() {
    return provideInstance(dataManagerProvider, contextProvider);
  }

  public static ProductFragmentPresenter provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    // No instance is reused between calls, so every get yields a new presenter with whatever the
    // providers return at that moment.
    return new ProductFragmentPresenter(dataManagerProvider.get(), contextProvider.get());
  }

  public static ProductFragmentPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new ProductFragmentPresenter_Factory(dataManagerProvider, contextProvider);
  }

  public static ProductFragmentPresenter newProductFragmentPresenter(
      DataManager dataManager, Context context) {
    return new ProductFragmentPresenter(dataManager, context);
  }
}
