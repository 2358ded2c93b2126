package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvedex.backend.Backend;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.manager.WorkflowDownloader;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starting an inspection: reference number, asset lookup, the decision screen's choice, the workflow download. */
@RunWith(RobolectricTestRunner.class)
public class InspectionStartTest {

    private Backend backend;
    private ReferenceCaptureActivity capture;

    @Before
    public void start() throws Exception {
        backend = Screens.startBackend();
        Intent homeIntent = Screens.signIn("ann@harbor.example", "harbor-ann-1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        Screens.dialog(); // the workflow's forced upload mode
        home.findViewById(ViewIdResources.main_card_view).performClick();
        capture = Robolectric.buildActivity(ReferenceCaptureActivity.class,
                Screens.nextStarted(home, ReferenceCaptureActivity.class)).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Types the reference number, taps Continue and picks the first choice of the decision screen. */
    private ReferenceDecisionActivity typeAndDecide(String referenceNumber) {
        ((TextView) capture.findViewById(ViewIdResources.reference_id)).setText(referenceNumber);
        capture.findViewById(ViewIdResources.continue_button).performClick();
        ReferenceDecisionActivity decision = Robolectric.buildActivity(ReferenceDecisionActivity.class,
                Screens.nextStarted(capture, ReferenceDecisionActivity.class)).setup().get();
        RecyclerView choices = decision.findViewById(ViewIdResources.choice_view);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        assertEquals("Check Out", ((TextView) choices.getChildAt(0).findViewById(ViewIdResources.choice_title)).getText().toString());
        choices.getChildAt(0).performClick();
        decision.findViewById(ViewIdResources.continue_button).performClick();
        Screens.nextStarted(decision, TransactionActivity.class);
        return decision;
    }

    @Test
    public void knownReferenceNumberStartsAnInspectionWithTheAssetsData() {
        ReferenceDecisionActivity decision = typeAndDecide("TRK-1001");
        try (Realm realm = decision.realmManager.openRealm()) {
            Transaction transaction = decision.transactionManager.getTransaction(realm);
            assertNotNull(transaction);
            assertEquals("TRK-1001", transaction.getReferenceNumber());
            assertEquals("1001", transaction.getAssetId());
            assertEquals("check_out", transaction.getFormKey());
        }
    }

    @Test
    public void emptyReferenceNumberCannotContinueAndAnUnknownOneCreatesTheUnit() {
        TextView reference = capture.findViewById(ViewIdResources.reference_id);
        reference.setText("  ");
        assertFalse(capture.findViewById(ViewIdResources.continue_button).isEnabled());

        ReferenceDecisionActivity decision = typeAndDecide("NEW-7");
        try (Realm realm = decision.realmManager.openRealm()) {
            Transaction transaction = decision.transactionManager.getTransaction(realm);
            assertEquals("NEW-7", transaction.getReferenceNumber());
            assertNotNull(transaction.getAssetId());
        }
    }

    @Test
    public void workflowDownloadSwitchesTheTemplateOrShowsItsError() {
        WorkflowDownloader workflows = capture.workflowManager;
        workflows.download("99");
        assertEquals(capture.getString(StringResources.workflow_download_error_message), Screens.dialogMessage());

        try (Realm realm = capture.realmManager.openRealm()) {
            realm.executeTransaction(r -> capture.realmManager.getCurrentUser(r).setWorkflowId("20"));
        }
        ((TextView) capture.findViewById(ViewIdResources.reference_id)).setText("TRK-1002");
        workflows.download("21");
        // The downloaded workflow is made active, the one it replaces is kept to switch back to.
        Screens.waitFor(() -> workflows.getWorkflowId() != null);
        assertEquals("20", workflows.getWorkflowId());
        assertNotNull(workflows.getTemplate());
        try (Realm realm = capture.realmManager.openRealm()) {
            assertEquals("21", capture.realmManager.getCurrentUser(realm).getWorkflowId());
        }
    }
}
