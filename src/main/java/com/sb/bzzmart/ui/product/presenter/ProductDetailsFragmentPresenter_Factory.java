/*
 * Hands Dagger new ProductDetailsFragmentPresenter instances by resolving its two stored
 * providers, one for DataManager and one for Context, on every get. The presenter's constructor
 * also builds its image adapter, so each instance comes with its own adapter.
 * newProductDetailsFragmentPresenter does the same from objects already in hand, and create wraps
 * a pair of providers into a factory.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;

import com.sb.bzzmart.utils.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsFragmentPresenter_Factory
    implements Factory<ProductDetailsFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public ProductDetailsFragmentPresenter_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDetailsFragmentPresenter get() {
    return provideInstance(dataManagerProvider, contextProvider);
  }

  public static ProductDetailsFragmentPresenter provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    // The provider order matches the constructor: the data source first, then the Context.
    return new ProductDetailsFragmentPresenter(dataManagerProvider.get(), contextProvider.get());
  }

  public static ProductDetailsFragmentPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new ProductDetailsFragmentPresenter_Factory(dataManagerProvider, contextProvider);
  }

  public static ProductDetailsFragmentPresenter newProductDetailsFragmentPresenter(
      DataManager dataManager, Context context) {
    return new ProductDetailsFragmentPresenter(dataManager, context);
  }
}
