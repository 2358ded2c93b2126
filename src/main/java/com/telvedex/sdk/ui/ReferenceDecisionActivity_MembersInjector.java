/*
 * Lets Dagger fill the dependency fields of ReferenceDecisionActivity. injectMembers does not use
 * the static setters below: it hands the activity to the component held by AppComponentHolder,
 * which decides what gets set. The ten static setters each write one field and nothing else. The
 * class keeps no state and looks the component up on every call, so AppComponentHolder has to hold
 * a component before injectMembers runs.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.AssetManager;
import com.telvedex.sdk.manager.ModuleTabManager;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SessionManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.WorkflowDownloader;

import dagger.MembersInjector;

public final class ReferenceDecisionActivity_MembersInjector implements MembersInjector<ReferenceDecisionActivity> {
  @Override
  public void injectMembers(ReferenceDecisionActivity instance) {
    // The component's injectReferenceDecisionActivity does the work here, so adding a field to the
    // activity needs a change in the component, not in this method.
    AppComponentHolder.getComponent().injectReferenceDecisionActivity(instance);
  }


  /**
   * Each setter stores its argument as given, null included, and checks nothing, so a caller can
   * set one field on its own.
   */
  public static void injectAnalyticsManager(ReferenceDecisionActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAssetManager(ReferenceDecisionActivity instance,
      AssetManager assetManager) {
    instance.assetManager = assetManager;
  }

  public static void injectRealmManager(ReferenceDecisionActivity instance,
      RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectSessionManager(ReferenceDecisionActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSettingsManager(ReferenceDecisionActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * The field name and its type differ here: a WorkflowDownloader is stored in workflowManager.
   */
  public static void injectWorkflowManager(ReferenceDecisionActivity instance,
      WorkflowDownloader workflowManager) {
    instance.workflowManager = workflowManager;
  }

  /**
   * A PdfTemplateManager is stored in pdfManager.
   */
  public static void injectPdfManager(ReferenceDecisionActivity instance,
      PdfTemplateManager pdfManager) {
    instance.pdfManager = pdfManager;
  }

  public static void injectTransactionManager(ReferenceDecisionActivity instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  /**
   * A TemplateConfigReader goes into templateManager and a ModuleTabManager into
   * navigationManager.
   */
  public static void injectTemplateManager(ReferenceDecisionActivity instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectNavigationManager(ReferenceDecisionActivity instance,
      ModuleTabManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
