/*
 * Covers sign-in, re-login after the session ends, and forgot-password, against a backend started
 * from the seed file before each test and stopped after it. Tests type credentials through the
 * Screens helpers, click, and then either wait for the next activity started or read the message
 * of the next dialog. Screens forgets each dialog it returns, so every read waits for a new one.
 * Outcomes are checked through enabled buttons, TextInputLayout errors and dialog texts, and
 * through Realm via the activity's RealmManager.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.telvedex.backend.Backend;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.model.User;

import io.realm.Realm;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in and forgot-password screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signInStoresUserAndTemplateAndOpensHome() {
        SignInActivity signIn = Screens.typeCredentials("ann@harbor.example", "harbor-ann-1");
        // With both fields filled in, the button is already enabled before any click.
        assertTrue(signIn.findViewById(ViewIdResources.button_signin).isEnabled());
        signIn.findViewById(ViewIdResources.button_signin).performClick();
        // Blocks until Home is started, by which point the user and template are expected in
        // Realm.
        Screens.nextStarted(signIn, HomeActivity.class);

        try (Realm realm = signIn.realmManager.openRealm()) {
            User user = signIn.realmManager.getCurrentUser(realm);
            assertEquals("Ann Lee", user.getUsername());
            // The seeded user belongs to workflow "21", whose template carries 10 modules.
            assertEquals("21", user.getWorkflowId());
            assertNotNull(user.getTemplate());
            assertEquals(10, user.getTemplate().getModules().size());
        }
    }

    /** Signed in on the sign-in screen, the session ends inside an inspection: the re-login dialog refuses a wrong password and takes the right one. */
    @Test
    public void reLoginAfterTheSessionEndsTakesTheRightPasswordOnly() {
        // Home is built from the exact intent that the sign-in screen started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.signIn("bo@harbor.example", "harbor-bo-1")).setup().get();
        Screens.dialog(); // the workflow's forced upload mode
        try (Realm realm = home.realmManager.openRealm()) {
            // A transaction under workflow "21" gives the inspection screen something to be
            // inside.
            home.transactionManager.createTransaction("TRK-1002", false, false, "F1", null, realm, "21", null);
        }
        // Opening the inspection screen puts the session's end inside an inspection, as the test's
        // description requires.
        Robolectric.buildActivity(TransactionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(9)); // past the workflow's 8-hour session
        // After nine idle hours the next dialog is the re-login prompt.
        Dialog login = Screens.dialog();
        TextView password = login.findViewById(ViewIdResources.password_text);
        View button = login.findViewById(ViewIdResources.login_button);
        // This password is valid for a different seeded user, but is refused for the one signed
        // in.
        password.setText("harbor-ann-1");
        Screens.tap(button);
        TextInputLayout layout = login.findViewById(ViewIdResources.password_layout);
        // The error is set only after the backend answers on another thread, so the test waits for
        // it.
        Screens.waitFor(() -> layout.getError() != null);
        assertEquals(home.getString(StringResources.validation_error_invalid_password), layout.getError().toString());

        password.setText("harbor-bo-1");
        Screens.tap(button);
        // The right password dismisses the dialog; nothing else is asserted.
        Screens.waitFor(() -> !login.isShowing());
    }

    @Test
    public void emptyPasswordKeepsSignInDisabled() {
        // Typing a password and then clearing it sends the field through a change to empty, which
        // is when the error appears.
        SignInActivity signIn = Screens.typeCredentials("ann@harbor.example", "x");
        ((TextView) signIn.findViewById(ViewIdResources.edit_password_text)).setText("");
        assertFalse(signIn.findViewById(ViewIdResources.button_signin).isEnabled());
        assertEquals(signIn.getString(StringResources.password_required_error),
                ((TextInputLayout) signIn.findViewById(ViewIdResources.edit_password_layout)).getError().toString());
    }

    @Test
    public void refusedSignInsShowTheirMessage() {
        // A wrong password for a known user must give the invalid-login message.
        SignInActivity wrong = Screens.typeCredentials("ann@harbor.example", "not-her-password");
        wrong.findViewById(ViewIdResources.button_signin).performClick();
        assertEquals(wrong.getString(StringResources.login_invalid_error_text), Screens.dialogMessage());

        // An inactive account gets its own message, and the sign-in stores no user.
        SignInActivity inactive = Screens.typeCredentials("dee@closed.example", "closed-dee-1");
        inactive.findViewById(ViewIdResources.button_signin).performClick();
        assertEquals(inactive.getString(StringResources.login_inactive_user_error), Screens.dialogMessage());
        try (Realm realm = inactive.realmManager.openRealm()) {
            assertFalse(inactive.realmManager.hasUser(realm));
        }
    }

    @Test
    public void networkErrorShowsTheNetworkMessage() {
        // With the backend stopped before the click, the request cannot connect and the network
        // message is expected.
        backend.stop();
        SignInActivity signIn = Screens.typeCredentials("ann@harbor.example", "harbor-ann-1");
        signIn.findViewById(ViewIdResources.button_signin).performClick();
        assertEquals(signIn.getString(StringResources.network_err_text), Screens.dialogMessage());
    }

    @Test
    public void forgotPasswordChecksTheAddressAndSendsTheReset() {
        // The forgot-password button is used with empty fields; the address is typed on the next
        // screen.
        SignInActivity signIn = Screens.typeCredentials("", "");
        signIn.findViewById(ViewIdResources.forgot_password_button).performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                Screens.nextStarted(signIn, ForgotPasswordActivity.class)).setup().get();
        TextView username = forgot.findViewById(ViewIdResources.username_text);
        View reset = forgot.findViewById(ViewIdResources.button_reset);

        // An address without a domain suffix fails email validation, so reset stays disabled and
        // the layout shows the error.
        username.setText("ann@harbor");
        assertFalse(reset.isEnabled());
        assertEquals(forgot.getString(StringResources.validation_error_invalid_email),
                ((TextInputLayout) forgot.findViewById(ViewIdResources.username_layout)).getError().toString());

        // An unknown address is refused by the backend, the app shows the internal-server message,
        // and the screen stays open.
        username.setText("nobody@harbor.example");
        reset.performClick();
        assertEquals(forgot.getString(StringResources.internal_server_err_text), Screens.dialogMessage());
        assertFalse(forgot.isFinishing());

        // A known address brings a confirmation dialog, and its positive button finishes the
        // screen after a wait.
        username.setText("ann@harbor.example");
        reset.performClick();
        Dialog confirmation = Screens.dialog();
        assertEquals(forgot.getString(StringResources.password_reset_confirmation),
                ((TextView) confirmation.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) confirmation).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(forgot::isFinishing);
    }
}
