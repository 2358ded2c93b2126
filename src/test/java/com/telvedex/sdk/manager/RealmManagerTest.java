/*
 * Builds a RealmManager on a Robolectric context and checks the default Realm configuration it
 * installs. It then checks that switchUser, getCurrentUser and clearCurrentUser keep at most one
 * signed-in user in the store.
 */
package com.telvedex.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.telvedex.sdk.model.User;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local store as the app uses it: encrypted; a user is stored, read back, replaced and removed. */
@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    @Test
    public void storesSwitchesAndClearsTheSignedInUser() {
        Context context = RuntimeEnvironment.getApplication();
        RealmManager realmManager = new RealmManager(context, new StorageManager(context));
        // Constructing the manager is enough for this default configuration to be in place.
        assertEquals("record360-enc.realm", Realm.getDefaultConfiguration().getRealmFileName());

        realmManager.switchUser(new User("7", "3", "ann", "w1", null, null, "token-a"));
        try (Realm realm = realmManager.openRealm()) {
            assertEquals("ann", realmManager.getCurrentUser(realm).getUsername());
        }

        realmManager.switchUser(new User("8", "3", "bob", "w1", null, null, "token-b"));
        try (Realm realm = realmManager.openRealm()) {
            // Switching to a second user replaces the first rather than adding a row, so a single
            // User remains and it carries the new token.
            assertEquals(1, realm.where(User.class).findAll().size());
            assertEquals("token-b", realmManager.getCurrentUser(realm).getToken());
        }

        realmManager.clearCurrentUser();
        try (Realm realm = realmManager.openRealm()) {
            // After clearing, getCurrentUser returns null rather than throwing.
            assertNull(realmManager.getCurrentUser(realm));
        }
    }
}
