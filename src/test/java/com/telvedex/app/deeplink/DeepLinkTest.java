/*
 * Checks DeepLink.parseDeepLink on query strings and the JSONObject constructor. id and token are
 * required and refNum is optional. A repeated token parameter yields its last value.
 */
package com.telvedex.app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeepLinkTest {

  @Test
  public void parsesIdTokenAndReferenceFromTheQuery() {
    DeepLink link = DeepLink.parseDeepLink("app://open?id=7&refNum=R-1&token=abc&token=def");
    assertEquals("7", link.getId());
    assertEquals("def", link.getToken());
    assertEquals("R-1", link.getRefNum());
  }

  @Test
  public void needsBothIdAndToken() {
    // A missing token, no query at all, or a null link each give null rather than a partial
    // DeepLink.
    assertNull(DeepLink.parseDeepLink("app://open?id=7&refNum=R-1"));
    assertNull(DeepLink.parseDeepLink("app://open"));
    assertNull(DeepLink.parseDeepLink(null));
  }

  @Test
  public void readsTheBranchParameters() throws Exception {
    DeepLink link = new DeepLink(new JSONObject("{\"id\":\"9\",\"token\":\"t\"}"));
    assertEquals("9", link.getId());
    assertEquals("t", link.getToken());
    // The JSON has no refNum key, so the getter returns null.
    assertNull(link.getRefNum());
  }
}
