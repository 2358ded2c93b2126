/*
 * Builds and keeps the ordered list of tabs (a module key paired with the fragment that shows it)
 * for the current transaction, using module configuration read from Realm. reloadTabs picks which
 * modules become tabs: it follows the transaction's workflow-module list when there is one, and
 * otherwise uses fixed key groups. createFragment picks each tab's fragment class from the key's
 * prefix. PDF tabs start as a ModuleFragment placeholder until the template file is on disk, and
 * Tab.getFragment swaps in the PDF viewer on a later call. The current tab is stored as the
 * transaction's current module key, through TransactionManager.
 */
package com.telvedex.sdk.manager;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.save.SaveMode;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.ui.CompletionFragment;
import com.telvedex.sdk.ui.FormFragment;
import com.telvedex.sdk.ui.MediaFragment;
import com.telvedex.sdk.ui.ModuleFragment;
import com.telvedex.sdk.ui.Record360PdfFragment;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModuleTabManager {

    private RealmManager realmManager;
    private TemplateConfigReader moduleRepository;
    private TransactionManager transactionManager;
    private ArrayList<Tab> tabs = new ArrayList<>();

    public ModuleTabManager(RealmManager realmManager, TemplateConfigReader moduleRepository, TransactionManager transactionManager) {
        this.realmManager = realmManager;
        this.moduleRepository = moduleRepository;
        this.transactionManager = transactionManager;
    }


    /**
     * Chooses the fragment class from the module key's prefix, checked in this order: "M", "LB",
     * "F", "PF", "C", then anything else. For example, "M3" gets a MediaFragment with the key as
     * its module id, "F1" gets a FormFragment with the key as its form id, "LB2" gets a
     * FormFragment with no arguments, and "RC3" falls through to a ModuleFragment.
     */
    private Fragment createFragment(Module module) {
        Fragment fragment;

        if (module.getModuleKey().startsWith("M")) {
            Bundle args = new Bundle();
            args.putString("com.telvedex.ui.module_id", module.getModuleKey());
            fragment = new MediaFragment();
            fragment.setArguments(args);
        } else if (module.getModuleKey().startsWith("LB")) {
            fragment = new FormFragment();
        } else if (module.getModuleKey().startsWith("F")) {
            Bundle args = new Bundle();
            args.putString("com.telvedex.sdk.ui.form_id", module.getModuleKey());
            fragment = new FormFragment();
            fragment.setArguments(args);
        } else if (module.getModuleKey().startsWith("PF")) {
            // A null fragment tells resolvePdfFragment to build from scratch, so the result is
            // either the PDF viewer or a ModuleFragment placeholder.
            fragment = resolvePdfFragment(null, module);
        } else if (module.getModuleKey().startsWith("C")) {
            fragment = new CompletionFragment();
        } else {
            Bundle args = new Bundle();
            args.putString("com.telvedex.ui.module_id", module.getModuleKey());
            fragment = new ModuleFragment();
            fragment.setArguments(args);
        }

        return fragment;

    }

    /**
     * Only acts when there is no fragment yet or the fragment is a ModuleFragment placeholder; any
     * other fragment is returned unchanged. The PDF viewer is built only when the template is
     * marked downloaded, has a local path and the file exists; in every other case a
     * ModuleFragment keyed by the module is returned, so Tab.getFragment can try again later.
     */
    private Fragment resolvePdfFragment(Fragment fragment, Module pdfModule) {
        if (fragment == null || fragment instanceof ModuleFragment) {
            if (pdfModule != null) {
                PdfFormTemplate pdfFormTemplate = moduleRepository.getPdfFormTemplate(pdfModule.getPdfTemplateId());
                if (pdfFormTemplate != null && pdfFormTemplate.isDownloaded() && pdfFormTemplate.getLocalFilePath() != null) {

                    // The viewer is read-only for the document itself: vertical scrolling, fit to
                    // width, undo and redo off, and changes never saved to the file.
                    PdfConfiguration.Builder builder = new PdfConfiguration.Builder();
                    builder.scrollDirection(PageScrollDirection.VERTICAL);
                    builder.fitMode(PageFitMode.FIT_TO_WIDTH);
                    builder.undoEnabled(false);
                    builder.redoEnabled(false);
                    builder.saveMode(SaveMode.NEVER_SAVE);

                    PdfConfiguration config = builder.build();

                    File pdfFile = new File(pdfFormTemplate.getLocalFilePath());
                    if (pdfFile.exists()) {
                        fragment = Record360PdfFragment.newInstance(Uri.fromFile(pdfFile), config, pdfFormTemplate.getContentSignature(), pdfModule.getPdfTemplateId(), pdfModule.getModuleKey());
                    }

                }
            } else {
                timber.log.Timber.w("Error creating fragment: pdf module was null");
            }

            if (fragment == null) {
                Bundle args = new Bundle();
                args.putString("com.telvedex.ui.module_id", pdfModule.getModuleKey());
                fragment = new ModuleFragment();
                fragment.setArguments(args);
            }
        }
        return fragment;
    }

    /**
     * Passes the workflow-module keys as the filter for form type options, or null when the
     * transaction has no workflow modules. An empty list is treated the same as null.
     */
    private RealmList<Option> loadOptions(RealmList<RealmArrayString> transactionTypes, Realm uiRealm) {
        List<String> orderTypeKeys = null;
        if (transactionTypes != null && transactionTypes.size() > 0) {
            orderTypeKeys = new ArrayList<>();
            for (RealmArrayString arrayString : transactionTypes) {
                orderTypeKeys.add(arrayString.getString());
            }
            return moduleRepository.getFormTypeOptions(orderTypeKeys, uiRealm);
        } else {
            return moduleRepository.getFormTypeOptions(null, uiRealm);
        }
    }

    /**
     * Adds at most one tab, for the module with exactly this key. A module is only added when it
     * has a tab bar item and its key matches the check-in's transaction types. Returns whether a
     * tab was added.
     */
    private boolean addModuleTab(String key) {
        boolean addedTabs = false;
        Realm uiRealm = realmManager.openRealm();
        try {
            Module module = moduleRepository.getModule(key, uiRealm);
            if (module != null) {
                if (module.getTabBarItem() != null) {
                    if (moduleRepository.matchesTransactionTypes(module.getModuleKey(), transactionManager.getCheckIn())) {
                        tabs.add(new Tab(module.getModuleKey(), createFragment(module)));
                        addedTabs = true;
                    }
                }
            }
        } finally {
            if (uiRealm != null) {
                uiRealm.close();
            }
        }
        return addedTabs;
    }

    /**
     * Adds a tab for each module returned for this key, using the same tab bar item and
     * transaction type checks as addModuleTab. It also checks the workflow-module list when that
     * list is not empty. Returns true if at least one tab was added, which reloadTabs uses to pick
     * between "C2" and "C4".
     */
    private boolean addModuleTabs(String key) {
        boolean addedTabs = false;
        Realm uiRealm = realmManager.openRealm();
        try {
            RealmResults<Module> modules = moduleRepository.queryModulesByKey(key, uiRealm);
            if (modules != null) {

                // Workflow-module keys from the current transaction; null when there is no
                // transaction.
                RealmList<RealmArrayString> transactionTypes = transactionManager.getTransaction(uiRealm) != null ? transactionManager.getTransaction(uiRealm).getWorkflowModules() : null;
                ArrayList<String> transactionTypeKeys = new ArrayList<>();
                if (transactionTypes != null && transactionTypes.size() > 0) {
                    for (RealmArrayString arrayString : transactionTypes) {
                        transactionTypeKeys.add(arrayString.getString());
                    }
                }

                for (Module module : modules) {
                    if (module.getTabBarItem() != null) {
                        if (moduleRepository.matchesTransactionTypes(module.getModuleKey(), transactionManager.getCheckIn())) {
                            // A non-empty workflow list limits tabs to the modules it names; with
                            // no list, every matching module is shown.
                            if (transactionTypes != null && transactionTypes.size() > 0) {
                                if (transactionTypeKeys.contains(module.getModuleKey())) {
                                    tabs.add(new Tab(module.getModuleKey(), createFragment(module)));
                                    addedTabs = true;
                                }
                            } else {
                                tabs.add(new Tab(module.getModuleKey(), createFragment(module)));
                                addedTabs = true;
                            }
                        }
                    }
                }
            }
        } finally {
            if (uiRealm != null) {
                uiRealm.close();
            }
        }
        return addedTabs;
    }


    // Form modules are skipped when form type options exist
    private boolean shouldShowModule(String rcm, boolean hasOptions) {
        // Examples: "F1" with options gives false, "F1" without options gives true, "PF2", "M1"
        // and "C4" give true, and "LB1" or a null key give false.
        return rcm != null
                && (
                (rcm.startsWith("F") && !hasOptions) || rcm.startsWith("PF") || rcm.startsWith("M") || rcm.startsWith("C"));
    }

    /**
     * Takes a Realm so it can be passed as a Realm transaction callback; it makes the first tab
     * current and does nothing when there are no tabs.
     */
    private void selectFirstModule(Realm realm) {
        if (tabs.isEmpty()) {
            return;
        }
        transactionManager.setModuleKey(tabs.get(0).getModuleKey());
    }

    /**
     * The index must be a valid tab index, otherwise tabs.get throws. Nothing is written when the
     * transaction is missing.
     */
    private void setCurrentModuleKey(int index, Realm realm) {
        Realm uiRealm = realmManager.openRealm();
        try {
            Transaction transaction = transactionManager.getTransaction(uiRealm);
            if (transaction != null) {
                transaction.setCurrentModuleKey(tabs.get(index).getModuleKey());
            }
        } finally {
            if (uiRealm != null) {
                uiRealm.close();
            }
        }
    }

    /**
     * Puts the form module whose key equals formId at position 0 so it opens first. The check
     * against tabs runs again on each match, so even if several modules share the key, only one
     * tab is inserted, and none if a tab with that key already exists.
     */
    public void addModuleFirst(String formId) {
        Realm uiRealm = realmManager.openRealm();
        try {
            RealmResults<Module> formModules = moduleRepository.queryModulesByKey("F", uiRealm);
            if (formModules != null && formModules.size() > 0) {
                for (Module module : formModules) {
                    if (module.getModuleKey().equals(formId)) {
                        boolean includesFormTab = false;
                        for (Tab tab : tabs) {
                            if (tab.getModuleKey().equals(formId)) {
                                includesFormTab = true;
                            }
                        }
                        if (!includesFormTab) {
                            tabs.add(0, new Tab(module.getModuleKey(), createFragment(module)));
                        }
                    }
                }
            }
        } finally {
            if (uiRealm != null) {
                uiRealm.close();
            }
        }
    }

    /**
     * Inner class so it can reach the outer realmManager and resolvePdfFragment. The fragment
     * field can be replaced by getFragment.
     */
    private class Tab {
        private String moduleKey;
        private Fragment fragment;

        Tab(String moduleKey, Fragment fragment) {
            this.moduleKey = moduleKey;
            this.fragment = fragment;
        }

        Fragment getFragment() {
            // While the fragment is still a ModuleFragment, each call looks the module up again
            // and retries resolvePdfFragment. This way a placeholder becomes the PDF viewer once
            // the template file exists.
            if (fragment instanceof ModuleFragment) {
                Realm realm = realmManager.openRealm();
                try {
                    fragment = resolvePdfFragment(fragment, queryModule(realm));
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
            return fragment;
        }

        /**
         * Returns the first Module whose moduleKey matches, or null. The result belongs to the
         * given realm and must be used before that realm is closed.
         */
        Module queryModule(Realm realm) {
            RealmQuery<Module> query = realm.where(Module.class);
            query.equalTo("moduleKey", moduleKey);
            return query.findFirst();
        }

        String getModuleKey() {
            return moduleKey;
        }

    }

    /**
     * Throws when the template is missing or has no modules, so the caller can go back to login.
     * If no current key is stored, it makes the first tab current and returns 0. Otherwise it
     * returns the index of the tab with the stored key, or 0 when no tab has that key.
     */
    public int findCurrentTabIndex() throws IllegalStateException {
        String currentModuleKey = null;
        Realm realm = realmManager.openRealm();
        try {
            Template template = moduleRepository.getTemplate(realm);
            if (template == null || template.getModules() == null || template.getModules().size() == 0) {
                throw new IllegalStateException("Template null or empty on resume.  Return to login.");
            }

            currentModuleKey = transactionManager.getCurrentModuleKey();
            if (currentModuleKey == null || currentModuleKey.isEmpty()) {
                currentModuleKey = null;
                // The key stays null here, so the method returns 0, which matches the tab just
                // selected.
                realm.executeTransaction(ModuleTabManager.this::selectFirstModule);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        if (currentModuleKey != null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (currentModuleKey.equals(tabs.get(i).getModuleKey())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Looks only at the in-memory tab list, with no Realm access; returns -1 when no tab has the
     * key.
     */
    public int indexOfModule(String moduleKey) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).moduleKey.equals(moduleKey)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for an index past the end; a negative index makes tabs.get throw.
     */
    public Fragment getFragment(int tabIndex) {
        if (tabIndex < tabs.size()) {
            return tabs.get(tabIndex).getFragment();
        }
        return null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public String getTabTitle(int tabIndex) {
        Realm realm = realmManager.openRealm();
        try {
            if (tabIndex < tabs.size()) {
                Module module = tabs.get(tabIndex).queryModule(realm);
                if (module != null) {
                    // Tabs are only created for modules with a tab bar item, so the title lookup
                    // relies on that item still being set.
                    return module.getTabBarItem().getTitle();
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * tabs.get throws on an out-of-range index, so the null check only covers a null entry inside
     * the list.
     */
    public String getModuleKeyAt(int index) {
        Tab tab = tabs.get(index);
        if (tab != null) {
            return tabs.get(index).getModuleKey();
        }
        return null;
    }

    /**
     * Rebuilds the tab list from scratch. With workflow modules, tabs follow the list's order,
     * each key added through shouldShowModule and addModuleTab. Without them the order is F (only
     * when there are no form type options), PF, M, then C2. C4 is added only if no C2 tab was
     * added; for example, a template with C4 but no C2 module ends with a C4 tab.
     */
    public void reloadTabs() {
        tabs.clear();

        Realm uiRealm = realmManager.openRealm();
        try {
            RealmList<RealmArrayString> transactionTypes = transactionManager.getTransaction(uiRealm) != null ? transactionManager.getTransaction(uiRealm).getWorkflowModules() : null;
            RealmList<Option> options = loadOptions(transactionTypes, uiRealm);
            boolean hasOptions = options != null && options.size() > 0;

            if (transactionTypes != null && transactionTypes.size() > 0) {
                for (RealmArrayString arrayString : transactionTypes) {
                    String rcm = arrayString.getString();
                    if (shouldShowModule(rcm, hasOptions)) {
                        addModuleTab(rcm);
                    }
                }
            } else {
                if (!hasOptions) {
                    addModuleTabs("F");
                }
                addModuleTabs("PF");
                addModuleTabs("M");
                if (!addModuleTabs("C2")) {
                    addModuleTabs("C4");
                }
            }
        } finally {
            if (uiRealm != null) {
                uiRealm.close();
            }
        }
    }

    public void selectTab(int tabIndex) {
        Realm realm = realmManager.openRealm();
        try {
            // The key is read before the async write starts, so later changes to the tab list do
            // not change which key is stored.
            final String moduleKey = tabs.get(tabIndex).getModuleKey();
            realm.executeTransactionAsync(realm1 -> {
                Transaction transaction = transactionManager.getTransaction(realm1);
                if (transaction != null) {
                    transaction.setCurrentModuleKey(moduleKey);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * When the template has a workflow, that workflow alone decides whether "RC3" is present. Only
     * when there is no workflow are modules queried for "RC3". A missing template gives false.
     */
    public boolean hasRcModule() throws IllegalStateException {
        Realm realm = realmManager.openRealm();
        try {
            Template template = moduleRepository.getTemplate(realm);
            if (template != null) {
                if (template.getWorkflow() != null) {
                    return template.getWorkflow().contains("RC3");
                } else {
                    RealmResults<Module> result = moduleRepository.queryModulesByKey("RC3", realm);
                    if (result != null && result.size() > 0) {
                        return true;
                    }
                }

            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return false;
    }

}
