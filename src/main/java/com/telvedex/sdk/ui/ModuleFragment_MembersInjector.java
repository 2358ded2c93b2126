/*
 * Fills a ModuleFragment's pdf, realm and analytics fields from three providers. injectMembers
 * asks them in that order and assigns each value through a static setter. The realm manager must
 * be set before the fragment's onCreateView runs its query.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleFragment_MembersInjector implements MembersInjector<ModuleFragment> {
  /**
   * Providers are kept rather than values, so every injection asks each one afresh.
   */
  private final Provider<PdfTemplateManager> pdfManagerProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  public ModuleFragment_MembersInjector(Provider<PdfTemplateManager> pdfManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider) {
    this.pdfManagerProvider = pdfManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(ModuleFragment instance) {
    // One get() per provider per call. An exception from any provider stops the fields after it
    // from being set.
    injectPdfManager(instance, pdfManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

    /**
     * Assigns directly, so ModuleFragment keeps these fields non-private.
     */
    public static void injectPdfManager(ModuleFragment instance, PdfTemplateManager pdfManager) {
        instance.pdfManager = pdfManager;
    }

    public static void injectRealmManager(ModuleFragment instance, RealmManager realmManager) {
        instance.realmManager = realmManager;
    }

    public static void injectAnalyticsManager(ModuleFragment instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
