/*
 * Supplies ProductDetailsActivityPresenter objects to Dagger. The factory keeps providers for a
 * DataManager and a Context, and get resolves both and passes them to the presenter's
 * package-private constructor. create builds the factory from providers, while
 * newProductDetailsActivityPresenter constructs directly from objects the caller already holds.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;

import com.sb.bzzmart.utils.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsActivityPresenter_Factory
    implements Factory<ProductDetailsActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public ProductDetailsActivityPresenter_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDetailsActivityPresenter get() {
    return provideInstance(dataManagerProvider, contextProvider);
  }

  /**
   * A fresh presenter is built on each call and nothing here caches it, so any reuse has to come
   * from how the component scopes the providers.
   */
  public static ProductDetailsActivityPresenter provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new ProductDetailsActivityPresenter(dataManagerProvider.get(), contextProvider.get());
  }

  public static ProductDetailsActivityPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new ProductDetailsActivityPresenter_Factory(dataManagerProvider, contextProvider);
  }

  public static ProductDetailsActivityPresenter newProductDetailsActivityPresenter(
      DataManager dataManager, Context context) {
    return new ProductDetailsActivityPresenter(dataManager, context);
  }
}
